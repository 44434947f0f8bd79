/*
 * Feeds rows to a collection widget from the shared ScanState, in one of two modes. In group mode
 * the current item is a key whose entity has a group key entity, and the rows are that group's
 * totalItems read as ResourceDescriptor. Otherwise the rows are the pending list read as KeyModel.
 * Each of getCount, getItemName, getItemId and buildFillInIntent calls getFavoriteList again, so
 * they all pick the same mode for the same state. Gson turns the chosen objects into JSON for the
 * click intents.
 */
package app.usher;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import f.k.a.res.R;

import com.ralrerix.usher.Usher;

import com.elsarex.ui.widget.FavoriteKeyProvider;

import java.util.List;

public class FavoriteKeyWidgetFactory
    implements RemoteViewsService.RemoteViewsFactory {

    public Context context;
    public List<ComparableValue> items;
    public final com.google.gson.Gson session;
    public final ScanState dataManager;
    public ComparableValue currentItem;

    public FavoriteKeyWidgetFactory(Context context) {
        session = Usher.SingletonHolder.INSTANCE.component.getSession();
        dataManager = Usher.SingletonHolder.INSTANCE.component.getSchedulers();
        this.context = context;
        // currentItem stays null until onDataSetChanged runs, so calls made before then use the
        // pending list.
        items = dataManager.pending;

    }

    @Override public void onCreate() {

    }

    @Override public void onDataSetChanged() {
        items = dataManager.pending;
        // This value decides the mode for every later call until the next refresh.
        currentItem = dataManager.beacon;
    }

    @Override public void onDestroy() {
        if (items != null) {
            items = null;
        }
        // onDataSetChanged reloads both fields, so the factory can be used again after this.
        currentItem = null;
    }

    @Override public int getCount() {
        List<ModelBase> favoriteItems = getFavoriteList();
        // The count comes from the same list that getItemName and getItemId index into, so each
        // row index points at a real element.
        return favoriteItems == null ? items.size() : favoriteItems.size();
    }

    @Override public RemoteViews getViewAt(int index) {
        RemoteViews view = new RemoteViews(context.getPackageName(),
            R.layout.item_favorite_key_widget);
        view.setTextViewText(R.id.tv_key_name, getItemName(index));
        // Both the button and the name get the same fill-in extras, so tapping either one sends
        // the same data.
        view.setOnClickFillInIntent(R.id.btn_open, buildFillInIntent(index));
        view.setOnClickFillInIntent(R.id.tv_key_name, buildFillInIntent(index));
        return view;
    }

    private String getItemName(int index) {
        List<ModelBase> favoriteItems = getFavoriteList();
        return favoriteItems != null ? ((ResourceDescriptor) favoriteItems.get(
            index)).resourceName : ((KeyEntity) ((KeyModel) items.get(index)).keyEntity).name;
    }

    @Override public long getItemId(int index) {
        List<ModelBase> favoriteItems = getFavoriteList();
        // In plain mode the key id is the row id. In group mode it is the resource id's hashCode.
        // hasStableIds depends on these staying the same across refreshes.
        return favoriteItems == null ? ((KeyEntity) ((KeyModel) items.get(index)).keyEntity).keyId
            : ((ResourceDescriptor) favoriteItems.get(index)).resourceId.hashCode();
    }

    public final Intent buildFillInIntent(int index) {
        List<ModelBase> favoriteItems = getFavoriteList();
        // In group mode the current key and the chosen resource are both sent as JSON. In plain
        // mode only the chosen key is sent.
        return favoriteItems != null ? FavoriteKeyProvider.buildUseKeyIntent(
            session.toJson(currentItem),
            session.toJson(favoriteItems.get(index))) : FavoriteKeyProvider.buildKeyIntent(
            session.toJson(items.get(index)));
    }

    public final List<ModelBase> getFavoriteList() {
        // The casts expect currentItem to be a KeyModel wrapping a KeyEntity; any other type
        // throws ClassCastException here.
        if (currentItem != null && ((KeyEntity) ((KeyModel) currentItem).keyEntity).groupKeyEntity
            != null) {
            return ((GroupKeyEntity) ((KeyEntity) ((KeyModel) currentItem).keyEntity).groupKeyEntity).totalItems;
        }
        return null;
    }

    @Override public RemoteViews getLoadingView() {
        // Returning null makes the widget host show its default loading view.
        return null;
    }

    @Override public int getViewTypeCount() {
        // Every row uses one layout, item_favorite_key_widget.
        return 1;
    }

    @Override public boolean hasStableIds() {
        return true;
    }
}
