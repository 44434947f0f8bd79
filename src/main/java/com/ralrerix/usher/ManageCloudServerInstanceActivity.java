/*
 * Runs a cloud backup or restore screen. It takes backup mode from the launching intent and opens
 * the Google sign-in screen from onStart unless it was already requested. After a successful
 * sign-in it builds a Drive client scoped to app data and asks the presenter to load the account.
 * initDependencies wires the presenter by hand from the app component and several use cases. The
 * finishing methods end the activity with RESULT_OK or one of the codes 123 to 126, and some
 * choose between codes by checking connectivity at that moment.
 */
package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.evernote.android.state.State;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.apache.ApacheHttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.ralrerix.usher.feature.action.consumer.UsherLoadingDialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import dagger.internal.DoubleCheck;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import dagger.internal.Preconditions;
import app.usher.MainSchedulerProvider;
import app.usher.PresenterLifecycle;
import app.usher.di.AppComponent;
import app.usher.FavoriteLookupTask;
import app.usher.RemoveCertificateTask;
import app.usher.UpdateHostUseCase;
import app.usher.ErrorCodeException;
import app.usher.DriveClientFactory;
import app.usher.TaskExecutor;
import app.usher.SchedulerHolder;
import app.usher.ServerConfigLoader;
import app.usher.core.SessionMarkerFactory;
import app.usher.SessionMarker;
import app.usher.DataSource;
import app.usher.PayloadSendTask;
import app.resources.ViewIds;
import app.resources.StringIds;
import app.usher.ManageCloudServerErrorHandler;
import app.usher.CloudServerUpdateUseCase;
import app.usher.IsEnabledUseCase;
import app.base.ui.BaseInjectedActivity;
import app.usher.Markable;
import app.usher.LocationNotifier;
import app.usher.ActivityFieldFactory;
import app.usher.core.StringSourceTask;
import app.usher.core.ActivityViewFactory;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Provider;

