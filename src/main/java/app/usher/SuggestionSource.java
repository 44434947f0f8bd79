/*
 * Emits the current server token as a string from two merged sources. One is Bluetooth state
 * changes, each turned into the token or an empty string; the other is token updates that pass
 * isValidResult, with consecutive duplicates removed.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class SuggestionSource extends ErrorHandlingUseCase<String> {
   public final AppMarker cache;
   public final Marker2 provider;

   public SuggestionSource(TaskExecutor executor, ConfigMarker5 config, AppMarker cache, Marker2 provider) {
      super(executor, config);
      this.cache = cache;
      this.provider = provider;
   }

   public final String extractResult(Boolean enabled) {
      String result;
      // Bluetooth off, or no usable token, gives an empty string; for example, enabled true with a
      // token whose privacy config disallows broadcast also gives "".
      if (enabled) {
         ServerToken serverToken = ((ServerTokenRepository) this.cache).getCurrentToken();
         if (this.isValidResult(serverToken)) {
            result = ((ServerConfig2) serverToken).token;
         } else {
            result = "";
         }
      } else {
         result = "";
      }

      return result;
   }

   // A token is usable when present and its privacy config, if any, allows broadcasting.
   public final boolean isValidResult(ServerToken serverToken) {
      String token = ((ServerConfig2) serverToken).token;
      if (token != null) {
         ServerOptions options = ((ServerConfig2) serverToken).config;
         DefaultConfig privacyConfig;
         if (options != null) {
            privacyConfig = ((ServerOptionsValue) options).privacyConfig;
         } else {
            privacyConfig = null;
         }

         if (privacyConfig == null || ((PrivacyConfig) privacyConfig).broadcastDiscoveryId) {
            return true;
         }
      }

      return false;
   }

   @Override
   public io.reactivex.Observable<String> buildSource() {
      // throttleLast emits only the latest value in each 300 ms window, and skip(1) drops the
      // first of those. The two branches are not deduplicated against each other, so the same
      // token can appear from both.
      return io.reactivex.Observable.merge(((LocationStateMonitor) this.provider).observeBluetooth().map(this::extractResult).throttleLast(300L, TimeUnit.MILLISECONDS).skip(1L),
            ((ServerTokenRepository) this.cache).tokenSubject.filter((io.reactivex.functions.Predicate<ServerToken>) this::isValidResult).map(KeyIdExtractor.INSTANCE).distinctUntilChanged());
   }
}
