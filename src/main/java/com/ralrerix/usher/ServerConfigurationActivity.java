/*
 * A dialog-styled screen that asks the user to confirm a server URL passed in through its
 * launching intent. initDependencies builds a ConfirmServerUrlPresenter by hand from the
 * application component. Its view comes from a ServerConfigurationActivityProvider wrapped around
 * an ActivityHolder for this activity, and its ProcessingTask is built from the task executor,
 * scheduler holder and RemoveCertificateTask. The URL sits in a @State field so it survives
 * recreation. The positive button hands off to the presenter, and the negative button just closes
 * the screen.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evernote.android.state.State;

import dagger.internal.Preconditions;
import app.usher.di.AppComponent;
import app.usher.ProcessingTask;
import app.usher.SchedulerHolder;
import app.usher.ServerConfigurationActivityProvider;
import app.usher.RemoveCertificateTask;
import app.usher.TaskExecutor;
import app.base.ui.BaseInjectedActivity;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

public class ServerConfigurationActivity extends BaseInjectedActivity implements
    ConfirmServerUrlPresenter.ConfirmServerUrlView{

  /**
   * Holds the activity for the provider of the presenter's view.
   */
  public static class ActivityHolder {
    /**
     * Passed to ServerConfigurationActivityProvider, which gives the presenter its view.
     */
    public final ServerConfigurationActivity activity;

    public ActivityHolder(ServerConfigurationActivity activity) {
      this.activity = activity;
    }
  }

  /**
   * Key written by createIntent and read back in onInit.
   */
  private static final String EXTRA_SERVER_URL = "extra_server_url";

  public ImageView iconView;

  public TextView titleView;

  public TextView contentView;

  public Button positiveButton;

  public Button negativeButton;

  /**
   * The state library saves and restores this across recreation, which is why onInit reads the
   * intent only on first creation.
   */
  @State
  public String serverUrl;

  public ConfirmServerUrlPresenter presenter;

  @Override
  public void initDependencies() {
    ActivityHolder holder = new ActivityHolder(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // Fails before anything is built if the application component has not been set yet.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(holder, ActivityHolder.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    // The presenter's dependencies are wired by hand from the application component.
    ConfirmServerUrlPresenter.ConfirmServerUrlView view =
        (ConfirmServerUrlPresenter.ConfirmServerUrlView) dagger.internal.DoubleCheck.provider(
            new ServerConfigurationActivityProvider(holder)).get();
    SchedulerHolder schedulerHolder = appComponent.schedulerHolder();
    // Each component result is null-checked before it is used, so a broken binding fails here
    // rather than inside the presenter.
    Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
    TaskExecutor taskExecutor = appComponent.taskExecutor();
    Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
    RemoveCertificateTask serverDataStore = appComponent.serverDataStore();
    Preconditions.checkNotNull(serverDataStore, "Cannot return null from a non-@Nullable component method");
    // The use case and the view are the presenter's only collaborators, and the presenter is
    // stored for getComponent and the button handlers.
    ProcessingTask switchUseCase = new ProcessingTask(taskExecutor, schedulerHolder, serverDataStore);
    presenter = new ConfirmServerUrlPresenter(view, switchUseCase);
  }

  @Override
  public void setServerUrl(String url) {
    TextView contentView = this.contentView;
    String template = getString(StringIds.dialog_content_server_config);
    StringFormatter formatter = new StringFormatter(template);
    // The template's "server_url" entry is filled with the given URL in bold, so the URL stands
    // out inside the dialog text.
    formatter.put("server_url", url, StringFormatter.Style.BOLD);
    contentView.setText(formatter.build());
  }

  @Override
  public int getLayoutResId() {
    return LayoutRes.activity_dialog_with_title;
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  @Override
  public void onInit(Bundle savedState) {
    // On recreation the restored value is kept and the intent is not read again.
    if (savedState == null) {
      serverUrl = getIntent().getStringExtra(EXTRA_SERVER_URL);
    }
    // Resets the icon, title and button labels, so the views found in initViews must already be
    // set here.
    hideProgress();
  }

  @Override
  public void initViews() {
    iconView = (ImageView) findViewById(ViewIds.iv_icon);
    titleView = (TextView) findViewById(ViewIds.tv_title);
    contentView = (TextView) findViewById(ViewIds.tv_content);
    positiveButton = (Button) findViewById(ViewIds.btn_positive);
    // Each button is bound to its handler as soon as it is found.
    positiveButton.setOnClickListener(this::onPositiveClicked);
    negativeButton = (Button) findViewById(ViewIds.btn_negative);
    negativeButton.setOnClickListener(this::onNegativeClicked);
  }

  @Override
  public void hideProgress() {
    iconView.setImageResource(DrawableRes.icon_server);
    titleView.setText(StringIds.dialog_title_server_config);
    negativeButton.setText(StringIds.cancel);
    positiveButton.setText(StringIds.add);
  }

  @Override
  public ConfirmServerUrlPresenter getComponent() {
    // Null until initDependencies has run.
    return presenter;
  }

  @Override
  public String getServerUrl() {
    return serverUrl;
  }

  @Override
  public void onUrlRejected() {
    // The caller receives RESULT_OK and the screen closes.
    setResult(RESULT_OK);
    finish();
  }

  public void onPositiveClicked(View view) {
    // The activity does not validate the URL itself and leaves the submission to the presenter.
    getComponent().submitServerUrl();
  }

  public void onNegativeClicked(View view) {
    // No result is set, so the caller gets Android's default RESULT_CANCELED.
    finish();
  }

  /**
   * A null URL is stored as is and ends up in serverUrl.
   */
  public static Intent createIntent(Context context, String serverUrl) {
    Intent intent = new Intent(context, ServerConfigurationActivity.class);
    intent.putExtra(EXTRA_SERVER_URL, serverUrl);
    return intent;
  }
}
