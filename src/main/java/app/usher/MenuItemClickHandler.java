/*
 * Passes every clicked menu item to the fragment's onKeyMenuItemSelected and returns true, marking
 * each click as consumed.
 */
package app.usher;

import android.view.MenuItem;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
  private final FavoriteKeysFragment presenter;


  public MenuItemClickHandler(FavoriteKeysFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
      presenter.onKeyMenuItemSelected(menuItem);
      return true;
  }
}
