/*
 * Shows a list of badge limits with a single OK button on a screen without a toolbar.
 * initDependencies builds BadgeExceedLimitationPresenter from the application component, passing
 * it a list loader and a use case made from the executor, scheduler and badge model. hideProgress
 * sets up the divided list that showLimits later fills. The OK button hands closing to the
 * presenter, and closeScreen finishes the activity when the presenter calls it.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.internal.Preconditions;
import app.usher.BadgeActivityFactory;
import app.usher.BadgeListLoader2;
import app.usher.CertificateObservable;
import app.usher.TaskExecutor;
import app.usher.LabelSource;
import app.resources.DrawableRes;
import app.resources.ViewIds;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.base.ui.BaseInjectedActivity;
import app.usher.Marker;
import app.usher.di.AppComponent;
import app.usher.ConfigMarker;
import f.k.a.badge.restriction.adapter.BadgeAdapter;

import java.util.List;

public class BadgeExceedLimitationActivity
        extends BaseInjectedActivity
        implements BadgeExceedLimitationPresenter.View {

    public BadgeAdapter adapter;
    public RecyclerView listView;
    public Button okButton;

    public BadgeExceedLimitationPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, BadgeExceedLimitationActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_badge_exceeds_limitation;
    }

    @Override
    public void initDependencies() {
        BadgeExceedLimitationActivity.ExceedActivityModule module = new BadgeExceedLimitationActivity.ExceedActivityModule(this);
        // Throws NullPointerException when the application component has not been set yet.
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, BadgeExceedLimitationActivity.ExceedActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // DoubleCheck caches the view that the factory builds around this activity's module, so it
        // is created once.
        BadgeExceedLimitationPresenter.View limitationView =
                (BadgeExceedLimitationPresenter.View) dagger.internal.DoubleCheck.provider(new BadgeActivityFactory(module)).get();
        BadgeListLoader2 limitsLoader = appComponent.badgeListLoader();
        Preconditions.checkNotNull(limitsLoader, "Cannot return null from a non-@Nullable component method");
        AppComponent component = appComponent;
        TaskExecutor executor = component.taskExecutorProvider.get();
        ConfigMarker configMarker = component.configMarkerProvider.get();
        Marker marker = component.markerProvider.get();
        // Built from the executor, a scheduler and the badge model. It becomes the presenter's
        // third dependency next to the view and the loader.
        CertificateObservable dismissUseCase = new CertificateObservable(executor, component.schedulerProvider.get(), component.badgeModel.get());
        Preconditions.checkNotNull(dismissUseCase, "Cannot return null from a non-@Nullable component method");
        this.presenter = new BadgeExceedLimitationPresenter(limitationView, limitsLoader, dismissUseCase);
    }

    @Override
    public BadgeExceedLimitationPresenter getComponent() {
        return presenter;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The OK label is set in code each time the screen initializes.
        okButton.setText(StringIds.ok);
    }

    /**
     * Reads listView, so it depends on initViews. It also creates the adapter that showLimits
     * later fills.
     */
    @Override
    public void hideProgress() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        // Fixed size is off, so the list re-measures itself whenever its items change.
        listView.setHasFixedSize(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                RecyclerView.VERTICAL);
        // Replaces the decoration's default divider with the item_divider drawable.
        itemDecoration.setDrawable(getResources().getDrawable(DrawableRes.item_divider));
        adapter = new BadgeAdapter(this);
        listView.addItemDecoration(itemDecoration);
        listView.setAdapter(adapter);
    }

    @Override
    public void closeScreen() {
        // Called by the presenter; it ends the screen without setting a result.
        finish();
    }

    @Override
    public void initViews() {
        listView = (RecyclerView) findViewById(ViewIds.rv_badge_entity);
        okButton = (Button) findViewById(ViewIds.btn_positive);
        okButton.setOnClickListener(this::onClick);
    }

    @Override
    public void showLimits(List<LabelSource> limits) {
        // The limit list is replaced outright, hence the full refresh.
        adapter.items = limits;
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        // The OK button does not finish the activity itself; it leaves that to the presenter.
        getComponent().close();
    }

    /**
     * Holds this activity for BadgeActivityFactory, which supplies the presenter's view.
     */
    public static class ExceedActivityModule {

        public final BadgeExceedLimitationActivity activity;

        public ExceedActivityModule(BadgeExceedLimitationActivity activity) {
            this.activity = activity;
        }
    }
}
