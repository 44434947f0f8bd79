package com.ralrerix.usher;

import f.h.e.d0;

/**
 * Declares no members, so each subclass supplies the whole d0 implementation.
 */
public abstract class SdkAdapterFactory implements d0 {
}
