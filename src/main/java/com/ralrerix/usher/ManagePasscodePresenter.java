/*
 * Loads passcode enrollment data through ScannerSettingsUseCase on resume or refresh and shows it
 * in a ManagePasscodeFragment, which the view must be for the casts to succeed. loadPasscodes sets
 * enabled to false and refreshPasscodes sets it to true before execute. The result pair carries a
 * Boolean in first and the enrollment list in second.
 */
package com.ralrerix.usher;

import android.view.View;

import app.usher.Pair2;
import app.usher.ManagePasscodeFragment;
import app.usher.EnrollmentState;
import app.usher.ScannerSettingsUseCase;
import app.badge.BadgeGroupItem;
import app.badge.BadgeItem;

import com.xwray.groupie.Section;

import java.util.List;

public class ManagePasscodePresenter extends BasePresenter {
  public final ManagePasscodeView view;
  public final ScannerSettingsUseCase useCase;

  public interface ManagePasscodeView extends PresenterView {

  }

  public ManagePasscodePresenter(ManagePasscodeView view,
      ScannerSettingsUseCase useCase) {
    super(view, useCase);
    this.view = view;
    this.useCase = useCase;
  }

  @Override
  public void resume() {
    loadPasscodes();
  }

  public void loadPasscodes() {
    useCase.enabled = false;
    useCase.execute(new PasscodesSubscriber());
  }

  public class PasscodesSubscriber extends SingleCallback {

    @Override
    public void onSuccess(Object o) {
      Pair2 result = (Pair2) o;
      showPasscodes(result);
    }
  }

  /**
   * A null or empty list shows the no-badge view. Otherwise the fragment's passcodeRequired takes
   * the pair's first value, and the cleared adapter gets one section whose header is built with
   * the list size. Three states, for example, give a header built with 3 and three BadgeItem rows.
   * The loading view is hidden only after the section is added.
   */
  public final void showPasscodes(Pair2<Boolean, List<EnrollmentState>> data) {
    if (data.second == null || data.second.size() == 0) {
      ((ManagePasscodeFragment) view).noBadgeView.setVisibility(View.VISIBLE);
      ((ManagePasscodeFragment) view).recyclerView.setVisibility(View.GONE);
      ((ManagePasscodeFragment) view).swipeRefresh.setRefreshing(false);
      ((ManagePasscodeFragment) view).loadingView.setVisibility(View.GONE);
    } else {
      ((ManagePasscodeFragment) view).noBadgeView.setVisibility(View.GONE);
      ((ManagePasscodeFragment) view).recyclerView.setVisibility(View.VISIBLE);
      ((ManagePasscodeFragment) view).adapter.clear();
      ((ManagePasscodeFragment) view).swipeRefresh.setRefreshing(false);
      ((ManagePasscodeFragment) view).passcodeRequired = data.first;
      List<EnrollmentState> passcodes = data.second;

      if (passcodes.size() > 0) {
        Section badgeSection = new Section(
            new BadgeGroupItem(((ManagePasscodeFragment) view).getActivity(), passcodes.size()));
        for (EnrollmentState state : passcodes) {
          badgeSection.add(new BadgeItem(state, ((ManagePasscodeFragment) view).getActivity()));
        }
        ((ManagePasscodeFragment) view).adapter.add(badgeSection);
      }
      ((ManagePasscodeFragment) view).loadingView.setVisibility(View.GONE);
    }
  }

  public void refreshPasscodes() {
    useCase.enabled = true;
    useCase.execute(new PasscodesSubscriber());
  }
}
