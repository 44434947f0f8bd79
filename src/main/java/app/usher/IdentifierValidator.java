/*
 * Decides whether a requested server URL fits the current token and the stored tokens. It either
 * returns normally or throws ErrorCodeException with a code that tells the caller which case was
 * hit.
 */
package app.usher;

import java.util.List;

public class IdentifierValidator {
   public final String identifier;
   
   public final AppMarker repository;

   public IdentifierValidator(AppMarker paramAppStore, String paramString) {
    this.identifier = paramString;
    this.repository = paramAppStore;
  }
   
   /**
    * The 10004 check runs first. After it, the method returns only when paramString is null or
    * equals the current token's serverUrl. Any other URL throws 10037 if no stored token has that
    * serverUrl, or 10033 if one does.
    */
   public void checkExists(String paramString) {
      Selection currentToken = ((ServerTokenRepository) repository).getCurrentToken();
      boolean matches = currentToken.matches(this.identifier);
      boolean notFound = true;
      if (!matches && !Selection.isValueDifferent(paramString, this.identifier)) {
         throw new ErrorCodeException(10004);
      }
      if (paramString == null || ((ServerConfig2) currentToken).serverUrl.equals(paramString)) {
         return;
      }
      for (ServerConfig2 serverConfig : (List<ServerConfig2>) (List) ((ServerTokenRepository) repository).loadTokens()) {
         if (serverConfig.serverUrl.equals(paramString)) {
            notFound = false;
            break;
         }
      }
      if (notFound) {
         throw new ErrorCodeException(10037, paramString);
      }
      throw new ErrorCodeException(10033, paramString);
   }

   /**
    * checkExists under the name the item list loader calls it by.
    */
   public void validate(String paramString) {
      checkExists(paramString);
   }
}
