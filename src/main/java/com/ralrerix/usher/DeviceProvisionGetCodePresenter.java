/*
 * Drives the code screen. onLoad asks ScanResultLoader for the page index given by the fragment's
 * callback and shows the returned enrollment state and text as the locker icon. requestCode asks
 * DeviceSyncTask to resend a code for a device and tells the fragment's callback once it is sent.
 */
package com.ralrerix.usher;

import app.usher.DeviceSyncTask;
import app.usher.EnrollmentState;
import app.usher.Pair2;
import app.usher.ProvisionGetCodeFragment;
import app.usher.ScanResultLoader;

public class DeviceProvisionGetCodePresenter extends BasePresenter {

    public final View2 view;
    public final ScanResultLoader codeInteractor;
    public final DeviceSyncTask sender;

    public interface View2 extends PresenterView {
    }

    /**
     * onContentReady is called before the request is attached, so the view is updated even if the
     * request later fails.
     */
    public void requestCode(int deviceId){
        view.onContentReady();
        sender.deviceId=deviceId;
        sender.attach(new ResendCodeCallback());
    }

    public class ResendCodeCallback extends ErrorOnlyCallback{
        public ResendCodeCallback(){
            super();
        }
        @Override
        public void onComplete(){
            ((ProvisionGetCodeFragment)DeviceProvisionGetCodePresenter.this.view).getCallback().onCodeSent();
            showProgressView();
        }
    }

    public class CodeReceivedCallback extends SingleCallback {
        public CodeReceivedCallback(){
            super();
        }
        @Override
        public void onSuccess(Object p){
            // The pair must hold an EnrollmentState first and a String second; both go to
            // showLockerIcon in that order.
            Pair2 p2=(Pair2)p;
            View2 v=DeviceProvisionGetCodePresenter.this.view;
            ProvisionGetCodeFragment fragment=(ProvisionGetCodeFragment)v;
            EnrollmentState first=(EnrollmentState) p2.first;
            String second=(String) p2.second;
            fragment.showLockerIcon(first,second);
        }
    }

    @Override
    public void onLoad(){
        ScanResultLoader i=codeInteractor;
        i.pageIndex=((ProvisionGetCodeFragment)view).getCallback().getPageIndex();
        i.attach(new CodeReceivedCallback());
    }

    public DeviceProvisionGetCodePresenter(View2 view,ScanResultLoader codeInteractor,DeviceSyncTask sender){
        super(view,codeInteractor,sender);
        this.view=view;
        this.codeInteractor=codeInteractor;
        this.sender=sender;
    }
}