public class ManageCloudServerInstanceActivity extends
    BaseInjectedActivity implements
    ManageCloudServerInstancePresenter.ManageCloudServerInstanceView {

  private static final int REQUEST_SIGN_IN = 1;
  private static final String EXTRA_BACKUP = "extra_backup";

  /**
   * onInit reads this extra, and it defaults to false, so an activity started from createIntent
   * runs in restore mode.
   */
  public static Intent createBackupIntent(Context context) {
    return new Intent(context, ManageCloudServerInstanceActivity.class)
        .putExtra(EXTRA_BACKUP, true);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, ManageCloudServerInstanceActivity.class);
  }

  /**
   * Only a fresh start reads the extra and adds the loading fragment. After recreation, backup is
   * left to the state saver, and the fragment manager keeps the fragment already in the container
   * instead of stacking a second one.
   */
  @Override
  public void onInit(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      backup = getIntent().getBooleanExtra(EXTRA_BACKUP, false);
      replaceFragment(ViewIds.fragment_container, new UsherLoadingDialogFragment());
    }
  }

  @State
  public boolean backup;

  /**
   * Set once the sign-in screen has been launched, so onStart does not launch it again.
   */
  @State
  public boolean signInRequested;

  /**
   * Built in initDependencies and returned by getComponent; the path, password, boolean-result and
   * sign-in callbacks dereference it, so it must exist before any of them run.
   */
  public ManageCloudServerInstancePresenter presenter;

  @Override
  public boolean hasToolbar() {
    return false;
  }

  /**
   * Builds the presenter graph by hand. Each use case takes its own instances from the component's
   * providers, while the three session-marker consumers share one SessionMarker because
   * DoubleCheck caches the first instance it creates.
   */
  @Override
  public void initDependencies() {
    ActivityModule activityModule = new ActivityModule(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // Fails fast when the application component is not yet set, before any factory captures it.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    Provider viewProvider = DoubleCheck.provider(new ActivityViewFactory(activityModule));
    Provider activityProvider = DoubleCheck.provider(new ActivityFieldFactory(activityModule));
    DriveClientFactory driveClientFactory = new DriveClientFactory(activityProvider);
    Provider sessionMarkerProvider = DoubleCheck.provider(new SessionMarkerFactory(driveClientFactory));
    ManageCloudServerInstancePresenter.ManageCloudServerInstanceView view =
        (ManageCloudServerInstancePresenter.ManageCloudServerInstanceView) viewProvider.get();
    AppComponent component = appComponent;

    TaskExecutor backupExecutor = component.taskExecutorProvider.get();
    SchedulerHolder backupThread = component.postExecutionThreadProvider.get();
    DataSource backupDataSource = component.dataSourceProvider.get();
    Markable backupMarkable = component.markableProvider.get();
    CloudServerUpdateUseCase backupUseCase =
        new CloudServerUpdateUseCase(backupExecutor, backupThread, backupDataSource, backupMarkable);
    Preconditions.checkNotNull(backupUseCase, "Cannot return null from a non-@Nullable component method");

    // The restore chain nests use cases: ServerConfigLoader and UpdateHostUseCase are built first
    // and handed to FavoriteLookupTask along with its own executor, thread, certificate task and
    // string value.
    TaskExecutor restoreExecutor = component.taskExecutorProvider.get();
    SchedulerHolder restoreThread = component.postExecutionThreadProvider.get();
    RemoveCertificateTask restoreCertificateTask = component.removeCertificateTask();
    String restoreValue = component.stringValueProvider.get();
    TaskExecutor loaderExecutor = component.taskExecutorProvider.get();
    SchedulerHolder loaderThread = component.postExecutionThreadProvider.get();
    LocationNotifier locationNotifier = component.locationNotifier();
    Markable loaderMarkable = component.markableProvider.get();
    ServerConfigLoader serverConfigLoader =
        new ServerConfigLoader(loaderExecutor, loaderThread, locationNotifier, loaderMarkable);
    TaskExecutor hostExecutor = component.taskExecutorProvider.get();
    SchedulerHolder hostThread = component.postExecutionThreadProvider.get();
    RemoveCertificateTask hostCertificateTask = component.removeCertificateTask();
    DataSource hostDataSource = component.dataSourceProvider.get();
    UpdateHostUseCase updateHostUseCase =
        new UpdateHostUseCase(hostExecutor, hostThread, hostCertificateTask, hostDataSource);
    FavoriteLookupTask restoreUseCase = new FavoriteLookupTask(restoreExecutor, restoreThread,
        restoreCertificateTask, restoreValue, serverConfigLoader, updateHostUseCase);
    Preconditions.checkNotNull(restoreUseCase, "Cannot return null from a non-@Nullable component method");

    // The verify, clear and check use cases take component.taskExecutor() and a new
    // MainSchedulerProvider each, rather than the post-execution thread provider used above.
    TaskExecutor verifyExecutor = component.taskExecutor();
    Preconditions.checkNotNull(verifyExecutor, "Cannot return null from a non-@Nullable component method");
    MainSchedulerProvider verifyScheduler = new MainSchedulerProvider();
    SessionMarker verifySessionMarker = (SessionMarker) sessionMarkerProvider.get();
    IsEnabledUseCase verifyUseCase =
        new IsEnabledUseCase(verifyExecutor, verifyScheduler, verifySessionMarker);

    TaskExecutor clearExecutor = component.taskExecutor();
    Preconditions.checkNotNull(clearExecutor, "Cannot return null from a non-@Nullable component method");
    MainSchedulerProvider clearScheduler = new MainSchedulerProvider();
    SessionMarker clearSessionMarker = (SessionMarker) sessionMarkerProvider.get();
    StringSourceTask clearUseCase =
        new StringSourceTask(clearExecutor, clearScheduler, clearSessionMarker);

    TaskExecutor checkExecutor = component.taskExecutor();
    Preconditions.checkNotNull(checkExecutor, "Cannot return null from a non-@Nullable component method");
    MainSchedulerProvider checkScheduler = new MainSchedulerProvider();
    SessionMarker checkSessionMarker = (SessionMarker) sessionMarkerProvider.get();
    PayloadSendTask checkUseCase =
        new PayloadSendTask(checkExecutor, checkScheduler, checkSessionMarker);

    presenter = new ManageCloudServerInstancePresenter(view, backupUseCase, restoreUseCase,
        verifyUseCase,
        clearUseCase,
        checkUseCase);
  }

  /**
   * The same selected path starts either flow, and the backup flag decides which, so an activity
   * launched from createIntent never reaches startBackup.
   */
  @Override
  public void onPathSelected(String directoryPath) {
    if (backup) {
      presenter.startBackup(directoryPath);
    } else {
      presenter.startRestore(directoryPath);
    }
  }

  @Override
  public void onPasswordEntered(String oidcPayload) {
    presenter.verifyPassword(oidcPayload);
  }

  /**
   * Ends the same way as handleError after logging: offline sets 125, online sets 126 through
   * finishWithResult(false).
   */
  @Override
  public void onSubscribe(ErrorCodeException exception) {
    timber.log.Timber.e(exception);
    if (!isNetworkAvailable()) {
      finishWithNoNetwork();
    } else {
      finishWithResult(false);
    }
  }

  @Override
  public PresenterLifecycle getComponent() {
    return presenter;
  }

  @Override
  public void handleError(Throwable error) {
    timber.log.Timber.e(error);
    if (!isNetworkAvailable()) {
      finishWithNoNetwork();
    } else {
      finishWithResult(false);
    }
  }

  /**
   * A missing ConnectivityManager or no active network counts as offline, while a network still
   * connecting counts as available and so yields the online result codes.
   */
  @SuppressLint("MissingPermission")
  public final boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager
        = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo =
        connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }

  @Override
  public void finishWithOk() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Always finishes with 126 and never checks the network, unlike restore errors.
   */
  @Override
  public void handleBackupError(Throwable error) {
    finishWithResult(false);
  }

  /**
   * Restore errors finish with 125 when offline and 123 when online.
   */
  @Override
  public void handleRestoreError(Throwable error) {
    finishOnNetworkResult();
  }

  /**
   * Online gives 124 and offline gives 125, decided at the moment of finishing.
   */
  @Override
  public void finishWithFailure() {
    setResult(isNetworkAvailable() ? 124 : 125);
    finish();
  }

  @Override
  public void finishWithSuccess() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * The value is ignored; any result moves the presenter on to clearData.
   */
  @Override
  public void onBooleanResult(Boolean aBoolean) {
    presenter.clearData();
  }

  /**
   * Example: finishWithResult(true) sets 123 and finishWithResult(false) sets 126; setResult has
   * to come before finish so the caller receives the code.
   */
  public final void finishWithResult(boolean restart) {
    setResult(restart ? 123 : 126);
    finish();
  }

  // Finishes with the restart result when online, otherwise reports the missing network
  public final void finishOnNetworkResult() {
    if (!isNetworkAvailable()) {
      finishWithNoNetwork();
    } else {
      finishWithResult(true);
    }
  }

  public final void finishWithNoNetwork() {
    setResult(125);
    finish();
  }

  /**
   * Stays null until a sign-in succeeds and createDriveService runs.
   */
  public Drive driveService;

  /**
   * Other request codes go to the superclass. A canceled sign-in or missing data finishes without
   * setResult, so the caller gets the default canceled result.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != REQUEST_SIGN_IN) {
      super.onActivityResult(requestCode, resultCode, data);
    } else if (resultCode == RESULT_OK && data != null) {
      // Turns the sign-in result into a task that yields the signed-in account
      // A null result and a failed status both become a failed task carrying a status, so every
      // failure reaches the error handler below. Only a passing status with a non-null account
      // gives a success task.
      Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
      // A Task success listener added without an executor runs on the main thread, so
      // createDriveService runs on the same thread as the failure handler.
      accountTask.addOnSuccessListener((OnSuccessListener<GoogleSignInAccount>) this::createDriveService);
      ManageCloudServerErrorHandler errorHandler = new ManageCloudServerErrorHandler(this);
      accountTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, errorHandler);
    } else {
      finish();
    }
  }

  /**
   * Runs on every start; the sign-in screen opens once, not again when this activity comes back to
   * the foreground.
   */
  @Override
  public void onStart() {
    // super.onStart has to run before the early return so the base lifecycle still happens on
    // every start.
    super.onStart();
    if (signInRequested) {
      return;
    }
    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
    builder.requestEmail();
    Scope scope = new Scope("https://www.googleapis.com/auth/drive.appdata");
    // This is empty, so requestScopes adds nothing beyond the scope given first.
    Scope[] extraScopes = new Scope[0];
    builder.requestScopes(scope, extraScopes);
    GoogleSignInOptions googleSignInOptions = builder.build();

    GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
    // Picks the sign-in intent matching the available sign-in implementation
    Intent signInIntent = googleSignInClient.getSignInIntent();
    // Set before launching, so the onStart that follows the sign-in screen's return does not open
    // it again; nothing here clears it, so sign-in is offered once per activity instance and its
    // saved state.
    signInRequested = true;
    startActivityForResult(signInIntent, REQUEST_SIGN_IN);
  }

  /**
   * The credential gets the signed-in account before the client is built. On SDK levels at or
   * above GINGERBREAD the client uses the java.net transport; older ones use the Apache transport.
   */
  public final void createDriveService(GoogleSignInAccount account) {

    // The credential asks only for the DRIVE_APPDATA scope.
    GoogleAccountCredential credential =
        GoogleAccountCredential.usingOAuth2(
            this, java.util.Collections.singleton(DriveScopes.DRIVE_APPDATA));
    credential.setSelectedAccount(account.getAccount());

    // Get credentials and set up the Drive API client
    driveService =
        new Drive.Builder(
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
                ? new NetHttpTransport()
                : new ApacheHttpTransport(),
            new com.google.api.client.json.gson.GsonFactory(),
            credential)
            .setApplicationName(getString(StringIds.app_name))
            .build();
    // driveService is assigned just above, so code reached from loadAccount finds the new client
    // in place.
    presenter.loadAccount();
  }

  // Supplies this activity to the dependency graph
  public static class ActivityModule {
    /**
     * Read by the view, field and Drive client factories built in initDependencies; one module is
     * made for each initDependencies call.
     */
    public final ManageCloudServerInstanceActivity activity;

    public ActivityModule(ManageCloudServerInstanceActivity activity) {
      this.activity = activity;
    }
  }

}
