package app.usher;

/**
 * The pairing request a device sends for a computer (DesktopParam), as the desktop approval store
 * builds it from the computer's pairing link and this device's details.
 */
public final class ComputerPairingRequest extends DesktopParam {

  public ComputerPairingRequest(String computerGuid, String computerPublicKey, int badgeId, String devicePublicKey, String pairingId, String deviceName, String deviceId, String deviceType) {
    super(computerGuid, computerPublicKey, badgeId, devicePublicKey, pairingId, deviceName, deviceId, deviceType);
  }
}
