/*
 * An abstract Gson TypeAdapterFactory that declares nothing of its own, so subclasses supply
 * create.
 */
package com.ralrerix.usher;

import com.google.gson.TypeAdapterFactory;

public abstract class SdkAdapterFactory implements TypeAdapterFactory {
}
