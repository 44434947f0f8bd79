/*
 * Screen for reordering favorite keys and toggling their favorite flag, with an action-bar item
 * that pins a shortcut. initDependencies wires a KeyFavoriteEditPresenter by hand from the
 * application component. The presenter loads the list and hands it to showFavorites. Drag and tap
 * callbacks from KeyEditAdapter then edit adapter.keys in place and set hasChanges. On back,
 * handleBackPress either finishes at once or asks the presenter to save the edited list, and the
 * activity closes when the presenter calls onClose. The RecyclerView, adapter and drag helper are
 * only built in hideProgress, so showFavorites depends on hideProgress having run first.
 */
package com.ralrerix.usher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Preconditions;

import app.usher.core.AbstractKeyModel;
import app.usher.di.AppComponent;
import app.usher.SaveFavoriteKeysTask;
import app.usher.CacheItem;
import app.usher.ComparableValue;
import app.usher.FavoriteKeysLoader;
import app.usher.KeyEntity;
import app.usher.KeyFavoriteActivityProvider;
import app.usher.KeyGroupMapper;
import app.usher.KeyModel;
import app.usher.core.KeyOrderStore;
import app.usher.core.KeyPreferences;
import app.usher.core.KeyRepository;
import app.usher.SchedulerHolder;
import app.usher.ServerKeyConfig;
import app.usher.TaskExecutor;
import app.base.ui.BaseInjectedActivity;
import app.keys.elevator.KeyEditAdapter;
import app.usher.presenter.ErrorPresenter;
import co.paulburke.android.itemtouchhelperdemo.helper.SimpleItemTouchHelperCallback;

import java.util.List;

