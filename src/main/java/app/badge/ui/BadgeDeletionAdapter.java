/*
 * Binds a list of badges into selectable rows for deletion. Each row shows a tinted icon
 * background, an organisation icon or lock, a status line, a check box, an admin marker, a name
 * and an optional email. setItems replaces the whole list and redraws it. onCreateViewHolder
 * inflates a row and gives it the adapter's listener and context, and onBindViewHolder fills that
 * row from the item at its position. Every item is cast to BadgeMiniModel, and a tap on a row
 * reaches the DeletionClickListener through its holder.
 */
package app.badge.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.BadgeMiniModel;
import app.usher.ConfigValue;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;


import java.util.List;

public class BadgeDeletionAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<ConfigValue> badges;
    /**
     * This is read only when a holder is created, so it must be set before the first row is made;
     * replacing it later does not reach holders that already exist.
     */
    public DeletionClickListener clickListener;

    /**
     * @param badges the badges to set.
     */
    public void setItems(List<ConfigValue> badges) {
        // The list is kept as given, not copied, so later changes by the caller show up on the
        // next bind; a null list gives zero rows.
        this.badges = badges;
        // There is no per-item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final DeletionViewHolder holder = (DeletionViewHolder) viewHolder;
        final ConfigValue badge = badges.get(i);

        // The tag lets code holding only the row view recover its badge.
        holder.itemView.setTag(badge);

        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat
                .wrap(holder.context.getResources().getDrawable(DrawableRes.background_locker_icon));
        // mutate() gives this drawable its own state, so tinting one row does not recolour other
        // rows loaded from the same resource.
        drawable.mutate();
        int color = app.usher.AppHelper.parseColor(((BadgeMiniModel) badge).backgroundColor);
        drawable.setTint(color);
        holder.badgeIcon.setBackground(drawable);

        String orgIconUrl = ((BadgeMiniModel) badge).orgIconUrl;
        boolean enrolling = ((BadgeMiniModel) badge).needAuthentication;
        // This cancels any Glide request still pending for this recycled view, so an earlier
        // badge's icon cannot arrive late and overwrite this one.
        com.bumptech.glide.Glide.with(holder.context).clear(holder.badgeIcon);
        // needAuthentication wins even when a URL is present, showing the lock; an empty URL
        // without it leaves the icon blank over the tinted background.
        if (TextUtils.isEmpty(orgIconUrl) || enrolling) {
            if (enrolling) {
                holder.badgeIcon.setImageResource(DrawableRes.icon_locked);
            } else {
                holder.badgeIcon.setImageDrawable(null);
            }
        } else {
            try {
                com.bumptech.glide.Glide.with(holder.context)
                    .load(orgIconUrl)
                    .into(holder.badgeIcon);
            } catch (Exception e) {
                // Only exceptions thrown while starting the request are caught, and they are just
                // logged; the row keeps its background.
                timber.log.Timber.w(e);
            }
        }

        // The status line appears when any one of the four flags is set.
        boolean pending = ((BadgeMiniModel) badge).needProvisionEnrollment ||
                ((BadgeMiniModel) badge).needProvisionVerification || ((BadgeMiniModel) badge).needAuthentication
                        || ((BadgeMiniModel) badge).revoked;
        if (pending) {
            holder.pendingView.setVisibility(View.VISIBLE);
            int text;
            // Checks run in a fixed priority. A badge that is both revoked and needs
            // authentication shows the suspended text, not the login text.
            if (((BadgeMiniModel) badge).revoked) {
                text = StringIds.badge_suspended;
            } else if (((BadgeMiniModel) badge).needProvisionEnrollment) {
                text = StringIds.lockscreen_title_phone_enrollment;
            } else if (((BadgeMiniModel) badge).needProvisionVerification) {
                text = StringIds.lockscreen_title_phone_verification;
            } else {
                text = StringIds.login_required;
            }
            holder.pendingView.setText(text);
            holder.pendingView.setSelected(true);
        } else {
            holder.pendingView.setVisibility(View.GONE);
        }

        // The box is set on every bind, in both states, so a recycled row never keeps the previous
        // badge's tick.
        if (((BadgeMiniModel) badge).selected) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        if (((BadgeMiniModel) badge).admin) {
            holder.adminIcon.setVisibility(View.VISIBLE);
        } else {
            holder.adminIcon.setVisibility(View.GONE);
        }

        holder.nameView.setText(((BadgeMiniModel) badge).badgeName);

        String email = ((BadgeMiniModel) badge).emailAddress;
        if (!TextUtils.isEmpty(email)) {
            holder.emailView.setText(email);
            holder.emailView.setVisibility(View.VISIBLE);
        } else {
            holder.emailView.setVisibility(View.GONE);
        }

        // The index passed on is i, the position at the time of binding.
        holder.container.setOnClickListener(view -> holder.onBadgeClick(badge, i, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_badge_deletion, viewGroup, false);

        return new DeletionViewHolder(itemView, clickListener, context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return badges != null ? badges.size() : 0;
    }

    /**
     * Create a new {@link BadgeDeletionAdapter} of items
     */
    public BadgeDeletionAdapter(Context context) {
        this.context = context;
    }

    public interface DeletionClickListener {
        /**
         * Receives the tapped badge and its bound position.
         */
        void onItemClick(ConfigValue model, int index);
    }

    /**
     * A subclass of {@link RecyclerView.c0} which caches views in the layout
     */
    public static class DeletionViewHolder extends RecyclerView.ViewHolder {

        public Context context;
        public ImageView badgeIcon;
        public CheckBox checkBox;
        public TextView nameView;
        public TextView emailView;
        public TextView pendingView;
        public ImageView adminIcon;
        public LinearLayout container;

        public DeletionClickListener clickListener;

        public DeletionViewHolder(View itemView, DeletionClickListener clickListener, Context context) {
            super(itemView);
            // Cache views in the layout
            badgeIcon = (ImageView) itemView.findViewById(ViewIds.iv_org_icon);
            checkBox = (CheckBox) itemView.findViewById(ViewIds.cb_selected);
            adminIcon = (ImageView) itemView.findViewById(ViewIds.iv_admin_icon);
            nameView = (TextView) itemView.findViewById(ViewIds.tv_badge_name);
            emailView = (TextView) itemView.findViewById(ViewIds.tv_email_address);
            pendingView = (TextView) itemView.findViewById(ViewIds.tv_pending_action);
            container = (LinearLayout) itemView.findViewById(ViewIds.ll_badge_model);

            this.context = context;
            this.clickListener = clickListener;
        }

        public void onBadgeClick(ConfigValue model, int index, View view) {
            // clickListener comes from the adapter at creation time and must be non-null by the
            // time a row is tapped.
            clickListener.onItemClick(model, index);
        }
    }
}
