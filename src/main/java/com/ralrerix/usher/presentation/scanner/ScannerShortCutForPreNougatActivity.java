/*
 * Answers a legacy "create shortcut" request from the launcher. It returns, as its activity
 * result, an intent carrying the shortcut name, its icon and the action intent the shortcut will
 * fire, then closes at once without showing any UI. On devices whose manufacturer string contains
 * "huawei", a different icon drawable is used.
 */
package com.ralrerix.usher.presentation.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.DrawableRes;
import app.resources.StringIds;

import java.util.Locale;

/** Returns a launcher shortcut that opens the scanner. */
public class ScannerShortCutForPreNougatActivity extends AppCompatActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent shortCutIntent = new Intent();
    // The shortcut only stores this action; whatever activity handles it is what opens when the
    // shortcut is tapped.
    shortCutIntent.setAction("com.ralrerix.usher.world2014.SCANNER_SHORT_CUT");
    Intent.ShortcutIconResource shortcutIconResource;
    if (isHuaweiDevice()) {
      shortcutIconResource = Intent.ShortcutIconResource.fromContext(this, DrawableRes.widget_scanner_without_icon);
    } else {
      shortcutIconResource = Intent.ShortcutIconResource.fromContext(this, DrawableRes.widget_scanner_with_icon);
    }

    Intent coverIntent = new Intent();
    coverIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortCutIntent);
    coverIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,/*name of shortCut*/getString(StringIds.scanner));
    coverIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource);

    setResult(Activity.RESULT_OK, coverIntent);
    finish();
  }

  public boolean isHuaweiDevice() {
    // Locale.ROOT keeps the lowercase conversion independent of the device language, so the
    // "huawei" match behaves the same everywhere.
    String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    return manufacturer.contains("huawei");
  }
}
