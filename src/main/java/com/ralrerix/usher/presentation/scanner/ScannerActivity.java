/*
 * Runs the barcode scanner screen. It asks for camera permission through RxPermissions and adds
 * the scanner fragment once access is granted. That fragment sends results back through two
 * callbacks, one for Google Vision barcodes and one for ZXing results. Each result is reduced to
 * its raw text plus a type label and passed to ConsumeDataActivity with request code 1; an OK
 * reply from that screen closes the scanner with OK as well. The flag fragmentShown is shared by
 * onResume, the permission handler and showScannerFragment, so the fragment is added at most once
 * and a revoked permission is requested again.
 */
package com.ralrerix.usher.presentation.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ralrerix.usher.ConsumeDataActivity;
import com.ralrerix.usher.ScanHistoryListActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.badge.scanner.ScannerHostFragment;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.MenuRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.core.util.rx.ScanErrorHandlers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ScannerActivity extends AppCompatActivity implements ScannerHostFragment.ScannerCallback {

  /**
   * Becomes true as soon as the scanner fragment transaction is committed and is never reset here;
   * onResume reads it to tell "not yet shown" apart from "shown but permission since revoked".
   */
  public boolean fragmentShown;
  /**
   * Holds the running permission request so onDestroy can dispose it if it is still active.
   */
  public Disposable scanSubscription;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutRes.activity_scanner);

    Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    toolbar.setNavigationOnClickListener(this::onNavigationBackClicked);

    if(Build.VERSION.SDK_INT >= 25) {
      // application short cut must be set under SDK 7.1 or after. If we call the method report
      // short cut used in SDK lower than Android 7.1, it will cause crash.
      getShortcutManager().reportShortcutUsed("short_cut_id_scanner");
    }

    // The permission result, not onCreate, decides whether the scanner fragment appears, so
    // nothing is scanned before access is granted.
    requestCameraPermission();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuRes.menu_short_cuts, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (scanSubscription != null && !scanSubscription.isDisposed()) {
      scanSubscription.dispose();
    }
  }

  /**
   * Converts a Google Vision result to a type label by comparing the integer format against each
   * Barcode constant in turn. UPC-A is reported as "EAN13" and ITF as "ITF14". Any other format is
   * logged and sent as "UNKNOWN", so every scan still opens the consume screen.
   */
  @Override public void onScanResult(me.dm7.barcodescanner.vision.Result scanResult) {
    Barcode barcode = scanResult.barcode;
    String codeValue = barcode.rawValue;
    String codeType;

    int format = barcode.format;

    if (Barcode.CODE_128 == format) {
      codeType = "CODE128";
    } else if (Barcode.CODE_39 == format) {
      codeType = "CODE39MOD43";
    } else if (Barcode.QR_CODE == format) {
      codeType = "QR";
    } else if (Barcode.CODE_93 == format) {
      codeType = "CODE93";
    } else if (Barcode.AZTEC == format) {
      codeType = "AZTEC";
    } else if (Barcode.DATA_MATRIX == format) {
      codeType = "DATAMATRIX";
    } else if (Barcode.CODABAR == format) {
      codeType = "CODABAR";
    } else if (Barcode.EAN_13 == format) {
      codeType = "EAN13";
    } else if (Barcode.EAN_8 == format) {
      codeType = "EAN8";
    } else if (Barcode.ITF == format) {
      codeType = "ITF14";
    } else if (Barcode.UPC_A == format) {
      codeType = "EAN13";
    } else if (Barcode.UPC_E == format) {
      codeType = "UPC-E";
    } else if (Barcode.PDF417 == format) {
      codeType = "PDF417";
    } else {
      Log.d("Barcode ", "Unknown Barcode");
      codeType = "UNKNOWN";
    }

    openConsumeData(codeValue, codeType);
  }

  /**
   * Same mapping as the Vision callback, but for ZXing's BarcodeFormat enum, which adds MAXICODE,
   * RSS_14, RSS_EXPANDED and UPC_EAN_EXTENSION. For example, a ZXing UPC_A result reaches
   * openConsumeData with the type "EAN13".
   */
  @Override public void onScanResult(Result result) {
    String codeValue = result.getText();
    String codeType;

    BarcodeFormat format = result.getBarcodeFormat();

    if (BarcodeFormat.CODE_128.equals(format)) {
      codeType = "CODE128";
    } else if (BarcodeFormat.CODE_39.equals(format)) {
      codeType = "CODE39MOD43";
    } else if (BarcodeFormat.QR_CODE.equals(format)) {
      codeType = "QR";
    } else if (BarcodeFormat.CODE_93.equals(format)) {
      codeType = "CODE93";
    } else if (BarcodeFormat.AZTEC.equals(format)) {
      codeType = "AZTEC";
    } else if (BarcodeFormat.DATA_MATRIX.equals(format)) {
      codeType = "DATAMATRIX";
    } else if (BarcodeFormat.CODABAR.equals(format)) {
      codeType = "CODABAR";
    } else if (BarcodeFormat.EAN_13.equals(format)) {
      codeType = "EAN13";
    } else if (BarcodeFormat.EAN_8.equals(format)) {
      codeType = "EAN8";
    } else if (BarcodeFormat.ITF.equals(format)) {
      codeType = "ITF14";
    } else if (BarcodeFormat.UPC_A.equals(format)) {
      codeType = "EAN13";
    } else if (BarcodeFormat.UPC_E.equals(format)) {
      codeType = "UPC-E";
    } else if (BarcodeFormat.PDF_417.equals(format)) {
      codeType = "PDF417";
    } else if (BarcodeFormat.MAXICODE.equals(format)) {
      codeType = "MAXICODE";
    } else if (BarcodeFormat.RSS_14.equals(format)) {
      codeType = "RSS14";
    } else if (BarcodeFormat.RSS_EXPANDED.equals(format)) {
      codeType = "RSSEXPANDED";
    } else if (BarcodeFormat.UPC_EAN_EXTENSION.equals(format)) {
      codeType = "UPC_EAN_EXTENSION";
    } else {
      Log.d("BarcodeFormat ", "Unknown BarcodeFormat");
      codeType = "UNKNOWN";
    }

    openConsumeData(codeValue, codeType);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == ViewIds.action_pin_short_cut) {
      // The shortcut is built with only the id "short_cut_id_scanner", the same id that onCreate
      // reports as used. The broadcast PendingIntent with request code 0 is what the launcher
      // fires once the user confirms the pin.
      if(Build.VERSION.SDK_INT >= 26) {
        // Pinned shortcuts are only available on Android 8.0 and later.
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
          ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this, "short_cut_id_scanner").build();
          PendingIntent pinnedShortcutCallbackIntent =
            PendingIntent.getBroadcast(this, /* request code */0,
              shortcutManager.createShortcutResultIntent(pinShortcutInfo), /* flags */0);
          shortcutManager.requestPinShortcut(pinShortcutInfo, pinnedShortcutCallbackIntent.getIntentSender());
        }
      }
      // Returns true even when pinning is unsupported, so the tap is consumed and never reaches
      // the superclass.
      return true;
    }

    if (id == ViewIds.action_show_scanner_history) {
      Intent intent = ScanHistoryListActivity.createIntent(this);
      startActivity(intent);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem pinMenuItem = menu.findItem(ViewIds.action_pin_short_cut);
    MenuItem historyMenuItem = menu.findItem(ViewIds.action_show_scanner_history);

    // getShortcutManager is called only inside this API check, so the exception it throws below
    // API 25 cannot happen here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Pinned shortcuts are only available on Android 8.0 and later.
      boolean supported = getShortcutManager().isRequestPinShortcutSupported();
      pinMenuItem.setVisible(supported);
    } else {
      pinMenuItem.setVisible(false);
    }

    historyMenuItem.setVisible(true);

    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Request code 1 is the one openConsumeData uses. When the result is not OK, the scanner stays
   * open for another scan.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          // Data was consumed; pass the result back and close the scanner.
          setResult(Activity.RESULT_OK);
          finish();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onResume() {
    super.onResume();

    // Once the fragment is shown, a missing camera permission on resume means it was revoked, so
    // it is requested again. Before the fragment is shown, a permission found granted on resume
    // (for example after the user enabled it in app settings) adds the fragment directly.
    boolean shouldShowRequestPermissionRationale =
      fragmentShown && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;

    boolean showFragment =
      !fragmentShown && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

    if (shouldShowRequestPermissionRationale) {
      // The camera permission was revoked while the scanner was shown.
      requestCameraPermission();
    } else if (showFragment) {
      showScannerFragment();
    }
  }

  public void openConsumeData(String value, String barcodeType) {
    Intent intent = ConsumeDataActivity.createIntent(this, value, barcodeType);
    // The request code 1 is matched in onActivityResult to decide whether to finish with
    // RESULT_OK.
    startActivityForResult(intent, 1);
  }

  /**
   * Guarded by fragmentShown because both onResume and the permission callback may call it.
   * replace() swaps out anything already in the container rather than stacking another fragment.
   */
  public final void showScannerFragment() {
    if (!fragmentShown) {
      Fragment scannerFragment = new ScannerHostFragment();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(ViewIds.fragment_container, scannerFragment);
      transaction.commit();
      fragmentShown = true;
    }
  }

  public final void requestCameraPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    String[] permissions = {Manifest.permission.CAMERA};
    // ensureEach emits one Permission per requested name, which here is just CAMERA. Errors go to
    // the shared logging handler instead of crashing the stream.
    scanSubscription = Observable.just(RxPermissions.TRIGGER)
        .compose(rxPermissions.ensureEach(permissions))
        .subscribe(this::handlePermissionResult, ScanErrorHandlers.LOG_ERROR);
  }

  /**
   * Handles three outcomes. Granted shows the scanner. Denied while Android would still show a
   * rationale just closes the screen. Denied with no rationale (the user chose not to be asked
   * again) opens a dialog that cannot be dismissed by back or outside touch, so the user must
   * either go to settings or close the scanner.
   */
  public final void handlePermissionResult(Permission result) {
    if (result.granted) {
      // Permission was granted.
      showScannerFragment();
    } else if (result.shouldShowRequestPermissionRationale) {
      // Permission was denied, so close the scanner.
      finish();
    } else {
      // Offer to open the app settings screen.
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
      builder.cancelable(false);
      builder.canceledOnTouchOutside(false);
      builder.title(StringIds.dialog_title_camera_permission);
      builder.content(StringIds.dialog_content_camera_permission);
      builder.positiveText(StringIds.allow);
      builder.positiveColor(getResources().getColor(ColorRes.color_primary));
      builder.onPositive((dialog, action) -> {
        // Go to settings screen if user agreed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name points the system settings screen at this
        // app's details page, where the camera permission can be turned on.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
      });
      builder.negativeText(StringIds.deny);
      builder.negativeColor(getResources().getColor(ColorRes.color_primary));
      // Close the scanner if user denied.
      builder.onNegative((dialog, action) -> finish());
      builder.show();
    }
  }

  /**
   * Throws below API 25, where ShortcutManager does not exist, so callers must check the SDK level
   * before calling.
   */
  public final ShortcutManager getShortcutManager(){
    if(Build.VERSION.SDK_INT >= 25) {
      return getSystemService(ShortcutManager.class);
    } else {
      throw new RuntimeException("App Short Cut Not Supported");
    }
  }

  public void onNavigationBackClicked(View view) {
    finish();
  }

  /**
   * Builds the launch intent and stores extraVisibility under the key "extra_visibility".
   */
  public static Intent createIntent(Context context, int extraVisibility) {
    Intent intent = new Intent(context, ScannerActivity.class);
    intent.putExtra("extra_visibility", extraVisibility);
    return intent;
  }
}
