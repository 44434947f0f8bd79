/*
 * Supplies the remote views factory for the favorite-keys list widget and builds the intent that
 * binds that list to this service.
 */
package com.elsarex.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViewsService;

import app.usher.FavoriteKeyWidgetFactory;

public class KeyWidgetFavoriteListService extends RemoteViewsService {
  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new FavoriteKeyWidgetFactory(getApplicationContext());
  }

  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, KeyWidgetFavoriteListService.class);
    // Data takes part in intent equality, unlike extras.
    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
    return intent;
  }
}
