/*
 * A RecyclerView adapter that lists badge enrollment entries and forwards a tapped row's badge to
 * the supplied OnBadgeClickListener. Each row is inflated once in onCreateViewHolder and refilled
 * in bind whenever it scrolls into view. The organisation config and badge status fields read in
 * bind fill that row's icon tint, remote icon image, admin marker and two text lines. The list
 * comes from the public items field, set outside this class.
 */
package app.badge.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.AbstractUserCredentials;
import app.usher.BadgeSnapshot;
import app.usher.BadgeStatusEntity;
import app.usher.EnrollmentState;
import app.usher.UsherCodeConfig;

import java.util.List;

public class BadgePickerAdapter extends RecyclerView.Adapter {
    public final OnBadgeClickListener listener;
    public final Context context;
    /**
     * Until this is assigned, getItemCount reports 0, so no row is ever bound against a null list.
     */
    public List<EnrollmentState> items;

    public BadgePickerAdapter(OnBadgeClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout parameters resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_badge_picker, parent, false);
        return new BadgeViewHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BadgeViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BadgeViewHolder) holder).bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public interface OnBadgeClickListener {
        void onBadgeClick(EnrollmentState badge);
    }

    /**
     * Non-static so it can use the adapter's context for resources and Glide.
     */
    public class BadgeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout entityLayout;
        public ImageView orgIcon;
        public TextView badgeName;
        public TextView emailText;
        public ImageView adminIcon;

        public BadgeViewHolder(@NonNull View itemView) {
            super(itemView);
            entityLayout = itemView.findViewById(ViewIds.ll_badge_entity);
            orgIcon = itemView.findViewById(ViewIds.iv_org_icon);
            badgeName = itemView.findViewById(ViewIds.tv_badge_name);
            emailText = itemView.findViewById(ViewIds.tv_email_address);
            adminIcon = itemView.findViewById(ViewIds.iv_admin_icon);
        }

        public void bind(EnrollmentState badge, OnBadgeClickListener listener) {
            // Every bound item must be a BadgeSnapshot whose orgUi is a UsherCodeConfig, otherwise
            // these casts throw ClassCastException.
            String color = ((UsherCodeConfig) ((BadgeSnapshot) badge).orgUi).eighthText;

            // tint the icon background with the colour parsed from the organisation config
            Drawable icon = androidx.core.graphics.drawable.DrawableCompat.wrap(context.getResources()
                    .getDrawable(DrawableRes.background_locker_icon));
            // Drawables from one resource share state, so mutating first keeps this tint from
            // colouring every other row's icon background.
            icon.mutate();
            int tint = app.usher.AppHelper.parseColor(color);
            icon.setTint(tint);
            orgIcon.setBackground(icon);

            String iconUrl = ((UsherCodeConfig) ((BadgeSnapshot) badge).orgUi).secondText;
            if (!TextUtils.isEmpty(iconUrl)) {
                try {
                    Glide.with(context)
                            .load(iconUrl)
                            .into(orgIcon);
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            } else {
                // Rows are recycled, so clearing cancels any pending load and drops the image left
                // from a previous badge.
                Glide.with(context).clear(orgIcon);
                orgIcon.setImageDrawable(null);
            }

            // GONE rather than INVISIBLE lets the layout reclaim the icon's space for non-admin
            // badges.
            adminIcon.setVisibility(((BadgeStatusEntity) ((BadgeSnapshot) badge).badgeStatus).admin ? View.VISIBLE : View.GONE);

            badgeName.setText(((UsherCodeConfig) ((BadgeSnapshot) badge).orgUi).fourthText);
            emailText.setText(((AbstractUserCredentials) ((BadgeSnapshot) badge).badgeUi).imageUrl);
            // A new listener is set on every bind, so a recycled row always reports the badge it
            // currently shows.
            entityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBadgeClick(badge);
                }
            });
        }
    }
}
