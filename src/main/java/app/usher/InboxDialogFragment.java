/*
 * Fills a message dialog from a model that it gets from the callback. It shows a sender block only
 * when the model has a sender, and then either a radio list of reply options or a plain confirm
 * button. setupView binds the views and the button listeners, and onViewCreated fills those same
 * fields, so setupView must run first. A positive-button click goes through onConfirmClicked,
 * which reports one of three things to the callback: a cancel, the chosen option's text or a plain
 * confirm. The callback is the listener field when it is set, otherwise the host activity.
 */
package app.usher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.base.ui.BaseLayoutFragment;
import app.usher.image.AvatarLoader;
import app.usher.resources.R;
import com.ralrerix.usher.Usher;

import java.util.List;

/**
 * Shows an inbox message, optionally with options to reply with.
 * <p/>
 * The host activity needs to implement {@link DialogCallback} unless a listener is set.
 */
public class InboxDialogFragment extends BaseLayoutFragment {

    /**
     * When set, this is returned by getListener ahead of the activity, and it also decides which
     * layout getLayoutId returns.
     */
    public DialogCallback listener;
    public JsonModel dialogModel;

    public TextView senderOrgView;
    public ImageView senderPhotoView;
    public LinearLayout senderLayout;
    public TextView senderNameView;
    public TextView senderTitleView;
    public TextView contentView;
    public RadioGroup optionsGroup;
    /**
     * Integer.MIN_VALUE means no option is checked yet; otherwise it holds the tag, which is the
     * list index, of the checked radio button.
     */
    public int selectedIndex = Integer.MIN_VALUE;
    public Button positiveButton;
    public Button negativeButton;
    public ImageView iconView;


    public InboxDialogFragment() {
    }


    public void onConfirmClicked(View view) {

        // A missing model, or a model whose id is Integer.MIN_VALUE, is reported as a cancel
        // instead of a reply.
        if (dialogModel == null || ((JsonModelData) dialogModel).id == Integer.MIN_VALUE) {
            getListener().onCancel();
        } else {
            List<String> optionList = ((JsonModelData) dialogModel).optionList;
            if (optionList != null) {
                // If options exist but none is checked, only a toast is shown, and the callback
                // hears nothing.
                if (selectedIndex == Integer.MIN_VALUE) {
                    Toast.makeText(getActivity(), R.string.please_select_an_option, Toast.LENGTH_SHORT).show();
                } else {
                    // Checking the second radio button sets selectedIndex to its tag 1, so
                    // optionList.get(1) is sent.
                    getListener().onOptionSelected(optionList.get(selectedIndex));
                }
            } else {
                getListener().onConfirm();
            }

        }

    }

