/*
 * Shared stateless factory whose get returns a new passiveParser9 on every call.
 */
package app.usher;

import app.usher.Factory;

public final class SimpleFactory implements Factory<passiveParser9> {
  public static final SimpleFactory INSTANCE = new SimpleFactory();

  @Override
  public passiveParser9 get() {
    return new passiveParser9();
  }
}
