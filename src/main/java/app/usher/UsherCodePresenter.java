/*
 * Drives the key request flow. The constructor pulls its collaborators from the application
 * component, null-checking each, and keeps some of them under two field names. submitRequest
 * either asks the view to show the usher code or builds a RequestConfig and starts the fetch with
 * a RequestSubscriber, which routes the result to handleAuthResult or handleUsherError. Both
 * handlers then subscribe a FinishCallback to router, and both of its callbacks end in
 * view.onComplete.
 */
package app.usher;

import android.content.Context;

import com.ralrerix.usher.Usher;

import app.usher.di.AppComponent;

import java.util.List;

public class UsherCodePresenter
{
	public com.google.gson.Gson                   preferences;
	public ScanState       settings;
	public IntervalTimerSource           router;
	public FavoriteKeysLoader    passcodeChecker;
	public ConditionalFetchTask         stateMachine;
	public UsherCodeStore store;
	public final UsherCodeView view;
	/**
	 * The same parts under the names the favourite-keys widget reads them by.
	 */
	public com.google.gson.Gson gson;
	public ScanState state;
	public FavoriteKeysLoader loader;
	public AppLauncher launcher;

	public UsherCodePresenter(UsherCodeView view)
	{
		this.view=view;
		AppComponent2 contract= Usher.Holder.INSTANCE.appComponent;
		// A missing component fails at once with NullPointerException. Each getter result below is
		// then null-checked the same way.
		if(contract==null){
			throw new NullPointerException();
		}else{
			dagger.internal.Preconditions.checkBuilderRequirement(contract, AppComponent2.class);
			AppComponent appComponent = ((AppComponent)contract);
			com.google.gson.Gson preferences = appComponent.provideMediaCache();
			dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
			this.preferences = preferences;
			ScanState settings = appComponent.getSchedulers();
			dagger.internal.Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
			this.settings = settings;
			Context context = appComponent.getContext();
			dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
			String authority = appComponent.getAuthority();
			dagger.internal.Preconditions.checkNotNull(authority, "Cannot return null from a non-@Nullable component method");
			// The store is built here from the context and authority rather than taken from the
			// component.
			this.store = (UsherCodeStore)(new UsherCodeStore(context, authority));
			IntervalTimerSource router = appComponent.createSessionCleaner();
			dagger.internal.Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
			this.router = router;
			FavoriteKeysLoader passcodeChecker = appComponent.createSyncEngine();
			dagger.internal.Preconditions.checkNotNull(passcodeChecker, "Cannot return null from a non-@Nullable component method");
			this.passcodeChecker = passcodeChecker;
			ConditionalFetchTask stateMachine = appComponent.createPushHandler();
			dagger.internal.Preconditions.checkNotNull(stateMachine, "Cannot return null from a non-@Nullable component method");
			this.stateMachine = stateMachine;
			// These are set after the null checks, so the aliases are never null.
			this.gson = preferences;
			this.state = settings;
			this.loader = passcodeChecker;
			this.launcher = new AppLauncher(context);
		}
	}


	public void submitRequest( ComparableValue item, ModelBase descriptor )
	{
		KeyModel model=(KeyModel)item;
		// The dialog needs all three conditions: a group key, one that is not a batch key, and no
		// descriptor. For example, a non-batch group key with a descriptor goes straight to the
		// request.
		boolean shouldShowDialog= ((KeyEntity) model.keyEntity).groupKeyEntity != null
				                          && !((GroupKeyEntity) ((KeyEntity) model.keyEntity).groupKeyEntity).isBatchKey
				                          && descriptor == null;

		if( shouldShowDialog )
		{
			view.showUsherCode( item );
			return;
		}

		int keyId = ((KeyEntity) model.keyEntity).keyId;
		int badgeId = model.badgeId;
		// Without a descriptor the request carries a null resource id.
		String resourceId = ( descriptor != null ) ? (((ResourceDescriptor) descriptor).resourceId) : null;
		String serverUrl = model.serverUrl;
		int orgId = model.orgId;

		RequestConfig.Builder builder = RequestConfig.builder();
		builder.setKeyId(keyId);
		builder.setBadgeId(badgeId);
		// The builder is also a KeyParamBuilder, and its resourceId and serverUrl fields are set
		// directly.
		KeyParam.KeyParamBuilder valueBuilder = (KeyParam.KeyParamBuilder) builder;
		valueBuilder.resourceId = resourceId;
		valueBuilder.serverUrl = serverUrl;
		builder.setOrgId(orgId);
		RequestConfig request = builder.build();
		// The request is stored on the fetch task before fetch starts. The subscriber keeps its
		// own reference for the error path.
		stateMachine.request = request;
		stateMachine.fetch( new RequestSubscriber( request ) );
	}

	public final void handleUsherError( ErrorCodeException e, RequestConfig request )
	{

			boolean notifyUI = true;
			// Code 10020 goes only to showToken with the original request. Any other code shows
			// the error and the failure state.
			if( e.code == 10020 )
			{
				// View will process this.
				view.showToken( request );
				notifyUI = false;
			}
			if( notifyUI )
			{
				view.showError( e );
				view.showFailure();
			}

		// Runs after either branch, so the view is finished on every error.
		router.subscribe( new FinishCallback() );
	}

	public final void handleAuthResult( Pair2< Boolean, String > result )
	{
		// A true flag shows the string in second as a message. False shows the failure state and
		// ignores the string.
		if( result.first )
		{
			view.showMessage( result.second );
		}
		else
		{
			view.showFailure();
		}

		router.subscribe( new FinishCallback() );
	}

	public interface UsherCodeView
	{
		void showUsherCode(ComparableValue item);

		void showError( Throwable error );

		void showMessage( String message );

		void showFailure();

		void showToken( RequestConfig request );

		void onComplete();

		void showList( List< ComparableValue> beacons );

		void hideProgress();
	}

	public class RequestSubscriber extends ResultObserver
	{
		public final RequestConfig request;

		public RequestSubscriber( RequestConfig request )
		{
			this.request = request;
		}

		@Override
		public void onFailure( ErrorCodeException e )
		{
			handleUsherError( e, request );
		}

		@Override
		public void onComplete()
		{
			view.hideProgress();
		}

		@Override
		public void onSuccess( Object result )
		{
			handleAuthResult( (Pair2< Boolean, String >) result );
		}
	}

	public class ListSubscriber extends ResultObserver
	{

		@Override
		public void onFailure( ErrorCodeException e )
		{
			view.showError( e );
			// A failed load still calls showList with null, so the view has to accept a null list.
			view.showList( null );
		}

		@Override
		public void onSuccess( Object entities )
		{
			view.showList( (List) entities );
		}
	}

	/**
	 * Both outcomes end in view.onComplete, and the error path shows the error first.
	 */
	public class FinishCallback extends AtomicDisposable
	{
		@Override
		public void showError( ErrorCodeException e )
		{
			view.showError( e );
			view.onComplete();
		}

		@Override
		public void onComplete()
		{
			view.onComplete();
		}
	}

	/**
	 * The list load under the name the widget starts it by; the argument is not used.
	 */
	public class LoadKeysObserver extends ListSubscriber
	{
		public LoadKeysObserver( Object unused )
		{
		}
	}

}