public class KeyFavoriteEditActivity extends BaseInjectedActivity
        implements KeyFavoriteEditPresenter.KeyFavoriteEditView, KeyEditAdapter.EditListener, KeyEditAdapter.DragStartListener, ErrorPresenter.Listener {

    public KeyFavoriteEditPresenter presenter;
    public KeyEditAdapter adapter;

    public RecyclerView recyclerView;

    public TextView pressHoldHint;

    public FrameLayout loadingView;

    /**
     * Created in hideProgress; onDragStart hands it the row to drag.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Set by any toggle or finished drag, and decides whether leaving the screen saves
     * adapter.keys first.
     */
    public boolean hasChanges;

    public static Intent createIntent(Context context) {
        return new Intent(context, KeyFavoriteEditActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Routes error presenter callbacks to this activity, whose onDismissed finishes it.
        getErrorPresenter().listener = this;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {}

    @Override
    public void hideProgress() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // showFavorites writes into this adapter, so the adapter must exist before the loaded list
        // arrives.
        adapter = new KeyEditAdapter(this, this, this);
        recyclerView.setAdapter(adapter);

        SimpleItemTouchHelperCallback callback =
                new SimpleItemTouchHelperCallback(adapter);
        // The callback forwards drag moves to the adapter, and attaching the helper to the
        // RecyclerView enables drag reordering of rows.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        pressHoldHint = (TextView) findViewById(R.id.tv_press_and_hold_to_move_hint);
        loadingView = (FrameLayout) findViewById(R.id.fl_loading);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_key_favorite_edit;
    }

    @Override
    public void showFavorites(List<ComparableValue> favoriteKeyModels) {
        // The list is kept by reference, so toggles in onKeyEdit and drags change the same list
        // that handleBackPress later passes to saveOrder.
        adapter.keys = favoriteKeyModels;
        adapter.notifyDataSetChanged();
        // The press-and-hold hint only shows when there is something to reorder: a size of 1 hides
        // it, and a size of 2 shows it.
        pressHoldHint.setVisibility(adapter.keys.size() > 1 ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public KeyFavoriteEditPresenter getComponent() {
        return presenter;
    }

    @Override
    public void initDependencies() {
        // Builds the presenter by hand from the application component.
        KeyFavoriteEditActivity.ActivityModule activityModule = new KeyFavoriteEditActivity.ActivityModule(this);
        // Fails fast with a NullPointerException if the application component has not been created
        // yet.
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(activityModule, KeyFavoriteEditActivity.ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        KeyFavoriteEditPresenter.KeyFavoriteEditView view =
                (KeyFavoriteEditPresenter.KeyFavoriteEditView) dagger.internal.DoubleCheck.provider(new KeyFavoriteActivityProvider(activityModule)).get();
        FavoriteKeysLoader favoriteKeysLoader = appComponent.favoriteKeysLoader();
        Preconditions.checkNotNull(favoriteKeysLoader, "Cannot return null from a non-@Nullable component method");
        AppComponent component = appComponent;
        KeyRepository keyRepository = component.keyRepositoryProvider.get();
        TaskExecutor taskExecutor = component.taskExecutorProvider.get();
        SchedulerHolder schedulerHolder = component.schedulerHolderProvider.get();
        // A new mapper and order store are created for each activity instance, while the
        // repository, executor and schedulers come from the component.
        KeyGroupMapper keyGroupMapper = new KeyGroupMapper();
        KeyPreferences keyPreferences = component.keyPreferences();
        KeyOrderStore keyOrderStore = new KeyOrderStore(keyPreferences);
        SaveFavoriteKeysTask reorderer = new SaveFavoriteKeysTask(keyRepository, taskExecutor, schedulerHolder, keyGroupMapper, keyOrderStore);
        Preconditions.checkNotNull(reorderer, "Cannot return null from a non-@Nullable component method");
        presenter = new KeyFavoriteEditPresenter(view, favoriteKeysLoader, reorderer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_short_cuts, menu);
        // The shared shortcut menu is reused, with the pin item retitled for favorite keys.
        menu.findItem(R.id.action_pin_short_cut).setTitle(R.string.add_short_cut_favorite_keys);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The pin item is reported as handled (true) even when no request is made on older systems
        // or when pinning is unsupported.
        if (item.getItemId() == R.id.action_pin_short_cut) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager mShortcutManager = getSystemService(ShortcutManager.class);
                if (mShortcutManager.isRequestPinShortcutSupported()) {
                    // The shortcut id is fixed, so repeated requests refer to the same shortcut.
                    ShortcutInfo pinShortcutInfo =
                            new ShortcutInfo.Builder(this, "short_cut_id_key").build();

                    // Broadcast sent back once the shortcut has been pinned.
                    Intent pinnedShortcutCallbackIntent =
                            mShortcutManager.createShortcutResultIntent(pinShortcutInfo);

                    // Request code 0 and no flags. The system sends this broadcast back once the
                    // shortcut has been pinned.
                    PendingIntent successCallback = PendingIntent.getBroadcast(this, /* request code */ 0,
                            pinnedShortcutCallbackIntent, /* flags */ 0);

                    mShortcutManager.requestPinShortcut(pinShortcutInfo,
                            successCallback.getIntentSender());
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem menuItem = menu.findItem(R.id.action_pin_short_cut);
        MenuItem scannerHistory = menu.findItem(R.id.action_show_scanner_history);

        boolean shortcutSupported;
        // The pin item is visible only on Android O and later when the launcher supports pin
        // requests; earlier versions hide it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutManager mShortcutManager = getSystemService(ShortcutManager.class);
                shortcutSupported = mShortcutManager.isRequestPinShortcutSupported();
            } else {
                throw new RuntimeException("App Short Cut Not Supported");
            }
        } else {
            shortcutSupported = false;
        }
        menuItem.setVisible(shortcutSupported);
        // Scanner history comes from the shared menu and is hidden on this screen.
        scannerHistory.setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onNavigationBackClicked(View view) {
        handleBackPress();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onDismissed() {
        finish();
    }

    @Override
    public void onEditFinished() {
        hasChanges = true;
    }

    @Override
    public void onKeyEdit(ComparableValue keyModel) {
        // Flips the favorite flag: withSelected receives the negation of the entity's current
        // favoriteKey, so a favorite key becomes non-favorite and the reverse.
        CacheItem key = ((KeyModel) keyModel).keyEntity.withSelected(!((KeyEntity) (((KeyModel) keyModel).keyEntity)).favoriteKey);
        KeyModel old = (AbstractKeyModel) keyModel;
        // The new ServerKeyConfig copies every other field from the old model, so only the
        // selection changes.
        ServerKeyConfig newModel = new ServerKeyConfig(key, old.orgId, old.badgeId,
                old.badgeName, old.keyColor, old.serverUrl,
                old.localKeyOrder);
        // The position comes from indexOf, so keyModel must be present in adapter.keys under
        // equals. The new model replaces it at the same index, and only that row is redrawn.
        int position = adapter.keys.indexOf(keyModel);
        adapter.keys.set(position, newModel);
        adapter.notifyItemChanged(position);
        hasChanges = true;
    }

    public final void handleBackPress() {
        // Clearing the flag first means a second back press during the save finishes without
        // saving again. The activity closes when the presenter reports completion through onClose.
        if (hasChanges) {
            hasChanges = false;
            getComponent().saveOrder(adapter.keys);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
        // Starts the ItemTouchHelper drag for the row the adapter reports.
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Carries the activity to KeyFavoriteActivityProvider in initDependencies, which supplies it
     * as the presenter's view.
     */
    public static class ActivityModule {

        public final KeyFavoriteEditActivity activity;

        public ActivityModule(KeyFavoriteEditActivity activity) {
            this.activity = activity;
        }
    }
}
