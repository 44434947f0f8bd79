/*
 * Fills the badge detail list by mapping each item's view type number to a row holder and then
 * filling that holder. onCreateViewHolder inflates a layout for each type and hands the holder the
 * context, the screen's BadgeDetailListener or the adapter itself. onBindViewHolder casts the
 * holder back, fills it from the item and wires clicks back to the listener. The usher code row
 * starts a background QR render, and its subscription is kept in disposables, which is reached
 * through the holder's listener field, that is, this adapter.
 */
package app.badge.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.StringIds;
import app.usher.ActionType;
import app.usher.BadgeDetailAttributeModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements QrCodeListener only so it can be passed to UsherCodeViewHolder, whose listener field
 * later leads back to this adapter.
 */
public class BadgeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements UsherCodeViewHolder.QrCodeListener {
    public final Context context;
    /**
     * May be null, in which case getItemCount reports an empty list. Each element is cast to
     * BadgeDetailAttributeModel when it is typed or bound.
     */
    public List<ActionType> items;
    public BadgeDetailListener listener;

    /**
     * Gathers the QR bitmap subscriptions started in onBindViewHolder.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * RecyclerView passes this number to onCreateViewHolder, so it picks the holder class for the
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        BadgeDetailAttributeModel item = (BadgeDetailAttributeModel) items.get(position);
        return item.itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionType item = items.get(position);
        // Each case casts the holder to the class that onCreateViewHolder makes for the same
        // number. That holds only if getViewType() agrees with the itemViewType field read in
        // getItemViewType. The default case expects an AttributeViewHolder.
        switch (item.getViewType()) {
            case 7:
                {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    // The header title is chosen by the enum's position: 0 gives badge info, 1
                    // authentication and 2 policy details. A null category or any later constant
                    // leaves the title empty.
                    ActionType.Category category = ((BadgeDetailAttributeModel) items.get(position)).category;
                    String title = "";
                    if (category != null) {
                        switch (category.ordinal()) {
                            case 0:
                                title = headerViewHolder.context.getResources().getString(StringIds.badge_info);
                                break;
                            case 1:
                                title = headerViewHolder.context.getResources().getString(StringIds.authentication);
                                break;
                            case 2:
                                title = headerViewHolder.context.getResources().getString(StringIds.policy_details);
                                break;
                            default:
                                break;
                        }
                    }
                    headerViewHolder.titleView.setText(title);
                    break;
                }
            case 2:
                TotpViewHolder totpViewHolder = (TotpViewHolder) holder;
                totpViewHolder.bind(items.get(position));
                break;
            case 6:
                ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder) holder;
                expandableViewHolder.bind(items.get(position));
                break;
            case 3:
                {
                    UsherCodeViewHolder usherCodeViewHolder = (UsherCodeViewHolder) holder;
                    BadgeDetailAttributeModel model = (BadgeDetailAttributeModel) items.get(position);
                    usherCodeViewHolder.usherCodeView.setText(model.value);
                    String qrCodeContent = model.qrCodeContent;
                    // Null or empty QR content skips the render. createQrBitmap runs on the io
                    // scheduler after the 100 ms timer and reads the image view's width and height
                    // at that moment, and BitmapConsumer then sets the result on the main thread.
                    // The view is made visible at once, before the bitmap arrives.
                    if (qrCodeContent != null && !"".equals(qrCodeContent)) {
                        // Build the QR bitmap in the background after a short delay, then show it
                        Disposable disposable = Single.timer(100L, TimeUnit.MILLISECONDS)
                                .map(aLong -> usherCodeViewHolder.createQrBitmap(qrCodeContent, aLong))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new BitmapConsumer(usherCodeViewHolder));
                        ((BadgeDetailAdapter) usherCodeViewHolder.listener).disposables.add(disposable);
                        usherCodeViewHolder.qrCodeView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the space the image takes in the
                        // layout.
                        usherCodeViewHolder.qrCodeView.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            // Click listeners are set on every bind and replace the one from the holder's previous
            // item.
            case 1:
                ValidateButtonViewHolder validateButtonViewHolder =
                        (ValidateButtonViewHolder) holder;
                validateButtonViewHolder
                        .itemView
                        .setOnClickListener(
                                v -> {
                                    validateButtonViewHolder.onValidateClick(v);
                                });
                break;
            // The lambda captures the item of this bind, which is handed on to the listener's
            // onDeleteClick.
            case 5:
                DeleteButtonViewHolder deleteButtonViewHolder = (DeleteButtonViewHolder) holder;
                deleteButtonViewHolder
                        .itemView
                        .setOnClickListener(
                                v -> {
                                    deleteButtonViewHolder.onDeleteClick(item, v);
                                });
                break;
            case 4:
                {
                    PolicyViewHolder policyViewHolder = (PolicyViewHolder) holder;
                    BadgeDetailAttributeModel model = (BadgeDetailAttributeModel) item;
                    int nameId;
                    // Only attribute ids 12 and 13 are valid policy rows, and any other id throws
                    // before the row is filled. For 12, the name is the privacy policy and the
                    // icon description asks to download it.
                    if (model.attributeId == 12) {
                        nameId = StringIds.privacy_policy;
                    } else if (model.attributeId == 13) {
                        nameId = StringIds.terms_of_use;
                    } else {
                        throw new RuntimeException("Not supported");
                    }
                    policyViewHolder.nameView.setText(policyViewHolder.context.getString(nameId));
                    int descriptionId;
                    if (model.attributeId == 12) {
                        descriptionId = StringIds.download_privacy_policy;
                    } else if (model.attributeId == 13) {
                        descriptionId = StringIds.download_terms_of_use;
                    } else {
                        throw new RuntimeException("Not supported");
                    }
                    policyViewHolder
                            .iconView
                            .setContentDescription(policyViewHolder.context.getString(descriptionId));
                    policyViewHolder
                            .itemView
                            .setOnClickListener(
                                    v -> {
                                        policyViewHolder.onPolicyClick(item, v);
                                    });
                    break;
                }
            default:
                AttributeViewHolder attributeViewHolder = (AttributeViewHolder) holder;
                attributeViewHolder.bind(items.get(position));
                break;
        }
    }

    /**
     * A null or empty list gives 0, so RecyclerView asks for no rows.
     */
    @Override public int getItemCount() {
        boolean empty = items == null || items.size() == 0;
        return empty ? 0 : items.size();
    }

