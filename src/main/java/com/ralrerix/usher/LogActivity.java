/*
 * Displays the HTML log file log.html from the app cache directory in a WebView and scrolls to its
 * end after each load. The options menu reloads it, deletes it and reloads, or flips the boolean
 * preference named by pref_write_log_to_file, and onPrepareOptionsMenu shows that preference as
 * the item's checked state. loadLog is the one place that builds the file URL, so the file deleted
 * when clearing must match the path it uses.
 */
package com.ralrerix.usher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.res.ids.ChuckMenuIds;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class LogActivity extends AppCompatActivity {

  public WebView webView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.activity_log);

    webView = (WebView) findViewById(ViewIds.web_view);
    webView.setFocusable(false);
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The scroll runs 500 ms after onPageFinished instead of at once, posted on the WebView
        // itself.
        webView.postDelayed(() -> scrollToBottom(), 500);
      }
    });

    loadLog();
  }

  public void scrollToBottom() {
    // A y offset of 1000000000 is far beyond any likely page height, so the view ends up at the
    // bottom of the log.
    webView.scrollTo(0, 1000000000);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(ChuckMenuIds.menu_refresh, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == ViewIds.action_refresh) {
      loadLog();
      return true;
    } else if (id == ViewIds.action_clear) {
      File file = new File(getCacheDir(), "log.html");
      // A failed delete or a missing file is ignored, and the reload that follows shows whatever
      // the WebView renders for a missing file.
      file.delete();
      loadLog();
      return true;
    } else if (id == ViewIds.action_enable_log) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      String key = getString(StringIds.pref_write_log_to_file);
      boolean isEnabled = !prefs.getBoolean(key, false);
      prefs.edit().putBoolean(key, isEnabled).apply();
      item.setCheckable(isEnabled);
      // Invalidating makes the framework call onPrepareOptionsMenu again, which sets the checked
      // state from the preference just saved.
      invalidateOptionsMenu();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem item = menu.findItem(ViewIds.action_enable_log);
    boolean isEnabled = PreferenceManager.getDefaultSharedPreferences(this)
        .getBoolean(getString(StringIds.pref_write_log_to_file), false);
    item.setChecked(isEnabled);
    return super.onPrepareOptionsMenu(menu);
  }

  public final void loadLog() {
    String path = "file:///" + new File(getCacheDir(), "log.html").getAbsolutePath();
    webView.loadUrl(path);
  }
}
