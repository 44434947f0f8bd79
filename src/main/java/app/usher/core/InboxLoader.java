package app.usher.core;

import app.usher.BadgeIdOrgIdEntity;
import app.usher.ChoicePicker;
import app.usher.DefaultSettings;
import app.usher.ErrorCodeException;
import app.usher.JsonModel;
import app.usher.MetaDataEntity;
import app.usher.NotificationSource;
import app.usher.RetryableObservable;
import app.usher.SchedulerHolder;
import app.usher.Selection;
import app.usher.ServerConfig2;
import app.usher.ServerTokenRepository;
import app.usher.SortOrder;
import app.usher.SortedItemLoader;
import app.usher.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the inbox entries of every badge of the current server: the new ones when showUnresolved
 * is set, else the replied ones; 10039 when the current server has no inbox.
 */
public class InboxLoader extends RetryableObservable<List<JsonModel>> {
    public boolean showUnresolved;
    /**
     * Set for a pull-to-refresh: the entries then come from the server instead of the source the
     * repository picks.
     */
    public boolean hideEmptyView;
    public final SortedItemLoader badgeSource;
    public final ChoicePicker repository;

    public InboxLoader(TaskExecutor taskExecutor, SchedulerHolder postExecutionThread, SortedItemLoader badgeSource, ChoicePicker repository) {
        super(taskExecutor, postExecutionThread);
        this.badgeSource = badgeSource;
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<List<JsonModel>> createObservable() {
        boolean unresolved = this.showUnresolved;
        boolean fromServer = this.hideEmptyView;
        return io.reactivex.Single.fromCallable(() -> loadEntries(unresolved, fromServer));
    }

    public final List<JsonModel> loadEntries(boolean unresolved, boolean fromServer) {
        // a server older than the inbox (its metadata's supportInbox) has none: 10039
        Selection server = ((ServerTokenRepository) repository.falseResult.analytics.sessionProvider).getCurrentToken();
        SortOrder metadata = server == null ? null : ((ServerConfig2) server).appVersion;
        if (metadata != null && !((MetaDataEntity) metadata).supportInbox) {
            throw new ErrorCodeException(10039);
        }
        List<JsonModel> entries = new ArrayList<>();
        for (DefaultSettings badge : badgeSource.loadSortedItems()) {
            int badgeId = ((BadgeIdOrgIdEntity) badge).badgeId;
            NotificationSource source = fromServer ? repository.getFalseResult() : repository.selectSource(badgeId, unresolved);
            entries.addAll((unresolved ? source.fetchLatestNotifications(badgeId) : source.fetchNotifications(badgeId)).blockingGet());
        }
        return entries;
    }
}
