/*
 * Fragment that shows a valid code-validation result. It inflates the valid-result layout, binds
 * the profile and badge views, and lets the result presenter fill them through alias fields. An
 * add-to-contacts button builds a contact insert-or-edit intent from the host's employee info and
 * the profile photo, and swaps its image while pressed. setupComponent creates the presenter that
 * createPresenter returns, so createPresenter yields null unless setupComponent ran first.
 */
package app.usher;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.badge.model.Badge;
import app.badge.model.BadgeEntity;
import app.badge.model.Settings2;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.presenter.LayoutBaseFragment;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.UsherCodeValidationResultPresenter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import app.usher.di.AppComponent;

public class UsherCodeValidationFragment extends LayoutBaseFragment implements UsherCodeValidationResultPresenter.ResultView {

    public UsherCodeValidationResultPresenter validationPresenter;
    public ImageView profilePhoto;
    public TextView employeeName;
    public TextView employeeTitle;
    public ImageView badgeBackground;
    public ImageView orgIcon;
    public TextView badgeName;
    /**
     * The same views under the names the result presenter fills them by.
     */
    public TextView badgeTitleView;
    public TextView primaryTextView;
    public TextView secondaryTextView;
    public ImageView backgroundView;
    public ImageView logoView;
    public ImageView photoView;

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_usher_code_validation_valid;
    }

    /**
     * Each alias is set from a freshly bound view, so the presenter-facing fields and the
     * originals reference the same widgets.
     */
    @Override
    public void bindViews(View root) {
        profilePhoto = (ImageView) root.findViewById(ViewIds.iv_profile_photo);
        employeeName = (TextView) root.findViewById(ViewIds.tv_employee_name);
        employeeTitle = (TextView) root.findViewById(ViewIds.tv_employee_title);
        badgeBackground = (ImageView) root.findViewById(ViewIds.iv_badge_background);
        orgIcon = (ImageView) root.findViewById(ViewIds.iv_org_icon);
        badgeName = (TextView) root.findViewById(ViewIds.tv_badge_name);
        badgeTitleView = badgeName;
        primaryTextView = employeeName;
        secondaryTextView = employeeTitle;
        backgroundView = badgeBackground;
        logoView = orgIcon;
        photoView = profilePhoto;
        // The button gets both listeners; the touch handler returns false, so the click still
        // reaches onAddToContactsClick after the pressed image shows.
        root.findViewById(ViewIds.iv_add_to_contacts).setOnClickListener(this::onAddToContactsClick);
        root.findViewById(ViewIds.iv_add_to_contacts).setOnTouchListener(this::onAddToContactsTouch);
    }

    /**
     * Captures the on-screen profile photo through the drawing cache, which is enabled only for
     * this call and disabled again before the intent starts.
     */
    public void onAddToContactsClick(View v) {
        profilePhoto.setDrawingCacheEnabled(true);
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType("vnd.android.cursor.item/person");
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        // Each setType replaces the previous one, so the intent goes out with the raw contact item
        // type.
        intent.setType(ContactsContract.RawContacts.CONTENT_ITEM_TYPE);
        // The host activity must implement ValidationHost, since getEmployeeInfo casts it, and the
        // result is cast again to BadgeEntity.
        BadgeEntity infoBean = (BadgeEntity) getEmployeeInfo();

        intent.putExtra(ContactsContract.Intents.Insert.NAME, infoBean.displayName);
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, infoBean.department);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, infoBean.badgeCode);
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, infoBean.imageUrl);
        ArrayList<ContentValues> data = new ArrayList<>();
        ContentValues row = new ContentValues();
        row.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        Bitmap myBitmap = profilePhoto.getDrawingCache();
        byte[] croppedImageData = null;
        try {
            if (null != myBitmap) {
                // The photo is compressed to JPEG at quality 60; if the cache holds no bitmap or
                // compression throws, the photo row carries null instead.
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bao);
                croppedImageData = bao.toByteArray();
                bao.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        row.put(ContactsContract.CommonDataKinds.Photo.PHOTO, croppedImageData);
        data.add(row);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        profilePhoto.setDrawingCacheEnabled(false);
        startActivity(intent, null);
    }

    /**
     * Shows the pressed image while a finger is down or moving, and restores the normal one on
     * release or cancel; other actions leave it unchanged.
     */
    public boolean onAddToContactsTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                ImageView b = (ImageView) v;
                b.setImageResource(DrawableRes.btn_add_to_contacts_on_touch);
                b.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ImageView b = (ImageView) v;
                b.setImageResource(DrawableRes.btn_add_to_contacts);
                b.invalidate();
                break;
            }
            default:
                break; // No action
        }
        return false;
    }

    /**
     * Wires the presenter by hand: the module wraps this fragment, the app-wide component must
     * already exist, and the view comes from a double-checked provider.
     */
    @Override
    public void setupComponent() {
        PresenterModule presenterModule = new PresenterModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        // A null application component stops setup here with a NullPointerException, before any
        // presenter is created.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new ValidationViewProvider(presenterModule));
        // The view handed to the presenter comes from the provider and is cast to ResultView; the
        // provider is used once and not kept.
        validationPresenter = new UsherCodeValidationResultPresenter((UsherCodeValidationResultPresenter.ResultView) viewProvider.get());
    }

    @Override
    public BasePresenter createPresenter() {
        return validationPresenter;
    }

    public Badge getEmployeeInfo() {
        return ((ValidationHost) getActivity()).getEmployeeInfo();
    }

    /**
     * Contract the host activity fulfils so the fragment can read the employee and badge data it
     * shows.
     */
    public interface ValidationHost {
        Badge getEmployeeInfo();
        Settings2 getBadgeInfo();
    }

    /**
     * Carries this fragment into the view provider built in setupComponent.
     */
    public static class PresenterModule {
        public final UsherCodeValidationFragment fragment;

        public PresenterModule(UsherCodeValidationFragment fragment) {
            this.fragment = fragment;
        }
    }
}
