/*
 * Shows badges as draggable cards that the user can reorder, or tap to resolve a pending state.
 * onBindViewHolder fills each card as the deletion list does, and also adds a drag handle and
 * spoken descriptions; the handle shows only when more than one badge is listed. Dragging
 * rearranges the shared badges list through onItemMove. When the touch helper clears a row,
 * onItemClear sends the list held by the fragment's adapter to its presenter to save. The holders
 * cast their listener and callback to BadgeManagementFragment, and each item to BadgeMiniModel.
 */
package app.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.usher.BadgeManagementFragment;
import app.usher.BadgeMiniModel;
import app.usher.ConfigValue;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.mobile.core.util.AvatarLoader;

import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.device.security.DeviceProvisionEnrollPhoneActivity;
import com.ralrerix.usher.feature.device.security.DeviceProvisionGetCodeActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Collections;
import java.util.List;

public class BadgeReorderAdapter extends RecyclerView.Adapter implements co.paulburke.android.itemtouchhelperdemo.helper.ItemTouchHelperAdapter {

    public final Context context;
    public List<ConfigValue> badges;
    public ReorderClickListener clickListener;
    /**
     * It is handed to every holder at creation, and holders use it to start drags.
     */
    public final ReorderCallback callback;

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Each call swaps just the two given positions. When moves arrive one step at a time,
        // dragging from 0 to 2 becomes 0↔1 then 1↔2, turning A, B, C into B, C, A. Returning true
        // accepts the move.
        Collections.swap(badges, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ReorderViewHolder holder = (ReorderViewHolder) viewHolder;
        final ConfigValue badge = badges.get(i);
        // A single badge has nothing to reorder, so its handle is hidden.
        final boolean showHandle = getItemCount() > 1;

        holder.itemView.setTag(badge);

        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat
                .wrap(holder.context.getResources().getDrawable(DrawableRes.background_locker_icon));
        drawable.mutate();
        int color = app.usher.AppHelper.parseColor(((BadgeMiniModel) badge).backgroundColor);
        drawable.setTint(color);
        holder.badgeIcon.setBackground(drawable);

        String orgIconUrl = ((BadgeMiniModel) badge).orgIconUrl;
        boolean enrolling = ((BadgeMiniModel) badge).needAuthentication;
        // This cancels a pending Glide load for this recycled view, so a stale icon cannot replace
        // this badge's icon.
        com.bumptech.glide.Glide.with(holder.context).clear(holder.badgeIcon);
        // The lock icon takes precedence over a URL whenever authentication is needed; an empty
        // URL otherwise leaves the icon blank.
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
                timber.log.Timber.w(e);
            }
        }

        // The status line appears when any of the four flags is set, with the same priority order
        // as the deletion list.
        boolean pending = ((BadgeMiniModel) badge).needProvisionEnrollment ||
                ((BadgeMiniModel) badge).needProvisionVerification || ((BadgeMiniModel) badge).needAuthentication
                        || ((BadgeMiniModel) badge).revoked;
        if (pending) {
            holder.pendingView.setVisibility(View.VISIBLE);
            int text;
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

        if (((BadgeMiniModel) badge).admin) {
            holder.adminIcon.setVisibility(View.VISIBLE);
        } else {
            holder.adminIcon.setVisibility(View.GONE);
        }

        holder.nameView.setText(((BadgeMiniModel) badge).badgeName);

        if (showHandle) {
            holder.reorderHandle.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind, so it always refers to this holder.
            holder.reorderHandle.setOnTouchListener(new ReorderTouchListener(holder));
        } else {
            holder.reorderHandle.setVisibility(View.GONE);
            // Removing the listener stops a hidden handle on a recycled row from still starting a
            // drag.
            holder.reorderHandle.setOnTouchListener(null);
        }

        String email = ((BadgeMiniModel) badge).emailAddress;
        if (!TextUtils.isEmpty(email)) {
            holder.emailView.setText(email);
            holder.emailView.setVisibility(View.VISIBLE);
        } else {
            holder.emailView.setVisibility(View.GONE);
        }

        // Taps are routed to the holder, which acts on the badge's flags.
        holder.container.setOnClickListener(view -> holder.onBadgeClick(badge,  view));

        // This builds the card's spoken description as the name, a space, then either the status
        // text or, when nothing is pending, the email, and finally a space and the admin label for
        // admins.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(((BadgeMiniModel) badge).badgeName);
        stringBuilder.append(" ");
        if (pending) {
            if (((BadgeMiniModel) badge).revoked) {
                stringBuilder.append(holder.context.getResources().getString(StringIds.badge_suspended));
            } else if (((BadgeMiniModel) badge).needProvisionEnrollment)
                stringBuilder.append(holder.context.getResources()
                        .getString(StringIds.lockscreen_title_phone_enrollment));
            else if (((BadgeMiniModel) badge).needProvisionVerification)
                stringBuilder.append(holder.context.getResources()
                        .getString(StringIds.lockscreen_title_phone_verification));
            else
                stringBuilder.append(holder.context.getResources().getString(StringIds.login_required));
        } else {
            // Only a null email is skipped here; an empty one appends nothing anyway.
            if (email != null) stringBuilder.append(email);
        }
        if (((BadgeMiniModel) badge).admin) {
            stringBuilder.append(" ");
            stringBuilder.append(holder.context.getResources().getString(StringIds.admin));
        }
        holder.cardView.setContentDescription(stringBuilder);
        // The handle gets its own description: the badge name followed by the reorder-handle
        // label.
        stringBuilder = new StringBuilder();
        stringBuilder.append(((BadgeMiniModel) badge).badgeName);
        stringBuilder.append(" ");
        stringBuilder.append(holder.context.getResources().getString(StringIds.reorder_handle));
        holder.reorderHandle.setContentDescription(stringBuilder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(LayoutRes.item_badge_reorder, viewGroup, false);

        // The listener and callback are read at creation time, so both must be set before rows are
        // created.
        return new ReorderViewHolder(itemView, clickListener, context,callback);
    }

    @Override
    public int getItemCount() {
        return badges != null ? badges.size() : 0;
    }

    /**
     * The number of badges listed, as getItemCount gives it; the edit menu shows only with badges.
     */
    public int getBadgeCount() {
        // This gives the same count as getItemCount, zero for a null list.
        return getItemCount();
    }

    /**
     * Create a new {@link BadgeReorderAdapter} of items
     */
    public BadgeReorderAdapter(Context context, ReorderCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    /**
     * It declares no methods. Holders cast whatever is passed as this to BadgeManagementFragment.
     */
    public interface ReorderClickListener {
    }

    /**
     * It declares no methods. Holders cast it to BadgeManagementFragment to reach its
     * itemTouchHelper.
     */
    public interface ReorderCallback {
    }

    /**
     * A subclass of {@link RecyclerView.c0} which caches views in the layout
     */
    public static class ReorderViewHolder extends RecyclerView.ViewHolder implements co.paulburke.android.itemtouchhelperdemo.helper.ItemTouchHelperViewHolder {

        public Context context;
        public CardView cardView;
        public ImageView badgeIcon;
        public TextView nameView;
        public TextView emailView;
        public TextView pendingView;
        public ImageView adminIcon;
        public LinearLayout container;
        public ImageView reorderHandle;
        public ReorderClickListener clickListener;
        public ReorderCallback callback;

        public ReorderViewHolder(View itemView, ReorderClickListener clickListener, Context context, ReorderCallback callback) {
            super(itemView);
            // Cache views in the layout
            cardView = (CardView) itemView.findViewById(ViewIds.cv_badge_model);
            badgeIcon = (ImageView) itemView.findViewById(ViewIds.iv_org_icon);
            adminIcon = (ImageView) itemView.findViewById(ViewIds.iv_admin_icon);
            nameView = (TextView) itemView.findViewById(ViewIds.tv_badge_name);
            emailView = (TextView) itemView.findViewById(ViewIds.tv_email_address);
            pendingView = (TextView) itemView.findViewById(ViewIds.tv_pending_action);
            container = (LinearLayout) itemView.findViewById(ViewIds.ll_badge_model);
            reorderHandle = (ImageView) itemView.findViewById(ViewIds.iv_reorder_handle);

            this.context = context;
            this.clickListener = clickListener;
            this.callback = callback;
        }

        public void onBadgeClick(ConfigValue model, View view) {
            // This picks one action in the same priority as the status line: revoked opens a
            // delete dialog, then phone enrollment, then phone verification, then login. A badge
            // with none of these flags does nothing.
            if (((BadgeMiniModel) model).revoked) {
                BadgeManagementFragment f = ((BadgeManagementFragment)clickListener);

                // The dialog is built on the fragment's activity, so the fragment must still be
                // attached when the card is tapped.
                Drawable drawable = AvatarLoader.loadDrawable(f.getActivity(), DrawableRes.icon_alert_trash);

                MaterialDialog.Builder builder = new MaterialDialog.Builder(f.getActivity());
                builder.icon(drawable);
                builder.limitIconToDefaultSize();
                builder.title(StringIds.dialog_title_delete_badge_one);
                builder.content(StringIds.dialog_content_suspended);
                builder.positiveText(StringIds.delete);
                builder.positiveColor(f.getResources().getColor(ColorRes.color_primary));
                // Confirming passes the badge and dialog to the fragment's onBadgeClick;
                // cancelling goes to onDialogAction.
                builder.onPositive(( dialog, action) -> f.onBadgeClick(model, dialog, action));
                builder.negativeText(StringIds.cancel);
                builder.negativeColor(f.getResources().getColor(ColorRes.color_primary));
                builder.onNegative(( dialog, action) -> f.onDialogAction(dialog, action));
                builder.show();
            } else if (((BadgeMiniModel) model).needProvisionEnrollment) {
                ((BadgeManagementFragment)clickListener).startActivity(DeviceProvisionEnrollPhoneActivity.newIntent(((BadgeManagementFragment)clickListener).getActivity(), ((BadgeMiniModel)model).badgeId),null);
            } else if (((BadgeMiniModel) model).needProvisionVerification) {
                ((BadgeManagementFragment)clickListener).startActivity(DeviceProvisionGetCodeActivity.newIntent(((BadgeManagementFragment)clickListener).getActivity(), ((BadgeMiniModel)model).badgeId), null);
            } else if (((BadgeMiniModel) model).needAuthentication) {
                ((BadgeManagementFragment)clickListener).startActivity(BadgeLoginActivity.newIntent(((BadgeManagementFragment)clickListener).getActivity(), model.getValue()), null);
            }
        }

        // Starts dragging the row as soon as the handle is pressed
        public final boolean onHandleTouch(View view, MotionEvent event) {
            // Only the first touch-down starts the drag, and it needs the fragment's
            // itemTouchHelper to be set. Returning false leaves the event unconsumed.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ((BadgeManagementFragment)callback).itemTouchHelper.startDrag(this);
            }
            return false;
        }

        /**
         * This saves the whole order in one call, passing the list held by the fragment's adapter
         * field to the presenter.
         */
        @Override
        public void onItemClear() {
            ((BadgeManagementFragment)clickListener).presenter.saveBadgeOrder(((BadgeManagementFragment)clickListener).adapter.badges);
        }
    }
}
