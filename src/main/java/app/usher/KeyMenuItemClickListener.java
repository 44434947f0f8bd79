package app.usher;

import android.view.MenuItem;

/**
 * Click on a badge of the all-keys submenu: the fragment opens that badge's key list.
 */
public final class KeyMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final FavoriteKeysFragment fragment;

    public KeyMenuItemClickListener(FavoriteKeysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return fragment.onKeyMenuItemSelected(menuItem);
    }
}
