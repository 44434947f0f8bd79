/*
 * Turns one push payload map into a JSON string that pairs the parsed message with a numeric
 * reason code. buildSource delegates to buildObservable, which wraps pushPayload, filters it
 * through shouldProcess, classifies it and logs the result, so pushPayload must be set before the
 * source is built. classifyNotification resolves the server first and then splits on msg_type:
 * message payloads (0 or 5) are checked for duplicates and lock state and then cached, while
 * request payloads (7, 2 or 3) are graded by badge, push latency, type, auto-approval and lock
 * state. Any other type ends the Maybe with an error.
 */
package app.usher;

import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.Map;

public class PushNotificationHandler extends ErrorHandlingTask<String> {

    /**
     * Single.just refuses a null value, so building the source while this is unset throws a
     * NullPointerException.
     */
    public HashMap<String, String> pushPayload;

    public final Callback4 logger;

    public final DeviceLockChecker components;

    @Override
    public Maybe<String> buildObservable() {
        // When shouldProcess rejects the payload the Maybe completes empty, and neither
        // classification nor logging runs.
        return Single.just(pushPayload).filter(this::shouldProcess).map(this::classifyNotification).doOnSuccess(this::logPayload);
    }

    public final boolean shouldProcess(Map<String, String> pushData) {
        String notifType = pushData.get("msg_type");
        String subType = pushData.get("sub_type");
        // Only the pair msg_type 7 with sub_type 3 is dropped; msg_type 7 with sub_type 1 passes,
        // and so does a missing key, since null never equals the text.
        return !String.valueOf(7).equals(notifType)
                || !String.valueOf(3).equals(subType);
    }

