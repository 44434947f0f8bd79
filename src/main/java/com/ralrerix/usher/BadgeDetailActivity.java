/*
 * Shows one badge's details: a header with background, profile photo, name and title, above a list
 * of badge attributes whose rows can open links, ask to delete the badge or start validation.
 * createIntent packs the badge id and a header model into the intent, and onInit reads them back
 * only on first creation, while the @State fields carry them across recreation. hideProgress
 * paints the header from that cached model and builds the list. When the presenter later calls
 * showDetail, the header is repainted from fresh data and the adapter is filled. Back, the exit
 * button, a background tap, deletion and dismissal all end in close, which finishes after the
 * shared-element transition.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.state.State;
import com.ralrerix.usher.feature.badge.validation.BadgeValidationActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import dagger.internal.Preconditions;
import app.usher.BaseConfigHolder;
import app.usher.GradientConfig;
import app.usher.BaseEntity;
import app.usher.BadgeDetailAttributeModel;
import app.usher.DeviceItemLookup;
import app.usher.BadgeDetailModel;
import app.usher.TaskExecutor;
import app.usher.TotpRefreshPresenter;
import app.usher.ActionValidator;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.ViewIds;
import app.resources.StringIds;
import app.resources.LayoutRes;
import app.usher.Tagged;
import app.usher.ItemOutcomeUseCase;
import app.base.ui.BaseInjectedActivity;
import app.usher.BadgeDetailMapper;
import app.usher.BadgeDetailHeaderParam;
import app.usher.ModelMapper;
import app.usher.RequestCallback;
import app.usher.di.AppComponent;
import app.usher.SaveSettingUseCase;
import app.usher.BadgeDetailActivityFactory;
import app.usher.UsherCodeSource;
import app.usher.UsherCodeSource2;
import app.usher.Tagged2;
import app.usher.ActionType;
import app.usher.ReauthenticatingLoader;
import app.usher.ConfigMarker;
import app.usher.util.AvatarLoader;
import app.usher.text.StringFormatter;
import app.badge.detail.BadgeDetailAdapter;

import java.util.List;

/**
 * Serves as the presenter's view, as the row listener for the attribute list and as a listener on
 * the shared-element enter transition. The presenter is built in initDependencies and reached
 * through getComponent.
 */
