/*
 * Starts two subscriptions as soon as it is constructed. One keeps the latest token from the local
 * token use case in pushToken; the other turns each FCM-support value from the connection use case
 * into a broadcast limited to packageName. Errors from either stream are logged through Timber and
 * otherwise ignored. The inner subscribers are non-static so they can write to and call into this
 * instance.
 */
package app.usher;

import android.content.Context;
import android.content.Intent;

/**
 * FCM PUSH TOKEN 同步逻辑
 */
public class PushTokenSync {

    /**
     * Null until the token stream emits; each later emission replaces it.
     */
    public String pushToken;
    public final Context context;
    public final String packageName;

    public PushTokenSync(
            ConnectionStatusUseCase connectionInfoRepository,
            NameLoader localTokenRepository,
            Context context,
            String packageName) {

        // context and packageName are assigned before the subscriptions start, so a value
        // delivered during execute already finds them set for the broadcast.
        this.context = context;
        this.packageName = packageName;
        connectionInfoRepository.execute(new SupportFcmSubscriber());
        localTokenRepository.execute(new TokenSubscriber());
    }

    public final void broadcastFcmSupport(boolean supportFcmService) {
        Intent intent = new Intent("com.ralrerix.usher.sdk.intent.ACTION_SYNC_PUSH_NOTIFICATION_TOKEN");
        intent.putExtra("extra_support_fcm", supportFcmService);
        // setPackage limits delivery to receivers in that one package.
        intent.setPackage(packageName);
        context.sendBroadcast(intent);
    }

    // 保存最新的 push token
    public class TokenSubscriber extends ErrorObserver<String> {
        @Override
        public void onUsherError(ErrorCodeException e) {
            timber.log.Timber.e(e);
        }

        @Override
        public void onNext(String token) {
            pushToken = token;
        }

        @Override
        public void onComplete() {
        }
    }

    // 收到是否支持 fcm 后直接广播
    public class SupportFcmSubscriber extends ErrorObserver<Boolean> {
        @Override
        public void onUsherError(ErrorCodeException e) {
            timber.log.Timber.e(e);
        }

        @Override
        public void onNext(Boolean supportFcm) {
            broadcastFcmSupport(supportFcm);
        }

        @Override
        public void onComplete() {
        }
    }
}
