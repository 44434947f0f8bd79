package app.usher;

/**
 * The desktop credentials a computer pairing hands back (DesktopPairingEntity), as the desktop
 * approval store stores them.
 */
public interface DesktopPairing {
}
