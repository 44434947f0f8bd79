/*
 * Fetches a user's inbox from the badge API and turns each message into a notification record.
 * Each record carries sender details, an image URL, the reply options and the chosen reply. Every
 * successful result is pushed into the inbox cache. The flag selects between unresolved ("new")
 * and resolved ("replied") messages, and the two interface methods fix that flag to true and
 * false.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class MessageRepository implements BeaconRepository {
    public final javax.inject.Provider<BadgeApi> apiProvider;
    public final BeaconStore inboxCache;
    public final BadgeNameResolver userManager;
    public final UrlResolver analytics;

    public MessageRepository(javax.inject.Provider<BadgeApi> apiProvider, BeaconStore inboxCache, BadgeNameResolver userManager, UrlResolver analytics) {
        this.apiProvider = apiProvider;
        this.inboxCache = inboxCache;
        this.userManager = userManager;
        this.analytics = analytics;
    }

    public io.reactivex.Single<List<JsonModel>> fetchNotifications(final int userId, final boolean latest) {
        // The user id is sent in two argument positions, and the flag picks the "new" or "replied"
        // filter.
        return this.apiProvider.get().getNotifications(userId, "UsherSecurityApp", latest ? "new" : "replied", userId).map(this::extractBody).map(dto -> {
            List<BaseModel4> inboxList;
            List<BaseUsherEntity> dtoList = ((InboxDto) dto).inboxBeanList;
            List<JsonModel> records;
            // A missing list yields an empty result, which is still cached below.
            if (dtoList == null) {
                records = new ArrayList();
            } else {
                // Exactly one bundle is accepted; zero or two or more end the Single with an
                // error.
                if (dtoList.size() != 1) {
                    throw new RuntimeException("Server is returning mixed badge's inbox message");
                }

                InboxBeanList inboxV2Dto = (InboxBeanList) dtoList.get(0);
                // Out of the one bundle, only the unresolved list is used for latest and only the
                // resolved list otherwise.
                if (latest) {
                    inboxList = inboxV2Dto.unresolvedInboxBeans;
                } else {
                    inboxList = inboxV2Dto.resolvedInboxBeans;
                }

                if (inboxList != null) {
                    records = new ArrayList(inboxList.size());
                    for (InboxBean inboxBean : (List<InboxBean>) (List) inboxList) {
                        List<String> responses = inboxBean.responses;

                        InboxEntity.Builder notificationBuilder = (InboxEntity.Builder) JsonModel.newBuilder();
                        notificationBuilder.setId(inboxBean.notificationId);
                        notificationBuilder.setUserId(userId);
                        notificationBuilder.setMessage(inboxBean.message);
                        notificationBuilder.setCreateTime(inboxBean.createdTimestamp);
                        notificationBuilder.setRespondTime(inboxBean.repliedTimestamp);

                        SenderEntity.SenderEntityBuilder senderConfigBuilder = (SenderEntity.SenderEntityBuilder) JsonModel.Config.newBuilder();
                        senderConfigBuilder.setId(inboxBean.senderBadgeId);
                        senderConfigBuilder.setName(inboxBean.senderName);
                        senderConfigBuilder.setTitle(inboxBean.senderTitle);
                        // The receiver name is looked up again for every message.
                        senderConfigBuilder.setReceiverName(this.userManager.findNameById(userId));
                        senderConfigBuilder.initial(AppHelper.initials(inboxBean.senderName));
                        senderConfigBuilder.imageUrl(this.analytics.resolveUrl(BadgeImage.badgeImageUrl(inboxBean.senderBadgeId)));

                        notificationBuilder.setSender(senderConfigBuilder.build());

                        notificationBuilder.setResponses(responses);

                        String inboxOption = inboxBean.repliedOption;

                        InboxEntity.Builder recordBuilder = notificationBuilder;
                        // The replied option is written straight into the builder's field, as
                        // there is no setter for it here.
                        recordBuilder.option = inboxOption;
                        records.add(recordBuilder.build());
                    }
                } else {
                    records = new ArrayList();
                }
            }

            return records;
        }).doOnSuccess(messages -> MessageRepository.this.inboxCache.pushEntries(messages, userId, latest));
    }

    @Override
    public io.reactivex.Single<List<JsonModel>> fetchNotifications(int referenceId) {
        // Non-latest means the resolved, "replied" messages.
        return this.fetchNotifications(referenceId, false);
    }

    @Override
    public io.reactivex.Single<List<JsonModel>> fetchLatestNotifications(int referenceId) {
        return this.fetchNotifications(referenceId, true);
    }

    /**
     * Retrofit's body() is null for a non-2xx response, and an RxJava map returning null ends the
     * Single with a NullPointerException.
     */
    public final ApiResponse extractBody(retrofit2.Response<ApiResponse> response) {
        return response.body();
    }
}
