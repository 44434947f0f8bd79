/*
 * Shows the desktop pairing result screen and wires its presenter by hand in setupComponent from
 * the app-wide component. The presenter receives a view from PairingResultViewProvider and a
 * PairStatusTask built from the component's executor, scheduler holder and token cache.
 * createPresenter only returns the field that setupComponent fills, so it yields null if called
 * first. The hosting activity must implement Host, which supplies the login request and a
 * dismissal callback.
 */
package app.usher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.DesktopPairingResultPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

/**
 * Shows the result of pairing with the desktop.
 */
public class DesktopPairingResultFragment extends LayoutBaseFragment implements DesktopPairingResultPresenter.ResultView {

  public DesktopPairingResultPresenter presenter;

  public ImageView iconView;

  public TextView titleView;

  public TextView messageView;

  @Override
  public void setupComponent() {

    PresenterBuilder module = new PresenterBuilder(this);

    // A missing app component fails here with NullPointerException, before any dependency is
    // fetched.
    AppComponent appComponent2 = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent2 == null) {
      throw new NullPointerException();
    }
    dagger.internal.Preconditions.checkBuilderRequirement(module, PresenterBuilder.class);
    dagger.internal.Preconditions.checkBuilderRequirement(appComponent2, AppComponent.class);
    AppComponent appComponent = (AppComponent) appComponent2;

    // The DoubleCheck wrapper is dropped after this single get, so it caches nothing beyond this
    // call.
    DesktopPairingResultPresenter.ResultView view =
            (DesktopPairingResultPresenter.ResultView) dagger.internal.DoubleCheck.provider(new PairingResultViewProvider(module)).get();

     // Each component dependency is null-checked, so a missing binding fails here with
     // NullPointerException naming the component method.
     TaskExecutor taskExecutor = appComponent.getStateHolder();
     dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
     SchedulerHolder handler = appComponent.getRequestHandler();
     dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");

     BadgeSource badgeSource = appComponent.getTokenCache();
     dagger.internal.Preconditions.checkNotNull(badgeSource, "Cannot return null from a non-@Nullable component method");

    PairStatusTask getPairingStatusUseCase =
            new PairStatusTask(taskExecutor, handler, badgeSource);

     presenter = new DesktopPairingResultPresenter(view, getPairingStatusUseCase);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_desktop_pairing_confirmation;
  }

  @Override
  public BasePresenter createPresenter() {
    return presenter;
  }

  @Override
  public void bindViews(View view) {
    iconView = (ImageView) view.findViewById(R.id.iv_pairing_result_icon);
    titleView = (TextView) view.findViewById(R.id.tv_desktop_pairing_result_title);
    messageView = (TextView) view.findViewById(R.id.tv_desktop_pairing_confirm_message);
    view.findViewById(R.id.btn_done).setOnClickListener(new DoneClickListener(this));
  }

  /**
   * Throws ClassCastException if the activity does not implement Host, and returns null while the
   * fragment is detached.
   */
  public Host getPairingHost() {
    return (Host) getActivity();
  }

  public interface Host {
    JsonModel2 getLoginRequest();

    void onDismissed();

    /**
     * The notification the pairing result is for.
     */
    default NotificationPayload getNotification() {
      // The login request must also be a NotificationPayload, or this cast throws
      // ClassCastException.
      return (NotificationPayload) getLoginRequest();
    }
  }

  public static class PresenterBuilder {

    public final DesktopPairingResultFragment fragment;

    public PresenterBuilder(DesktopPairingResultFragment fragment) {
      this.fragment = fragment;
    }

  }

}
