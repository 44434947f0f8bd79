/*
 * Drives the phone-enrolment screen in two steps. onLoad loads country data for the device's
 * country and the host value and hands the pair to the fragment. submitPhoneNumber uploads the
 * number with a badge id and, on completion, shows the number through the host activity. The view
 * must be an EnrollPhoneFragment whose activity implements EnrollPhoneHost.
 */
package com.ralrerix.usher;

import app.usher.BadgeUploadTask;
import app.usher.CountryPickerLoader;
import app.usher.EnrollPhoneFragment;
import app.usher.Pair2;

public class DeviceProvisionEnrollPhonePresenter extends BasePresenter {

    public final View2 view;
    public final BadgeUploadTask enrollInteractor;
    public final CountryPickerLoader phoneInteractor;

    /**
     * The phone number goes into the task's computerGuid field; both fields are set before the
     * callback is attached.
     */
    public void submitPhoneNumber(int badgeId, String phoneNumber){
        enrollInteractor.computerGuid=phoneNumber;
        enrollInteractor.badgeId=badgeId;
        enrollInteractor.attach(new EnrollErrorCallback(phoneNumber));
    }


    public class EnrollErrorCallback extends ErrorOnlyCallback{

        public final String phoneNumber;
        /**
         * In this callback showProgress maps to hideProgressView, while onComplete ends with
         * showProgressView.
         */
        @Override
        public void showProgress(){hideProgressView();}

        @Override
        public void onComplete(){
            View2 v=DeviceProvisionEnrollPhonePresenter.this.view;
            EnrollPhoneFragment fragment=(EnrollPhoneFragment)v;
            EnrollPhoneFragment.EnrollPhoneHost host1=(EnrollPhoneFragment.EnrollPhoneHost)fragment.getActivity();
            String phone=this.phoneNumber;
            host1.showMessage(phone);
            showProgressView();
        }

        public EnrollErrorCallback(String phoneNumber){
            super();
            this.phoneNumber=phoneNumber;
        }

    }

    public class EnrollSuccessCallback extends SingleCallback{

        public EnrollSuccessCallback(){
            super();
        }

        @Override
        public void onSuccess(Object p){
            Pair2 p2=(Pair2)p;
            View2 v=DeviceProvisionEnrollPhonePresenter.this.view;
            EnrollPhoneFragment fragment=(EnrollPhoneFragment)v;

            fragment.onCountriesLoaded(p2);

        }

    }
    @Override
    public void onLoad(){
        // The device country goes into query and the host value into page before the callback is
        // attached; the result must be a Pair2.
        CountryPickerLoader i=phoneInteractor;
        EnrollPhoneFragment fragment=(EnrollPhoneFragment)view;
        String deviceCountry=fragment.getDeviceCountry();
        int hostValue=fragment.getHostValue();
        i.query=deviceCountry;
        i.page=hostValue;
        i.attach(new EnrollSuccessCallback());

    }

    public DeviceProvisionEnrollPhonePresenter(View2 view,BadgeUploadTask enrollInteractor,CountryPickerLoader phoneInteractor){
        super(view,enrollInteractor,phoneInteractor);
        this.view= view;
        this.enrollInteractor=enrollInteractor;
        this.phoneInteractor=phoneInteractor;
    }

    public interface View2 extends PresenterView {
    }
}
