/*
 * A callback handed to a GroupKeyFragment. On a column choice it opens the consume key through the
 * favorites fragment and turns the group fragment's loading state off. getColumns returns the list
 * item given at construction.
 */
package app.usher;

import app.keys.elevator.GroupKeyFragment;

public class MessageCallback implements GroupKeyFragment.GroupKeyFragmentListener {
  public final AbstractUsherModel payload;
  public final FavoriteKeysFragment service;
  public final int requestCode;
  public final GroupKeyFragment session;
  public final int requestId;

  public MessageCallback(FavoriteKeysFragment service, AbstractUsherModel listItem, int requestCode, int groupKeyId, GroupKeyFragment groupKeyFragment) {
    this.service = service;
    this.payload = listItem;
    this.requestCode = requestCode;
    this.requestId = groupKeyId;
    this.session = groupKeyFragment;
  }

  @Override
  public void onColumnKeySelected(String column) {
    // The request config combines the request code, the group key id and the chosen column.
    this.service.openConsumeKey(RequestConfig.create(requestCode, requestId, column));
    this.session.setLoading(false);
  }

  @Override
  public AbstractUsherModel getColumns() {
    return payload;
  }
}
