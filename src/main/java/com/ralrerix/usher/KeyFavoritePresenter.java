/*
 * Loads favorite keys and badge menu entries for FavoriteKeysFragment, and pushes the results
 * straight into that fragment. resume loads without forcing a refresh, while refresh and reload
 * force one and show the swipe spinner first. The view is cast to FavoriteKeysFragment throughout,
 * so any other KeyFavoriteView implementation fails with a ClassCastException.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.view.View;

import app.usher.ComparableValue;
import app.usher.ErrorCodeException;
import app.usher.FavoriteKeyAdapter;
import app.usher.FavoriteKeyUiModel;
import app.usher.FavoriteKeysFragment;
import app.usher.LoadDeviceListUseCase;
import app.usher.Pair2;

import java.util.List;

public class KeyFavoritePresenter extends BasePresenter {

    public KeyFavoriteView view;
    public LoadDeviceListUseCase dataSource;

    public KeyFavoritePresenter(KeyFavoriteView view, LoadDeviceListUseCase dataSource) {
        super(view, dataSource);
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void resume() {
        dataSource.setForceRefresh(false);
        dataSource.execute(new FavoritesLoadCallback());
    }

    public void refresh() {
        ((FavoriteKeysFragment) view).swipeRefresh.setRefreshing(true);
        // forceRefresh stays true until the next resume resets it through setForceRefresh(false).
        dataSource.forceRefresh = true;
        dataSource.execute(new FavoritesLoadCallback());
    }

    public void reload() {
        refresh();
    }

    public class FavoritesLoadCallback extends BasePresenter.SingleCallback {

        @Override
        public void onSuccess(Object obj) {
            showProgressView();
            FavoriteKeyUiModel model = (FavoriteKeyUiModel) obj;
            List<ComparableValue> favoriteKeyModels = model.favoriteKeyModels;
            FavoriteKeysFragment fragment = (FavoriteKeysFragment) view;
            FavoriteKeyAdapter adapter = fragment.adapter;
            // The adapter takes the new list by reference and is then fully redrawn.
            adapter.items = favoriteKeyModels;
            adapter.notifyDataSetChanged();
            fragment.onFavoritesUpdated();
            List<Pair2<Integer, String>> badgeIdNamePairs = model.badgeIdNamePairs;
            FavoriteKeysFragment scannerFragment = (FavoriteKeysFragment) view;
            // Badge id and name pairs become the fragment's menu items. Invalidating the options
            // menu below rebuilds the menu from them.
            scannerFragment.keyMenuItems = badgeIdNamePairs;
            Activity activity = scannerFragment.getActivity();
            // The result can arrive after the fragment detaches, and then it is ignored instead of
            // touching a null activity.
            if (activity == null) {
                return;
            }
            activity.invalidateOptionsMenu();
            ((FavoriteKeysFragment) view).showContent();
        }

        @Override
        public void onFailure(ErrorCodeException e) {
            // On failure the spinner stops and the list container is shown in place of the loading
            // layout.
            showProgressView();
            KeyFavoritePresenter.this.onError(e);
            ((FavoriteKeysFragment) view).swipeRefresh.setRefreshing(false);
            FavoriteKeysFragment fragment = (FavoriteKeysFragment) view;
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.swipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    public interface KeyFavoriteView extends BasePresenter.PresenterView {

    }
}
