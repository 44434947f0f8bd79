/*
 * Passes NDEF discovery intents on to ConsumeDataActivity. On first creation it shows a loading
 * fragment and reads a string payload from the first NDEF record when the device has an NFC
 * adapter, the action is NDEF discovered and hasIntentFlag returns false. It starts
 * ConsumeDataActivity with that payload if one was read, and finishes either way.
 */
package com.ralrerix.usher;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;

import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

import timber.log.Timber;

public class NfcDataProduceActivity extends PresenterActivity {
    /**
     * Stays null unless readFromIntent returns a value, and only then is ConsumeDataActivity
     * started.
     */
    public String payload;
    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            addFragment(ViewIds.fragment_container, new UsherLoadingDialogFragment());
            Intent intent = getIntent();
            boolean hasNfc =
                    (NfcAdapter.getDefaultAdapter(this) != null)
                            && (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()));
            if (hasNfc && !hasIntentFlag(intent)) {
                payload = readFromIntent(intent);
            }
            if (payload != null) {
                startActivity(ConsumeDataActivity.createIntent(this, payload));
            }
            finish();
        }
    }

    /**
     * Reads the payload of the first record of the first NDEF message in the intent.
     */
    private String readFromIntent(Intent intent) {
        try {
            Parcelable[] rawMsgs =
                    intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMsgs != null && rawMsgs.length > 0) {
                NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }
                NdefRecord[] records = msgs[0].getRecords();
                NdefRecord ndefRecord = records[0];
                // Only the first record of the first message is read, and its bytes are decoded
                // with the platform default charset; an empty record array or a wrong element type
                // throws into the catch, so the method returns null.
                return new String(ndefRecord.getPayload());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Adds rather than replaces, and commit schedules the transaction to run later rather than at
     * once.
     */
    public void addFragment(int containerId, androidx.fragment.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