public class BadgeDetailActivity
        extends BaseInjectedActivity
        implements BadgeDetailPresenter.View, BadgeDetailAdapter.BadgeDetailListener, Transition.TransitionListener {

    /**
     * The state library restores this across recreation, so onInit reads the intent only when
     * there is no saved bundle. Integer.MIN_VALUE is what it holds when the intent lacks the
     * extra.
     */
    @State public int badgeId;
    /**
     * Header model from the intent, kept so hideProgress can paint the header before detail data
     * arrives. It is null when the intent carried none.
     */
    @State public GradientConfig badgeDetailHeadViewModel;

    public BadgeDetailPresenter presenter;
    /**
     * Assigned in initDependencies; onItemClick takes its fallback privacy-policy and terms-of-use
     * URLs from it.
     */
    public AppInternalConfig config;

    /**
     * Created in hideProgress. showDetail and hasItems dereference it, so they depend on
     * hideProgress having run.
     */
    public BadgeDetailAdapter adapter;
    public RecyclerView recyclerView;
    public CircleImageView profileView;
    public ImageView backgroundView;
    public TextView employeeNameView;
    public TextView employeeTitleView;
    public Button exitButton;
    public RelativeLayout headerLayout;

    /**
     * Converts the caller's header model with GradientConfig.build before storing it as a
     * parcelable extra. The two key strings must match the ones onInit reads.
     */
    public static Intent createIntent(
            Context context,
            int badgeId,
            BaseConfigHolder headerModel) {

        GradientConfig header = GradientConfig.build(headerModel);
        return new Intent(context, BadgeDetailActivity.class)
                .putExtra("extra_badge_id", badgeId)
                .putExtra("extra_badge_header_model", header);
    }

    /**
     * The model must really be a BadgeDetailHeaderParam, or this cast throws ClassCastException.
     * Runs once from the cached model and again from showDetail, so each branch below sets or
     * clears what an earlier bind may have left.
     */
    public final void bindHeader(GradientConfig headerModel) {
        BadgeDetailHeaderParam header = (BadgeDetailHeaderParam) headerModel;

        String backgroundImageUrl = header.backgroundImageUrl;
        String backgroundImageUrlChecksum = header.backgroundImageUrlChecksum;
        String backgroundColor = header.backgroundColor;
        boolean needGradient = header.showGradient;

        // An image needs both a URL and a checksum. The checksum becomes Glide's cache signature,
        // so a new checksum forces a fresh load even when the URL is unchanged.
        if (backgroundImageUrl != null && backgroundImageUrlChecksum != null) {
            try {
                com.bumptech.glide.signature.ObjectKey signature = new com.bumptech.glide.signature.ObjectKey(backgroundImageUrlChecksum);
                Glide.with(this)
                        .applyDefaultRequestOptions(RequestOptions.signatureOf(signature))
                        .load(backgroundImageUrl)
                        .into(backgroundView);
            } catch (Exception e) {
                // A failed load request is only logged, so the photo, texts and colors below still
                // bind.
                timber.log.Timber.w(e);
            }
        } else if (!TextUtils.isEmpty(backgroundColor)) {
            int color = app.usher.AppHelper.parseColor(backgroundColor);
            backgroundView.setBackgroundColor(color);

            // The gradient overlay is drawn over the solid color only when the model asks for it.
            // Clearing the drawable otherwise removes an overlay left by an earlier bind.
            if (needGradient) {
                backgroundView.setImageResource(DrawableRes.gradient_overlay);
            } else {
                backgroundView.setImageDrawable(null);
            }
        } else {
            // With neither an image nor a color, the background keeps whatever it showed before
            // and only an error is logged.
            String message = "Invalid Background Color.";
            timber.log.Timber.e(message, new Object[0]);
        }

        String photoChecksum = header.profilePhotoChecksum;
        String employeeNameInitial = header.employeeNameInitial;
        String profilePhotoUrl = header.profilePhotoUrl;

        // An initials avatar is shown only when the photo checksum is empty or null. Failing that,
        // a non-null checksum with a non-empty URL loads the photo, and any other combination
        // leaves the profile view untouched.
        if (TextUtils.isEmpty(photoChecksum) && employeeNameInitial != null) {
            int backgroundResId = DrawableRes.img_empty_detail_person;
            profileView.setImageDrawable(AvatarLoader.createInitialsDrawable(this,
                    employeeNameInitial, backgroundResId));
        } else if (photoChecksum != null && !TextUtils.isEmpty(profilePhotoUrl)) {
            try {
                Glide.with(this)
                        .applyDefaultRequestOptions(RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(photoChecksum)))
                        .load(profilePhotoUrl)
                        .into(profileView);
            } catch (Exception e) {
                timber.log.Timber.w(e);
            }
        }

        employeeNameView.setText(header.employeeFullName);
        employeeTitleView.setText(header.employeeTitle);

        String textColor = header.textColor;
        // For a light text color, the name turns black and the title takes the settings
        // description color; otherwise both use the parsed text color.
        int titleColor = app.usher.AppHelper.parseColor(textColor);
        if (app.usher.AppHelper.isLightColor(textColor)) {
            employeeNameView.setTextColor(getResources().getColor(ColorRes.black));
            titleColor = getResources().getColor(ColorRes.settings_description);
        } else {
            employeeNameView.setTextColor(titleColor);
        }
        employeeTitleView.setTextColor(titleColor);

        String headerTextColor = header.textColor;
        int color = app.usher.AppHelper.parseColor(headerTextColor);
        // The exit button follows the same light-color rule: it is tinted black for a light text
        // color and with the text color itself otherwise, then given the exit icon as background.
        ColorStateList tintList = app.usher.AppHelper.isLightColor(headerTextColor) ?
                ColorStateList.valueOf(getResources().getColor(ColorRes.black)) :
                ColorStateList.valueOf(color);
        exitButton.setBackgroundTintList(tintList);
        exitButton.setBackgroundResource(DrawableRes.icon_exit);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only on first creation; after recreation the @State fields already hold the restored id
        // and header.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            badgeId = intent.getIntExtra("extra_badge_id", Integer.MIN_VALUE);
            badgeDetailHeadViewModel = intent.getParcelableExtra("extra_badge_header_model");
        }

        Window window = getWindow();
        // A translucent status bar lets the window draw beneath it, which is why the header needs
        // the top margin set below.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Keep the header below the translucent status bar
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        // The status bar height comes from the platform's own dimen resource, looked up by name at
        // runtime.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        params.topMargin = getResources().getDimensionPixelSize(statusBarId);
    }

    /**
     * Reads recyclerView, so it depends on initViews having found the views. The cached header is
     * painted first so it shows before any detail data arrives.
     */
    @Override
    public void hideProgress() {
        if (badgeDetailHeadViewModel != null) {
            bindHeader(badgeDetailHeadViewModel);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, which
        // lets it skip a full relayout.
        recyclerView.setHasFixedSize(true);
        adapter = new BadgeDetailAdapter(this, this);
        recyclerView.setAdapter(adapter);

        int sdkVersion = Build.VERSION.SDK_INT;
        // Registers this activity on the shared-element enter transition; the listener callbacks
        // below do nothing.
        getWindow().getSharedElementEnterTransition().addListener(this);
    }

    @Override
    public void onTransitionStart(Transition transition) {}

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_badge_detail;
    }

    @Override
    public void initViews() {
        // Finds the header and list views. Tapping the profile photo opens photo upload; tapping
        // the background or the exit button closes the screen.
        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        backgroundView = (ImageView) findViewById(ViewIds.iv_badge_background);
        profileView = (CircleImageView) findViewById(ViewIds.iv_profile_photo);
        employeeNameView = (TextView) findViewById(ViewIds.tv_employee_name);
        employeeTitleView = (TextView) findViewById(ViewIds.tv_employee_title);
        headerLayout = (RelativeLayout) findViewById(ViewIds.rl_employee_header_info);
        exitButton = (Button) findViewById(ViewIds.btn_exit);

        profileView.setOnClickListener(this::onProfilePhotoViewClicked);
        backgroundView.setOnClickListener(this::onBadgeBackgroundClicked);
        exitButton.setOnClickListener(this::onExitClicked);
    }

    @Override
    public BadgeDetailPresenter getComponent() {
        return presenter;
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public void onBackPressed() {
        // Back goes through close instead of the default finish, so the list is hidden and the
        // transition plays on the way out.
        close();
    }

    @Override
    public void showDetail(BaseEntity entity) {
        // The local shadows the @State field, so the header saved across recreation stays the one
        // taken from the intent.
        GradientConfig badgeDetailHeadViewModel =
                GradientConfig.build(((BadgeDetailModel) entity).headViewModel);
        bindHeader(badgeDetailHeadViewModel);

        List<ActionType> attributeModels = ((BadgeDetailModel) entity).attributeModels;
        // The item list is replaced outright, which is why a full notifyDataSetChanged follows
        // rather than a ranged update.
        adapter.items = attributeModels;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasItems() {
        // True as soon as any attribute row is loaded; depends on the adapter made in
        // hideProgress.
        return adapter.getItemCount() > 0;
    }

    public void onBadgeBackgroundClicked(View view) {
        close();
    }

    public void onExitClicked(View view) {
        close();
    }

    public void onProfilePhotoViewClicked(View view) {
        // Opens photo upload for this screen's badge id.
        Intent intent = UploadProfilePhotoActivity.createIntent(this, badgeId);
        startActivity(intent);
    }

    @Override
    public void onItemClick(ActionType viewModel) {
        // The attribute's own value is the link opened with ACTION_VIEW; only an empty or null
        // value falls back to a config URL.
        String url = ((BadgeDetailAttributeModel) viewModel).value;
        if (TextUtils.isEmpty(url)) {
            // Without an own URL, attribute 12 opens the privacy policy, any other the terms of use
            int attributeId = ((BadgeDetailAttributeModel) viewModel).attributeId;
            url = attributeId == 12 ?
                    config.urlPrivacyPolicy() :
                    config.urlTermsOfUse();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(ActionType viewModel) {
        // The dialog ignores back and outside touches, so it closes only through its two buttons,
        // and only the positive one asks the presenter to delete.
        Drawable icon = AvatarLoader.getDrawable(this, DrawableRes.icon_alert_trash);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.icon(icon);
        dialogBuilder.limitIconToDefaultSize();
        dialogBuilder.title(StringIds.dialog_title_delete_badge_one);

        String message = getString(StringIds.dialog_content_badge_deletion);
        StringFormatter formatter = new StringFormatter(message);
        // Binds the key recover_badges in the message to the recover_badges string, styled bold.
        formatter.put("recover_badges", getString(StringIds.recover_badges),
                StringFormatter.Style.BOLD);
        dialogBuilder.content(formatter.build());
        dialogBuilder.positiveText(StringIds.delete);
        dialogBuilder.positiveColor(getResources().getColor(ColorRes.color_primary));
        dialogBuilder.onPositive((dialogInterface, dialogActionType) ->
                getComponent().deleteBadge());
        dialogBuilder.negativeText(StringIds.cancel);
        dialogBuilder.negativeColor(getResources().getColor(ColorRes.color_primary));
        dialogBuilder.show();
    }

    @Override
    public void onDismissed() {
        close();
    }

    @Override
    public void initDependencies() {
        // Builds the presenter by hand from the application component and throws
        // NullPointerException when that component has not been set yet.
        ActivityModule module = new ActivityModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(module, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // DoubleCheck caches the first value, so the view made by the factory around this
        // activity's module is created once.
        javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new BadgeDetailActivityFactory(module));
        AppComponent component = appComponent;
        AppInternalConfig internalConfig = component.appInternalConfig();
        Preconditions.checkNotNull(internalConfig, "Cannot return null from a non-@Nullable component method");
        // Stored for onItemClick's fallback URLs.
        config = internalConfig;
        BadgeDetailPresenter.View detailView = (BadgeDetailPresenter.View) viewProvider.get();
        TaskExecutor executor = component.taskExecutorProvider.get();
        ConfigMarker marker = component.configMarkerProvider.get();
        ItemOutcomeUseCase outcomeUseCase = component.itemOutcomeUseCase();
        RequestCallback requestCallback = component.requestCallbackProvider.get();
        TaskExecutor refreshExecutor = component.taskExecutorProvider.get();
        ConfigMarker refreshMarker = component.configMarkerProvider.get();
        UsherCodeSource2 codeSource = component.usherCodeSource();
        DeviceItemLookup deviceLookup = component.deviceItemLookup();
        // A TotpRefreshPresenter and a BadgeDetailMapper go into the ReauthenticatingLoader,
        // together with an executor and a marker fetched separately from the ones given to the
        // refresh presenter.
        TotpRefreshPresenter refreshPresenter = new TotpRefreshPresenter(requestCallback, refreshExecutor,
                refreshMarker, codeSource, deviceLookup);
        Tagged2 tagged = component.tagged2Provider.get();
        ModelMapper modelMapper = new ModelMapper();
        BadgeDetailMapper detailMapper = new BadgeDetailMapper(tagged, modelMapper);
        ActionValidator validator = new ActionValidator();
        ReauthenticatingLoader detailLoader = new ReauthenticatingLoader(executor, marker, outcomeUseCase,
                refreshPresenter, detailMapper, validator);
        Preconditions.checkNotNull(detailLoader, "Cannot return null from a non-@Nullable component method");
        SaveSettingUseCase deleteUseCase = component.saveSettingUseCase();
        Preconditions.checkNotNull(deleteUseCase, "Cannot return null from a non-@Nullable component method");
        // The loader and SaveSettingUseCase become the presenter's two dependencies, next to the
        // view from the factory.
        presenter = new BadgeDetailPresenter(detailView, detailLoader, deleteUseCase);
    }

    /**
     * The validate button's click, as the detail list's listener gets it.
     */
    @Override
    public void onValidateClick() {
        openBadgeValidation();
    }

    @Override
    public void openBadgeValidation() {
        // Starts validation for this screen's badge id. It is reached from the list's validate
        // click and may also be called directly as part of the presenter's view.
        startActivity(BadgeValidationActivity.createIntent(this, badgeId));
    }

    @Override
    public void onDeleted() {
        // Sets result code 1001 for the launching screen before closing.
        setResult(1001);
        close();
    }

    public final void close() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Hides the list and centers the title, then finishAfterTransition lets any return
        // shared-element transition play before the activity finishes.
        recyclerView.setVisibility(View.GONE);
        employeeTitleView.setGravity(Gravity.CENTER);
        finishAfterTransition();
    }

    /**
     * Holds this activity for BadgeDetailActivityFactory, which initDependencies uses to obtain
     * the presenter's view.
     */
    public static class ActivityModule {

        public final BadgeDetailActivity activity;

        public ActivityModule(BadgeDetailActivity activity) {
            this.activity = activity;
        }
    }
}
