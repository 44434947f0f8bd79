/*
 * A Groupie list row that shows a fixed header label. getLayout supplies the layout, the holder
 * finds the label view once, and bind sets the same string resource at every position.
 */
package app.badge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

public class BadgeGroupItem extends Item {

    /**
     * Neither argument is stored, so every instance renders identically.
     */
    public BadgeGroupItem(Context context, int viewType) {
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new BadgeGroupViewHolder(v);
    }

    @Override
    public int getLayout() {
        return LayoutRes.item_badge_require_passcode_group;
    }

    @Override
    public void bind(ViewHolder viewHolder, int position) {
        ((BadgeGroupViewHolder)viewHolder).label.setText(StringIds.badge_require_passcode);
    }

    public static class BadgeGroupViewHolder extends ViewHolder {
        public TextView label;

        public BadgeGroupViewHolder(View itemView) {
            super(itemView);
            // The label is looked up once per inflated row, so bind does not search the view tree
            // again.
            this.label = itemView.findViewById(ViewIds.tv_badge_group);
        }
    }
}
