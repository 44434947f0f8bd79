/*
 * Wires the fragment's presenter by hand from the app-wide component and attaches click listeners
 * to two rows of its layout. setupComponent builds a view delegate and two commands, each from the
 * component's task executor, scheduler holder and status store, then combines them into the
 * presenter. createPresenter only hands that field back, so it yields null until setupComponent
 * has run. bindViews expects a root view that contains both row ids.
 */
package app.usher;

import android.view.View;
import android.widget.LinearLayout;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.TokenUtilitiesPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class TokenUtilitiesFragment extends LayoutBaseFragment implements TokenUtilitiesPresenter.TokenView {

    public TokenUtilitiesPresenter presenter;

    public LinearLayout deleteAuthTokenLayout;
    public LinearLayout deleteRefreshTokenLayout;

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void setupComponent() {
        TokenUtilitiesModule module = new TokenUtilitiesModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // Throws a NullPointerException if the application singleton has no component yet, before
        // any dependency is requested.
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(module, TokenUtilitiesModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // A new DoubleCheck wraps ProviderFactory2 over the module on each call, so any caching
        // lasts only for this call; a result that is not a TokenView throws ClassCastException.
        TokenUtilitiesPresenter.TokenView viewDelegate =
                (TokenUtilitiesPresenter.TokenView) dagger.internal.DoubleCheck.provider(new ProviderFactory2(module)).get();
        TaskExecutor taskExecutor = component.getTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder postExecution = component.getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(postExecution, "Cannot return null from a non-@Nullable component method");
        AppMarker account1 = component.getStatusStore();
        dagger.internal.Preconditions.checkNotNull(account1, "Cannot return null from a non-@Nullable component method");
        ReportUpdateCommand account = new ReportUpdateCommand(taskExecutor, postExecution, account1);
        // Each dependency is fetched and null-checked again for the second command, so whether
        // both commands share the same instances depends on the component.
        TaskExecutor taskExecutor2 = component.getTaskExecutor();
        dagger.internal.Preconditions.checkNotNull(taskExecutor2, "Cannot return null from a non-@Nullable component method");
        postExecution = component.getSchedulerHolder();
        dagger.internal.Preconditions.checkNotNull(postExecution, "Cannot return null from a non-@Nullable component method");
        account1 = component.getStatusStore();
        dagger.internal.Preconditions.checkNotNull(account1, "Cannot return null from a non-@Nullable component method");
        AccountPresenter account2 = new AccountPresenter(taskExecutor2, postExecution, account1);
        presenter = new TokenUtilitiesPresenter(viewDelegate, account, account2);
    }

    @Override
    public void bindViews(View rootView) {
        // If the layout lacks either id, findViewById returns null and the setOnClickListener call
        // below throws.
        deleteAuthTokenLayout = rootView.findViewById(R.id.ll_delete_auth_token);
        deleteRefreshTokenLayout = rootView.findViewById(R.id.ll_delete_refresh_token);

        deleteAuthTokenLayout.setOnClickListener(new ButtonClickListener2(this));
        deleteRefreshTokenLayout.setOnClickListener(new PresenterStartClickListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_debug_token_utilities;
    }

    public static class TokenUtilitiesModule {
        public final TokenUtilitiesFragment fragment;

        public TokenUtilitiesModule(TokenUtilitiesFragment fragment) {
            this.fragment = fragment;
        }
    }
}
