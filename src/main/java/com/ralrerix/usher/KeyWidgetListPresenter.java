/*
 * Drives a list of keys offered for widgets. The constructor builds two use cases from the app
 * component and registers the presenter as a lifecycle observer. onLoad and refreshWidgets both
 * load through InboxItemsLoader, differing only in the refresh flag, and LoadWidgetsObserver
 * filters the result through handleWidgets. updateWidget sends a request built from a chosen item
 * and alias through WidgetUpdateUseCase, and on completion the view shows that key's detail.
 * destroy disposes both use cases.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;

import app.usher.di.AppComponent;

import dagger.internal.Preconditions;
import app.usher.CacheItem;
import app.usher.ComparableValue;
import app.usher.ConfigWrapper;
import app.usher.FeatureGate;
import app.usher.GroupKeyEntity;
import app.usher.InboxItemsLoader;
import app.usher.ItemSorter;
import app.usher.KeyEntity;
import app.usher.KeyModel;
import app.usher.KeyParam;
import app.usher.RequestConfig;
import app.usher.core.WidgetUpdateUseCase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyWidgetListPresenter extends BasePresenter {
    public final WidgetListView view;
    public WidgetUpdateUseCase loadWidgetsUseCase;
    public InboxItemsLoader widgetListUseCase;

    public KeyWidgetListPresenter(KeyWidgetListPresenter.WidgetListView view, Lifecycle lifecycle) {
        super(view);
        this.view = view;
        // Throws NullPointerException when the app component has not been created yet.
        AppComponent appComponent = Usher.holder.instance.appComponent;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        AppComponent component = appComponent;
        this.loadWidgetsUseCase = new WidgetUpdateUseCase(component.stateHolderProvider.get(), component.schedulerProvider.get(), component.cacheLayerProvider.get());
        Preconditions.checkNotNull(this.loadWidgetsUseCase, "Cannot return null from a non-@Nullable component method");
        this.widgetListUseCase = new InboxItemsLoader(component.stateHolderProvider.get(), component.schedulerProvider.get(), new FeatureGate(component.cacheLayerProvider.get(), component.statusStoreProvider.get(), new ItemSorter(), component.createUserCache(), new ConfigWrapper(component.cacheLayerProvider.get()), component.createDiskCache()));
        Preconditions.checkNotNull(this.widgetListUseCase, "Cannot return null from a non-@Nullable component method");
        lifecycle.addObserver(this);
    }

    @Override
    public void onLoad() {
        // Loads with the default layout type and no refresh; refreshWidgets differs only by
        // setting refresh to true.
        this.widgetListUseCase.badgeType = CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_DEFAULT;
        this.widgetListUseCase.refresh = false;
        this.widgetListUseCase.attach(new KeyWidgetListPresenter.LoadWidgetsObserver());
    }

    /**
     * Sets up the view and loads the keys, under the name the configuration screen calls.
     */
    public void start() {
        detach();
    }

    public void refreshWidgets() {
        this.widgetListUseCase.badgeType = CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_DEFAULT;
        this.widgetListUseCase.refresh = true;
        this.widgetListUseCase.attach(new KeyWidgetListPresenter.LoadWidgetsObserver());
    }

    /**
     * Keeps only keys with no group or in a batch group, the same rule KeyListActivity uses to
     * open a key directly. For example, with three items where one is in a non-batch group, two
     * are shown. If every item is grouped, showWidgets receives an empty list; showEmpty runs only
     * when the input itself is empty.
     */
    public final void handleWidgets(List<ComparableValue> widgets) {
        if (widgets.size() > 0) {
            List<ComparableValue> displayedItems = new ArrayList();
            Iterator<ComparableValue> iterator = widgets.iterator();

            while(iterator.hasNext()) {
                ComparableValue item = iterator.next();
                CacheItem keyItem = ((KeyModel)item).keyEntity;
                if (((KeyEntity) keyItem).groupKey == null || ((GroupKeyEntity) ((KeyEntity) keyItem).groupKey).batchKey) {
                    displayedItems.add(item);
                }
            }
            this.view.showWidgets(displayedItems);
        } else {
            this.view.showEmpty();
        }
    }

    /**
     * The index and request are set on the use case before attach. The observer keeps the request
     * so that, on completion, it can read the key name and alias back.
     */
    public void updateWidget(int index, ComparableValue item, String alias) {
        RequestConfig.Builder builder = RequestConfig.builder();
        KeyModel model = (KeyModel) item;
        builder.keyId(((KeyEntity) model.keyEntity).keyId);
        builder.badgeId(model.badgeId);
        builder.badgeName(model.badgeName);
        // Alias and key name are set through the KeyParamBuilder fields, so this cast requires
        // RequestConfig.builder() to return that type.
        KeyParam.KeyParamBuilder paramBuilder = (KeyParam.KeyParamBuilder) builder;
        paramBuilder.alias = alias;
        paramBuilder.keyName = ((KeyEntity) model.keyEntity).name;
        paramBuilder.serverUrl(model.serverUrl);
        RequestConfig keyDataQuery = paramBuilder.build();
        this.loadWidgetsUseCase.index = index;
        this.loadWidgetsUseCase.request = keyDataQuery;
        this.loadWidgetsUseCase.attach(new KeyWidgetListPresenter.WidgetUpdateObserver(keyDataQuery));
    }

    /**
     * Disposes both use cases after the base teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.widgetListUseCase.dispose();
        this.loadWidgetsUseCase.dispose();
    }

    public interface WidgetListView extends PresenterView {
        void showEmpty();

        void showWidgets(List<ComparableValue> widgets);

        void showWidgetDetail(String keyName, String alias);

        /**
         * Sets up the list; it is what hiding the progress does for this view, as the presenter
         * starts.
         */
        void initViews();

        /**
         * For this view, hiding the progress means building the list through initViews.
         */
        @Override
        default void hideProgress() {
            initViews();
        }
    }

    /**
     * Only completion is handled here; errors go to ErrorOnlyCallback.
     */
    public class WidgetUpdateObserver extends ErrorOnlyCallback {
        public final RequestConfig request;

        public WidgetUpdateObserver(RequestConfig request) {
            super();
            this.request = request;
        }

        @Override
        public void onComplete() {
            KeyWidgetListPresenter.this.view.showWidgetDetail(((KeyParam)this.request).keyName, ((KeyParam)this.request).alias);
        }
    }

    public class LoadWidgetsObserver extends SingleCallback {
        @Override
        public void onSuccess(Object o) {
            // Shows the filtered list, then calls showProgressView, as KeyPresenter does after a
            // load.
            List<ComparableValue> value = (List)o;
            handleWidgets(value);
            showProgressView();
        }
    }
}
