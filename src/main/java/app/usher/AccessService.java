/*
 * Flattens the options to request parameters, sends them through a BadgeApi obtained fresh from
 * the provider, and turns the reply's status into a result or an ErrorCodeException. The badge
 * sync task reuses paramMapper, clientProvider and isValidResponse to report scans through the
 * same endpoint.
 */
package app.usher;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Requests access for a badge and maps the server response to an access result.
 */
public class AccessService implements EventSink {

  public final javax.inject.Provider<BadgeApi> clientProvider;
  public final RequestParamsBuilder paramMapper;
  /**
   * clientProvider under the name the remote approval task reads.
   */
  public final javax.inject.Provider<BadgeApi> apiProvider;

  public AccessService(javax.inject.Provider<BadgeApi> clientProvider, RequestParamsBuilder paramMapper) {
    this.clientProvider = clientProvider;
    this.apiProvider = clientProvider;
    this.paramMapper = paramMapper;
  }

  /**
   * Exceptions thrown inside map reach subscribers as errors. A reply whose status matches no case
   * ends in code 10035, and a stream still pending after 15 seconds fails with a timeout.
   */
  @Override public io.reactivex.Single<StatusMessage2> requestAccess(final SdkOptions options) {
    Map<String, String> param = paramMapper.toParams(options);
    return clientProvider.get()
        .accessResource(param, ((SdkOptionsData) options).badgeId)
        .<StatusMessage2>map(response -> {
          int badgeId = ((SdkOptionsData) options).badgeId;

          AccessResourceBean body = response.body();
          AccessResourceData data = (AccessResourceData) body;
          String status = data.status;

          // Checked before the message test, so a credential_required reply yields 9997 with the
          // computer name even when its message also reports a bad login.
          if ("credential_required".equals(status)) {
            throw new ErrorCodeException(9997, data.computerName);
          }

          if ("Invalid login or password".equals(data.computerMessage)) {
            throw new ErrorCodeException(9998, String.valueOf(badgeId));
          }

          // The name joins badge and organization with ':::'; for example, badgeName Front and
          // orgName North give Front:::North.
          if ("need_perm_to_expose".equals(status)) {
            String name = data.badgeName + ":::" + data.orgName;
            StatusMessage2.Status2 resultType = StatusMessage2.Status2.CONFIRMATION_REQUIRED;
            if (resultType == null) {
              throw new NullPointerException("Null resultType");
            }
            return new AutoValue_AccessResult(resultType, name);
          }

          if ("valid".equals(status) || "granted".equals(status)) {
            String name = extractToken(body);
            StatusMessage2.Status2 resultType = StatusMessage2.Status2.GRANTED;
            if (resultType == null) {
              throw new NullPointerException("Null resultType");
            }
            return new AutoValue_AccessResult(resultType, name);
          }

          if ("denied".equals(status)) {
            String name = extractToken(body);
            StatusMessage2.Status2 resultType = StatusMessage2.Status2.DENIED;
            if (resultType == null) {
              throw new NullPointerException("Null resultType");
            }
            return new AutoValue_AccessResult(resultType, name);
          }
          throw new ErrorCodeException(10035);
        })
        .timeout(15, TimeUnit.SECONDS);
  }

  /**
   * Falls back from message to resourceName to appName, and returns null when all three are null.
   */
  public final String extractToken(AccessResourceBean bean) {
    AccessResourceData data = (AccessResourceData) bean;
    if (data.message != null) {
      return data.message;
    }
    if (data.resourceName != null) {
      return data.resourceName;
    }
    return data.appName;
  }

  /**
   * Only status valid counts here, while requestAccess also accepts granted; a null body gives
   * false.
   */
  public final boolean isValidResponse(retrofit2.Response<AccessResourceBean> response) {
    AccessResourceBean body = response.body();
    return body != null && "valid".equals(((AccessResourceData) body).status);
  }
}
