/*
 * Pairs a store with a callback registry in two final fields that the constructor sets once.
 */
package app.usher;

public class SessionBundle {
   public final AppMarker store;
   
   public final CallbackRegistry cache;
   
   public SessionBundle(AppMarker param1ServerTokenRepository, CallbackRegistry param1CallbackRegistry) {
    this.store = param1ServerTokenRepository;
    this.cache = param1CallbackRegistry;
  }
}
