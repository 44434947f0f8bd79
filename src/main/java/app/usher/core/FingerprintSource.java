package app.usher.core;

import app.usher.UsherMarker;

/**
 * The device's fingerprint reader as the verification screen's tasks take it.
 */
public interface FingerprintSource extends UsherMarker {
}