    /**
     * The listener goes to the button and policy holders, and the context goes to the holders that
     * resolve strings.
     */
    public BadgeDetailAdapter(BadgeDetailListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Type numbers are 1 validate button, 2 TOTP code, 3 usher code with QR, 4 policy link, 5
        // delete button, 6 expandable text and 7 header. Every other number, including 0, gives
        // the default attribute row.
        switch (viewType) {
            case 2:
                holder =
                        new TotpViewHolder(
                                inflater.inflate(
                                        LayoutRes.item_badge_detail_totp_code, parent, false));
                break;
            case 6:
                holder =
                        new ExpandableViewHolder(
                                inflater.inflate(LayoutRes.item_badge_detail_expandable, parent, false),
                                context);
                break;
            case 3:
                // Gets this adapter as its QrCodeListener, and the bind step casts that back to
                // reach disposables.
                holder =
                        new UsherCodeViewHolder(
                                inflater.inflate(
                                        LayoutRes.item_badge_detail_usher_code_qr_code, parent, false),
                                this);
                break;
            case 1:
                holder =
                        new ValidateButtonViewHolder(
                                inflater.inflate(
                                        LayoutRes.item_badge_detail_validate_badge_code_button, parent, false),
                                listener);
                break;
            case 5:
                holder =
                        new DeleteButtonViewHolder(
                                inflater.inflate(LayoutRes.item_badge_detail_delete_badge_button, parent, false),
                                listener);
                break;
            case 4:
                holder =
                        new PolicyViewHolder(
                                inflater.inflate(
                                        LayoutRes.item_badge_detail_privacy_policy_term_of_use, parent, false),
                                this.context,
                                listener);
                break;
            case 7:
                holder =
                        new HeaderViewHolder(
                                inflater.inflate(LayoutRes.item_badge_detail_header, parent, false),
                                this.context);
                break;
            default:
                holder =
                        new AttributeViewHolder(
                                inflater.inflate(LayoutRes.item_badge_detail_default, parent, false),
                                this.context);
                break;
        }
        return holder;
    }

    /**
     * Receives the row clicks forwarded by the holders this adapter creates.
     */
    public interface BadgeDetailListener {
        /**
         * Called by ValidateButtonViewHolder when the validate row is tapped.
         */
        void onValidateClick();

        /**
         * Opens the badge validation screen; the detail screen's onValidateClick hands on to it.
         */
        void openBadgeValidation();

        /**
         * Called by DeleteButtonViewHolder with the item of the tapped row.
         */
        void onDeleteClick(ActionType data);
        /**
         * Called by PolicyViewHolder with the privacy policy or terms of use item that was tapped.
         */
        void onItemClick(final ActionType data);
    }
}
