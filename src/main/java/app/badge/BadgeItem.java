/*
 * Binds one enrollment record to a badge list row for a Groupie adapter. createViewHolder wraps
 * the row's views, and bind casts the record to BadgeSnapshot and its parts to concrete types,
 * then fills in the tinted icon, the name and the email line. Each of those casts must match the
 * record's runtime type, or bind throws ClassCastException.
 */
package app.badge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.AbstractUserCredentials;
import app.usher.BadgeSnapshot;
import app.usher.BadgeStatusEntity;
import app.usher.EnrollmentState;
import app.usher.UsherCodeConfig;

import com.bumptech.glide.Glide;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

import timber.log.Timber;

public class BadgeItem extends Item {
    public EnrollmentState badgeData;
    public Context context;

    /**
     * Looks up the three row views once, so bind does not repeat findViewById on each recycle.
     */
    public static class BadgeViewHolder extends ViewHolder {
        public ImageView orgIcon;
        public TextView badgeName;
        public TextView emailAddress;
        public Context context;

        public BadgeViewHolder(View itemView, Context context) {
            super(itemView);
            this.orgIcon = itemView.findViewById(ViewIds.iv_org_icon);
            this.badgeName = itemView.findViewById(ViewIds.tv_badge_name);
            this.emailAddress = itemView.findViewById(ViewIds.tv_email_address);

            this.context = context;
        }
    }

    /**
     * The context is kept so every holder this item creates can load resources and start Glide
     * requests with it.
     */
    public BadgeItem(EnrollmentState badgeData, Context context) {
        this.badgeData = badgeData;
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new BadgeViewHolder(v, context);
    }

    @Override
    public int getLayout() {
        return LayoutRes.item_badge_require_passcode;
    }

    @Override
    public void bind(ViewHolder viewHolder, int position) {
        BadgeViewHolder holder = (BadgeViewHolder) viewHolder;
        // The row view carries the bound record as its tag, so code that only has the view can
        // reach the badge.
        holder.itemView.setTag(badgeData);

        // The background drawable is wrapped and mutated before tinting, so the tint applies to
        // this row's copy and not to the shared resource state.
        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(holder.context.getResources().getDrawable(DrawableRes.background_locker_icon));
        drawable.mutate();

        BadgeSnapshot entityUI = (BadgeSnapshot) badgeData;

        // The row's tint color comes from the org config's eighthText, parsed by
        // AppHelper.parseColor.
        int nonAuthColor = app.usher.AppHelper.parseColor(((UsherCodeConfig) entityUI.orgUi).eighthText);

        drawable.setTint(nonAuthColor);

        holder.orgIcon.setBackground(drawable);

        String orgIconUrl = ((UsherCodeConfig) entityUI.orgUi).secondText;
        // Clearing first cancels any load still pending from the row's previous binding, so an old
        // image cannot land on a recycled view.
        Glide.with(holder.context).clear(holder.orgIcon);
        // Three cases: a non-empty URL and authenticated loads the remote icon, not authenticated
        // shows the lock icon whatever the URL, and authenticated with an empty URL leaves no
        // image.
        if (!TextUtils.isEmpty(orgIconUrl) && ((BadgeStatusEntity) entityUI.badgeStatus).passwordAuthenticated) {
            try {
                Glide.with(holder.context).load(orgIconUrl).into(holder.orgIcon);
            } catch (Exception e) {
                // A failed load request is only logged, and the tinted background stays visible.
                Timber.e(e);
            }
        } else if (!((BadgeStatusEntity) entityUI.badgeStatus).passwordAuthenticated) {
            holder.orgIcon.setImageResource(DrawableRes.icon_locked);
        } else {
            holder.orgIcon.setImageDrawable(null);
        }

        holder.badgeName.setText(((UsherCodeConfig) entityUI.orgUi).fourthText);

        // The deviceId field of the credentials fills the email line.
        String emailAddr = ((AbstractUserCredentials) entityUI.badgeUi).deviceId;
        if (!TextUtils.isEmpty(emailAddr)) {
            holder.emailAddress.setText(emailAddr);
            holder.emailAddress.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so an empty address takes up no space in the row.
            holder.emailAddress.setVisibility(View.GONE);
        }



    }
}