    @Override
    public int getLayoutId() {
        // The layout depends only on whether a listener field was set, not on whether the model
        // carries options.
        boolean showOptions = listener != null;
        return showOptions ? R.layout.fragment_inbox_dialog_model : R.layout.fragment_inbox_model;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // get the message we are communicated with
        dialogModel = getListener().getModel();

        androidx.fragment.app.FragmentActivity context = getActivity();

        iconView.setImageResource(R.drawable.icon_mail);

        // Without a sender the whole sender block is hidden and none of its text fields are
        // filled.
        JsonModel.Config sender = ((JsonModelData) dialogModel).senderEntity;
        if (sender == null) {
            senderLayout.setVisibility(View.GONE);
        } else {

            senderLayout.setVisibility(View.VISIBLE);
            senderNameView.setText(((SenderData) sender).name);
            senderOrgView.setText(((SenderData) sender).orgName);

            // Any failure here is logged and
            // skipped, so the rest of the sender block still fills.
            try {
                // Until the photo loads, and when no usable URL is given, the view shows an avatar
                // built from the sender's initial, with a default person image as its fallback
                // resource.
                com.bumptech.glide.request.RequestOptions options =
                        com.bumptech.glide.request.RequestOptions.placeholderOf(
                                AvatarLoader.createAvatar(context, ((SenderData) sender).initial, R.drawable.img_empty_list_person));
                String imageUrl = ((SenderData) sender).imageUrl;
                // only urls with the expected prefix are loaded, others fall back to the placeholder
                com.bumptech.glide.Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(imageUrl == null || !imageUrl.startsWith("http") ? null : imageUrl)
                        .into(senderPhotoView);
            } catch (Exception e) {
                timber.log.Timber.w(e);
            }

            // The title is set after the try block, so it still shows if image loading throws.
            senderTitleView.setText(((SenderData) sender).title);
            senderTitleView.setVisibility(View.VISIBLE);

        }

        if (((JsonModelData) dialogModel).optionList != null) {
            // The listener reads the tag of the checked button, which is its index in optionList,
            // not its view id.
            optionsGroup.setOnCheckedChangeListener((group, checkedId) -> selectedIndex = (int) optionsGroup.findViewById(checkedId).getTag());
            optionsGroup.setVisibility(View.VISIBLE);
            positiveButton.setText(R.string.reply);
            negativeButton.setVisibility(View.VISIBLE);

            contentView.setText(((JsonModelData) dialogModel).message);

            List<String> options = ((JsonModelData) dialogModel).optionList;
		
		// One LayoutParams instance is shared by every option button, with equal top and bottom
		// margins of half the horizontal margin.
		RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_half);
            lp.bottomMargin = lp.topMargin;
            for (int i = 0; i < options.size(); i++) {
                String option = options.get(i);
                RadioButton rb = new AppCompatRadioButton(getActivity());
                int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                rb.setPadding(padding, 0, padding, 0);
                rb.setText(option);
                rb.setTag(i);
                // Each id is the index plus one, so the option at index 2 gets id 3 and tag 2.
                rb.setId(i + 1);
                optionsGroup.addView(rb, lp);
            }
        } else {
            contentView.setText(((JsonModelData) dialogModel).message);
            positiveButton.setText(R.string.confirm);
            // INVISIBLE hides the negative button but keeps its space in the layout, unlike the
            // GONE used for the options group.
            negativeButton.setVisibility(View.INVISIBLE);
            optionsGroup.setVisibility(View.GONE);
        }
    }

    public static InboxDialogFragment newInstance() {
        return new InboxDialogFragment();
    }

    @Override
    public void setupView(View view) {
        senderPhotoView = view.findViewById(R.id.iv_sender_profile_photo);
        senderLayout = view.findViewById(R.id.ll_sender);
        senderNameView = view.findViewById(R.id.tv_sender_name);
        senderTitleView = view.findViewById(R.id.tv_sender_title);
        senderOrgView = view.findViewById(R.id.tv_sender_org_name);
        contentView = view.findViewById(R.id.tv_content);
        optionsGroup = view.findViewById(R.id.radio_group_options);
        positiveButton = view.findViewById(R.id.btn_positive);
        negativeButton = view.findViewById(R.id.btn_negative);
        iconView = view.findViewById(R.id.iv_icon);
        
        // Both buttons get their listeners here, so they are wired before onViewCreated changes
        // their text and visibility.
        positiveButton.setOnClickListener(this::onConfirmClicked);
        negativeButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Gets the click listener.
     *
     * @return the listener.
     */
    public DialogCallback getListener() {
        if (listener != null) {
            return listener;
        }
        // Without a set listener the activity is cast, so a host that does not implement
        // DialogCallback throws ClassCastException on the first call.
        return (DialogCallback) getActivity();
    }

    public interface DialogCallback {

        void onConfirm();

        void onCancel();

        void onOptionSelected(String option);

        JsonModel getModel();

        /**
         * {@link #onCancel} under the name the dialog's negative-button listener calls.
         */
        default void onProfileClick() {
            onCancel();
        }
    }
}
