package app.badge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import f.q.a.d_2;
import f.q.a.j_2;

/**
 * Header row of the badge list with a fixed label. The constructor ignores both of its arguments.
 */
public class BadgeGroupItem extends d_2 {

    public BadgeGroupItem(Context context, int viewType) {
    }

    @Override
    public j_2 a(View v) {
        return new BadgeGroupViewHolder(v);
    }

    @Override
    public int b() {
        return LayoutRes.item_badge_require_passcode_group;
    }

    /**
     * position is unused; the label text never varies.
     */
    @Override
    public void a(j_2 viewHolder, int position) {
        ((BadgeGroupViewHolder)viewHolder).label.setText(StringIds.badge_require_passcode);
    }

    public static class BadgeGroupViewHolder extends j_2 {
        public TextView label;

        public BadgeGroupViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(ViewIds.tv_badge_group);
        }
    }
}
