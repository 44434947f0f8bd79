/*
 * Drives widgets: the constructor builds use cases from the app component, and the inner observer
 * classes turn the results of those use cases into calls on WidgetView. The observers and the
 * cancel handler are inner classes, so each reports through the presenter's view. A widget update
 * that succeeds or fails ends with a WidgetCancelHandler being dispatched through repository.
 * handleError chooses between a reload through deleteTask and reporting the error to the view.
 */
package app.usher;

import com.ralrerix.usher.Usher;

import app.usher.di.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class WidgetPresenter {

    public final WidgetView view;
    public BatchLoadUseCase mapper;
    public AccessResultMapper loader;
    /**
     * Reloads a widget when handleError meets code 10020; its index is set to that widget's id
     * first.
     */
    public StoredValueLoader deleteTask;
    /**
     * Receives the cancel handlers that cancelWidget and handleError dispatch.
     */
    public IntervalTimerSource repository;
    /**
     * The use cases under the names the single-key widget's provider runs them by.
     */
    public app.usher.core.UseKeyUseCase useKey;
    public app.usher.core.LoadWidgetsUseCase loadWidgets;
    public app.usher.core.ResetWidgetUseCase resetWidget;

    public WidgetPresenter(WidgetView view) {
        this.view = view;
        // The component is read once, at construction, so a presenter created before the app
        // component exists throws here.
        AppComponent appComponent = Usher.instance.componentHolder.appComponent;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        AppComponent component = appComponent;
        // Each component method's result is checked for null; the provider lookups further down
        // are not.
        IntervalTimerSource sessionCleaner = component.createSessionCleaner();
        dagger.internal.Preconditions.checkNotNull(sessionCleaner, "Cannot return null from a non-@Nullable component method");
        repository = sessionCleaner;
        StoredValueLoader player = component.createPlayer();
        dagger.internal.Preconditions.checkNotNull(player, "Cannot return null from a non-@Nullable component method");
        deleteTask = player;
        TaskExecutor executor = component.getStateHolder();
        dagger.internal.Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        ExecutionThread executionThread = component.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(executionThread, "Cannot return null from a non-@Nullable component method");
        // A separate createPlayer call feeds the batch use cases; whether it returns the same
        // object as player is up to the component.
        StoredValueLoader batchPlayer = component.createPlayer();
        dagger.internal.Preconditions.checkNotNull(batchPlayer, "Cannot return null from a non-@Nullable component method");
        mapper = new BatchLoadUseCase(executor, executionThread, batchPlayer);
        TaskExecutor loaderExecutor = component.taskExecutorProvider.get();
        ExecutionThread loaderThread = component.executionThreadProvider.get();
        WidgetDataSource dataSource = component.getWidgetDataSource();
        StoredValueLoader loaderPlayer = component.createPlayer();
        // AccessResultMapper and UseKeyUseCase share loaderExecutor, loaderThread, dataSource and
        // loaderPlayer.
        AccessResultMapper resultMapper = new AccessResultMapper(loaderExecutor, loaderThread, dataSource, loaderPlayer);
        dagger.internal.Preconditions.checkNotNull(resultMapper, "Cannot return null from a non-@Nullable component method");
        loader = resultMapper;
        useKey = new app.usher.core.UseKeyUseCase(loaderExecutor, loaderThread, dataSource, loaderPlayer);
        // After construction, loader holds useKey and mapper holds loadWidgets, in place of the
        // objects assigned to them just before.
        loader = useKey;
        loadWidgets = new app.usher.core.LoadWidgetsUseCase(executor, executionThread, batchPlayer);
        mapper = loadWidgets;
        // resetWidget reads the source of player, the same object deleteTask holds.
        resetWidget = new app.usher.core.ResetWidgetUseCase(executor, executionThread, player.source);
    }

    public final void cancelWidget(int widgetId) {
        // Each call dispatches a new handler, and removal or an error comes back through it to the
        // view.
        repository.dispatch(new WidgetCancelHandler(widgetId));
    }

    public final Widget createWidget(int widgetId, String keyName, String alias) {
        return Widget.builder().setWidgetId(widgetId).setKeyName(keyName).setAlias(alias).build();
    }

    public interface WidgetView {
        void onWidgetCreated(Widget widget);

        void onRequestConfig(RequestConfig config);

        void onWidgetRemoved(int widgetId);

        void onWidgetUpdated(int widgetId, boolean isReachable, String lastUpdate);

        void onWidgetDeleted(int widgetId);

        void onWidgetError(int widgetId, Throwable throwable);

        void onWidgetsLoaded(List<Widget> widgets);

        void onLoadError(ErrorCodeException error);

        /**
         * The same calls under the names the single-key widget's provider answers them by, in the
         * order above.
         */
        void showWidget(Widget widget);

        void openConsumeKey(RequestConfig config);

        void requestAccess(int widgetId);

        void showAccessResult(int widgetId, boolean result, String error);

        void showProcessing(int widgetId);

        void onError(int widgetId, Throwable throwable);

        void updateWidgets(List<Widget> widgets);

        void onInfo(ErrorCodeException error);
    }

    public abstract static class Widget {
        /**
         * Instances come from KeyWidgetModel's builder; Widget itself only fixes which setters a
         * builder has.
         */
        public static Builder builder() {
            return new KeyWidgetModel.KeyWidgetModelBuilder();
        }

        public abstract static class Builder {
            public abstract Builder setWidgetId(int widgetId);

            public abstract Builder setKeyName(String keyName);

            public abstract Builder setAlias(String alias);

            public abstract Widget build();

            /**
             * The setters under the names the configuration screen calls: the widget id, the key's
             * name and its alias.
             */
            public Builder widgetId(int widgetId) {
                return setWidgetId(widgetId);
            }

            public Builder keyId(String keyName) {
                return setKeyName(keyName);
            }

            public Builder badgeId(String alias) {
                return setAlias(alias);
            }
        }
    }

    /**
     * Reports through the presenter's view: completion as onWidgetRemoved, an error as
     * onWidgetError, both for the same widget.
     */
    public class WidgetCancelHandler extends AtomicDisposable {
        public final int widgetId;

        public WidgetCancelHandler(int widgetId) {
            this.widgetId = widgetId;
        }

        @Override
        public void onComplete() {
            view.onWidgetRemoved(widgetId);
        }

        @Override
        public void showError(ErrorCodeException e) {
            view.onWidgetError(widgetId, e);
        }
    }

    public class WidgetFetchCallback extends ResultObserver {
        public final int widgetId;

        public WidgetFetchCallback(int widgetId) {
            this.widgetId = widgetId;
        }

        @Override
        public void onSuccess(Object result) {
            // The result must be a KeyParam; its key name and alias become the new widget's.
            KeyParam keyParam = (KeyParam) result;
            view.onWidgetCreated(createWidget(widgetId, keyParam.keyName, keyParam.alias));
        }

        @Override
        public void onFailure(ErrorCodeException error) {
            view.onLoadError(error);
        }
    }

    public class WidgetListCallback extends ResultObserver {

        @Override
        public void onSuccess(Object result) {
            // Each pair maps a widget id to its RequestConfig, which must be a KeyParam or null;
            // e.g. [(3, null)] yields one widget, 3, with a null key name and alias.
            List<ValuePair<Integer, RequestConfig>> pairs = (List<ValuePair<Integer, RequestConfig>>) result;
            // Sized to the pair count, since each pair gives exactly one widget, kept in the same
            // order.
            List<Widget> widgets = new ArrayList<>(pairs.size());
            for (ValuePair<Integer, RequestConfig> pair : pairs) {
                KeyParam keyParam = (KeyParam) pair.second;
                widgets.add(createWidget(pair.first, keyParam != null ? keyParam.keyName : null, keyParam != null ? keyParam.alias : null));
            }
            view.onWidgetsLoaded(widgets);
        }

        @Override
        public void onFailure(ErrorCodeException error) {
            view.onLoadError(error);
        }
    }

    /**
     * Reports the outcome for one widget: success as an update, completion as a deletion, failure
     * through handleError.
     */
    public class WidgetUpdateCallback extends ResultObserver {
        public final int widgetId;

        public WidgetUpdateCallback(int widgetId) {
            this.widgetId = widgetId;
        }

        @Override
        public void onSuccess(Object result) {
            ValuePair pair = (ValuePair) result;
            // pair.first is unboxed to a boolean, so it must be a non-null Boolean; pair.second is
            // the last-update text.
            view.onWidgetUpdated(widgetId, (Boolean) pair.first, (String) pair.second);
            // The update is followed by cancelling the widget's task, after which the handler
            // reports onWidgetRemoved.
            cancelWidget(widgetId);
        }

        @Override
        public void onComplete() {
            view.onWidgetDeleted(widgetId);
        }

        @Override
        public void onFailure(ErrorCodeException error) {
            handleError(widgetId, error);
        }
    }

    public final void handleError(int widgetId, ErrorCodeException error) {
        // Code 10020 leads to a reload through deleteTask with a WidgetErrorCallback for this
        // widget; any other code goes to the view as an error, plus an update that marks the
        // widget not reachable and gives no update time.
        if (error.code == 10020) {
            // The widget id is handed over through the loader's index field before the load
            // starts.
            deleteTask.index = widgetId;
            deleteTask.load(new WidgetErrorCallback(this, widgetId));
        } else {
            view.onWidgetError(widgetId, error);
            view.onWidgetUpdated(widgetId, false, null);
        }

        // cancel the task after handling error
        repository.dispatch(new WidgetCancelHandler(widgetId));
    }

    /**
     * Using the widget's key: the processing view shows as it starts.
     */
    public class UseKeyObserver extends WidgetUpdateCallback {
        public UseKeyObserver(int widgetId) {
            super(widgetId);
        }

        @Override
        protected void onStart() {
            // Starting forwards to onComplete, so the view gets onWidgetDeleted for this widget as
            // soon as the observer starts.
            onComplete();
        }
    }

    public class LoadWidgetsObserver extends WidgetListCallback {
        /**
         * The argument is ignored; this observer behaves as WidgetListCallback.
         */
        public LoadWidgetsObserver(Object unused) {
        }
    }

    /**
     * Behaves as WidgetFetchCallback for the widget given.
     */
    public class ResetWidgetObserver extends WidgetFetchCallback {
        public ResetWidgetObserver(int widgetId) {
            super(widgetId);
        }
    }
}