    public final String classifyNotification(Map<String, String> pushData) {
        int converReason;
        int msgType;
        String currentServer = components.settings.resolveServerAddress(pushData);
        // A missing msg_type counts as 0, while a non-numeric one makes Integer.valueOf throw
        // NumberFormatException out of this method.
        if (pushData.containsKey("msg_type")) {
            msgType = Integer.valueOf(pushData.get("msg_type"));
        } else {
            msgType = 0;
        }
        if (msgType == 0 || msgType == 5) {
            JsonModel cpPayloadIn = this.components.logger.parse(currentServer, pushData);
            JsonMapper.Builder builder = JsonMapper.builder();
            builder.setMessage(cpPayloadIn);
            // Reason codes here are 1 for a duplicate, 6 for a message with options while the
            // device is locked, and 3 otherwise; the duplicate test is checked before the lock
            // test.
            if (components.timeProvider.isDuplicateBeacon(currentServer, cpPayloadIn)) {
              converReason = 1;
            } else if (((InboxEntity) cpPayloadIn).optionList != null && components.isLocked()) {
              converReason = 6;
            } else {
              converReason = 3;
            }
            if (converReason != 1) {
                // a new message joins its badge's cached page, from which the open inbox tab reloads
                components.notificationCache.cacheItem(cpPayloadIn);
            }
            builder.setReason(converReason);
            builder.setMessage(cpPayloadIn);
            return JsonMapper.serializer().toJson(builder.build());

        } else if (msgType == 7 || msgType == 2 || msgType == 3) {
            JsonModel2 cbPayload = components.scheduler.parse(pushData);
            Long pushSentTime;
            try {
                // google.sent_time is in milliseconds and is divided down to seconds. A missing or
                // non-numeric value throws NumberFormatException (Long.valueOf rejects null that
                // way too), and the current NTP time is used instead, which makes the latency
                // about zero.
                pushSentTime = Long.valueOf(pushData.get("google.sent_time")) / 1000;
            } catch (NumberFormatException ex) {
                ((AppLogger) components.keyStore).logThrowable(ex);
                pushSentTime = ((TimeSource) components.cardReader).getNtpTimeSeconds();
            }
            PushNotificationEntity cbPayloadIn = (PushNotificationEntity)cbPayload;
            // A badge missing for this server gives 1 and skips every later test, while a known
            // badge starts at 2, which is kept when the push is too old.
            converReason = this.components.timeProvider.isMissing(currentServer, cbPayloadIn.badgeId) ? 1 : 3;
            if (converReason == 3) {
                converReason = 2;
                // Takes the smaller gap, measured against NTP time and against the device clock,
                // so one close clock is enough. Example: sent at 1000 s, with NTP at 1050 and the
                // device at 1300, the latency is 50, within 120, so the reason moves to 3.
                long pushLatency = Math.min(Math.abs(((TimeSource) components.cardReader).getNtpTimeSeconds() - pushSentTime),
                        Math.abs(System.currentTimeMillis() / 1000 - pushSentTime));
                if (pushLatency <= 120) {
                    converReason = 3;
                    if (cbPayloadIn.type == 100006) {
                        converReason = 4;
                    } else {

                        boolean isLocked = components.isLocked();
                        int requestId = cbPayload.getId();
                        boolean autoApprove = false;
                        // auto approve
                        if (cbPayloadIn.type == 100007 && pushLatency < 30 && !isLocked &&
                                currentServer.equals(((ServerConfig2) ((ServerTokenRepository) components.serverEntityRepository).getCurrentToken()).serverUrl)) {
                            AutoApproveCache cache = (AutoApproveCache) components.preferences;
                            String cachedResponse = cache.getCachedResponse(requestId);
                            boolean cacheValid;
                            if (cachedResponse != null) {
                                String cachedAt = cache.store.getString(cache.timestampKey(requestId));
                                // With no stored timestamp the cached time counts as 0, so the
                                // cache is valid only if the NTP time itself is within
                                // cacheDuration.
                                long cachedTime = cachedAt != null ? Long.valueOf(cachedAt) : 0L;
                                cacheValid = ((TimeSource) cache.clock).getNtpTimeSeconds() - cachedTime <= cache.cacheDuration;
                            } else {
                                cacheValid = false;
                            }
                            // a still valid cached response is used before asking the server
                            autoApprove = (Boolean) (cacheValid
                                    ? Single.just(cachedResponse).map(response -> cache.fromCache(response)).onErrorResumeNext(cache.requestAutoApprove(currentServer, requestId))
                                    : cache.requestAutoApprove(currentServer, requestId)).onErrorReturnItem(Boolean.valueOf(false)).blockingGet();
                        }
                        // The blockingGet above waits on the calling thread, and any error,
                        // including one from the fallback request, turns into false.
                        if (autoApprove) {
                            converReason = 5;
                        } else {
                            // Without auto-approval, an unlocked device below Oreo gets 4, and a
                            // locked device gets 6 when the push came from another server or has
                            // type 100004 or 100005; anything else keeps 3. Example: type 100007
                            // at 45 s latency on an unlocked device running Oreo or above stays at
                            // 3.
                            if ((!isLocked && !((DeviceCapabilities) components.context).isOreoOrAbove())) {
                                converReason = 4;
                            } else if (isLocked && (
                                    !((ServerConfig2) ((ServerTokenRepository) components.serverEntityRepository).getCurrentToken()).serverUrl.equals(currentServer)
                                            || cbPayloadIn.type == 100004 || cbPayloadIn.type == 100005)) {
                                converReason = 6;
                            }
                        }
                    }
                }
            }
            // Here the payload field is set directly rather than through setMessage, and the
            // result is serialized the same way as in the message branch.
            PushNotificationModel.Builder builder = (PushNotificationModel.Builder)JsonMapper.builder();
            builder.payload = cbPayload;
            builder.setReason(converReason);
            return JsonMapper.serializer().toJson(builder.build());
        } else {
            ((AppLogger) this.components.keyStore).debug("Unsupported Push Notification Type.");
            // Other types, such as 1 or 4, are logged and thrown; inside the Maybe the exception
            // becomes an error signal, not a value.
            throw new RuntimeException("Unsupported Push Notification Type :" + msgType);
        }
    }

    public PushNotificationHandler(TaskExecutor executor, SchedulerHolder schedulerHolder, Callback4 logger, DeviceLockChecker components) {
        super(executor, schedulerHolder);
        this.logger = logger;
        this.components = components;
    }

    @Override
    public Maybe<String> buildSource() {
        return buildObservable();
    }

    /**
     * Runs only after a successful classification and logs the serialized JSON through the
     * injected logger.
     */
    public final void logPayload(String notification) {
        ((AppLogger) logger).info("payload logPushNotificationData:" + notification);
    }
}
