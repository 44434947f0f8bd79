/*
 * Connects a KeyView to a loader and a saver. Each use case is configured through its fields and
 * then started by attach with an observer, so those fields must be set before attach. A load
 * passes its list to showKeys, and a successful save closes the view.
 */
package com.ralrerix.usher;

import app.usher.CacheItem;
import app.usher.GestureSyncTask;
import app.usher.KeySortedLoader;

import java.util.List;

public class KeyPresenter extends BasePresenter {
   public KeyView view;
   public KeySortedLoader keyUseCase;
   public GestureSyncTask keySaveUseCase;

   public KeyPresenter(KeyPresenter.KeyView view, KeySortedLoader keyUseCase, GestureSyncTask keySaveUseCase) {
      super(view, keyUseCase, keySaveUseCase);
      this.view = view;
      this.keyUseCase = keyUseCase;
      this.keySaveUseCase = keySaveUseCase;
   }

   @Override
   public void onLoad() {
      this.loadKeys(false);
   }
   /**
    * onLoad passes false and refreshKeys passes true. The flag goes into sortAscending, and the
    * badge id goes into pageIndex.
    */
   public final void loadKeys(boolean forceRefresh) {
      int badgeId = this.view.getBadgeId();
      this.keyUseCase.sortAscending = forceRefresh;
      this.keyUseCase.pageIndex = badgeId;
      this.keyUseCase.attach(new KeyPresenter.LoadKeysObserver());
   }

   public void refreshKeys() {
      this.loadKeys(true);
   }


   /**
    * The saver receives the list as gestures and the badge id as keyId.
    */
   public void saveKeys(List<CacheItem> keys) {
      this.hideProgressView();
      int badgeId = this.view.getBadgeId();
      this.keySaveUseCase.gestures = keys;
      this.keySaveUseCase.keyId = badgeId;
      this.keySaveUseCase.attach(new KeyPresenter.SaveKeysObserver());
   }

   public interface KeyView extends PresenterView {
      void showKeys(List<CacheItem> keys);

      int getBadgeId();

      void closeView();
   }

   public class SaveKeysObserver extends SingleCallback {
      @Override
      public void onSuccess(Object o) {
         // The view closes on any successful result, whether it is true or false.
         Boolean result = (Boolean) o;
         KeyPresenter.this.view.closeView();
         KeyPresenter.this.showProgressView();
      }

      public SaveKeysObserver() {
      }
   }

   public class LoadKeysObserver extends SingleCallback {
      @Override
      public void onSuccess(Object o) {
         List<CacheItem> items = (List) o;
         KeyPresenter.this.view.showKeys(items);
         KeyPresenter.this.showProgressView();
      }

      public LoadKeysObserver() {
      }
   }
}
