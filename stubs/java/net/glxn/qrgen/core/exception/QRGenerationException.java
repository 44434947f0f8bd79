// Stands in for QRGen's QRGenerationException (net.glxn.qrgen:core), which no registry serves.
package net.glxn.qrgen.core.exception;

public class QRGenerationException extends RuntimeException {
    public QRGenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}
