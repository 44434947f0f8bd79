/*
 * Loads the device list through DeviceListMapper on resume or refresh and fills a
 * ManageDeviceFragment's grouped adapter. loadDevices and refreshDevices differ only in setting
 * includeRevoked to false or true before execute. showDevices casts the view to
 * ManageDeviceFragment, so the view passed in must be one.
 */
package com.ralrerix.usher;

import android.view.View;

import app.usher.ManageDeviceFragment;
import app.usher.DeviceListMapper;
import app.usher.AbstractRule;
import app.resources.StringIds;
import app.device.list.DeviceGroupAdapter;
import app.device.list.DeviceModelAdapter;

import com.xwray.groupie.Section;

import java.util.List;

public class ManageDevicePresenter extends BasePresenter {
  public final ManageDeviceView view;
  public final DeviceListMapper useCase;

  public interface ManageDeviceView extends PresenterView {

  }

  public ManageDevicePresenter(ManageDeviceView view,
      DeviceListMapper useCase) {
    super(view, useCase);
    this.view = view;
    this.useCase = useCase;
  }

  @Override
  public void resume() {
    loadDevices();
  }

  public void loadDevices() {
    useCase.includeRevoked = false;
    useCase.execute(new DevicesSubscriber());
  }

  public class DevicesSubscriber extends SingleCallback {

    @Override
    public void onSuccess(Object o) {
      List abstractRules = (List) o;
      showDevices(abstractRules);
    }
  }

  /**
   * An empty list shows the empty badge and hides the list. Otherwise the first rule is removed
   * from the given list and shown alone under the this-device header, and any rules left go under
   * other-devices. With three rules, one goes to the first section and two to the second; with one
   * rule, the second section is not added. The adapter is cleared first so a refresh does not
   * duplicate rows.
   */
  public final void showDevices(List<AbstractRule> rules) {
    if (rules.size() == 0) {
      ((ManageDeviceFragment) view).emptyBadgeView.setVisibility(View.VISIBLE);
      ((ManageDeviceFragment) view).deviceList.setVisibility(View.GONE);
      ((ManageDeviceFragment) view).refreshLayout.setRefreshing(false);
      ((ManageDeviceFragment) view).loadingView.setVisibility(View.GONE);
    } else {
      AbstractRule thisDevice = rules.remove(0);

      ((ManageDeviceFragment) view).emptyBadgeView.setVisibility(View.GONE);
      ((ManageDeviceFragment) view).deviceList.setVisibility(View.VISIBLE);
      ((ManageDeviceFragment) view).adapter.clear();
      ((ManageDeviceFragment) view).loadingView.setVisibility(View.GONE);
      ((ManageDeviceFragment) view).refreshLayout.setRefreshing(false);

      Section thisDeviceSection = new Section(
          new DeviceGroupAdapter(StringIds.this_device));
      thisDeviceSection.add(
          new DeviceModelAdapter(thisDevice, ((ManageDeviceFragment) view).getActivity()));
      ((ManageDeviceFragment) view).adapter.add(thisDeviceSection);

      if (rules.size() > 0) {
        Section otherDevicesSection = new Section(
            new DeviceGroupAdapter(StringIds.other_devices));
        for (AbstractRule rule : rules) {
          otherDevicesSection.add(
              new DeviceModelAdapter(rule, ((ManageDeviceFragment) view).getActivity()));
        }
        ((ManageDeviceFragment) view).adapter.add(otherDevicesSection);
      }
    }
  }

  public void refreshDevices() {
    useCase.includeRevoked = true;
    useCase.execute(new DevicesSubscriber());
  }
}
