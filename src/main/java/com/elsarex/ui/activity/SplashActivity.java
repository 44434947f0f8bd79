/*
 * Splash screen that hands all routing decisions to a SplashPresenter and carries out its
 * callbacks. Loading starts in onCreate and starts again when the tutorial returns; the tutorial
 * is launched for a result with request code 1. The presenter then picks the welcome screen or the
 * main screen, and either choice finishes this activity.
 */
package com.elsarex.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralrerix.usher.SplashPresenter;
import com.ralrerix.usher.TutorialActivity;
import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.welcome.WelcomeUsherActivity;
import com.ralrerix.usher.world2014.R;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity implements SplashPresenter.SplashView {

  public SplashPresenter presenter;

  public SplashActivity() {
    // Built in the constructor, before onCreate, so startLoading in onCreate finds it ready; it is
    // handed this activity's lifecycle.
    presenter = new SplashPresenter(this, getLifecycle());
  }

  @Override
  public void startTutorialActivity() {
    startActivityForResult(TutorialActivity.createIntent(this), 1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    presenter.startLoading();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result code from the tutorial restarts loading; other request codes go to the base
    // class.
    if (requestCode == 1) {
      startPresenter();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void startPresenter() {
    presenter.startLoading();
  }

  @Override
  public void startWelcomeActivity() {
    startActivity(WelcomeUsherActivity.createIntent(this));
    // Finishing removes the splash from the back stack, so Back from the next screen does not
    // return here.
    finish();
  }

  @Override
  public void startUsherActivity() {
    startActivity(UsherActivity.createIntent(this));
    finish();
  }

  @Override
  public void showError(Throwable e) {
    Timber.e(e);
  }

  @Override
  public String getVersionName() {
    return "11.1.000.ui";
  }

  @Override
  public int getIconResId() {
    return -1;
  }

  @Override
  public void showTutorial() {
    startTutorialActivity();
  }

  @Override
  public void showWelcomeUi() {
    startWelcomeActivity();
  }

  @Override
  public void showUsherUi() {
    startUsherActivity();
  }
}
