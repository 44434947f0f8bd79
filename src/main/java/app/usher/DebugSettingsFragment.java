/*
 * Debug settings screen fragment. It builds its presenter through a Dagger double-checked
 * provider, uses the debug settings layout, and wires two rows to click listeners. setupComponent
 * must run before createPresenter, which only returns the presenter stored by setupComponent;
 * bindViews needs a root view holding both row ids.
 */
package app.usher;

import android.view.View;
import android.widget.LinearLayout;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.DebugSettingsPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class DebugSettingsFragment extends LayoutBaseFragment implements DebugSettingsPresenter.View {

    public LinearLayout tokenUtilitiesView;
    public LinearLayout locationBeaconView;

    public DebugSettingsPresenter presenter;

    @Override
    public void setupComponent() {
        // The scope wraps this fragment so the view factory can hand the fragment to the presenter
        // as its View.
        FragmentModule scope = new FragmentModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // A missing app component fails fast here. checkBuilderRequirement throws too if either
        // part is null. The component is otherwise unused in this method.
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(scope, FragmentModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // DoubleCheck caches the first view the factory returns, so later gets on this provider
        // yield the same instance.
        javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new DebugSettingsViewFactory(scope));
        presenter = new DebugSettingsPresenter((DebugSettingsPresenter.View) viewProvider.get());
    }

    @Override
    public void bindViews(View rootView) {
        // Both ids must exist in the layout; a missing one leaves the field null, and the next
        // line's listener call then throws.
        tokenUtilitiesView = rootView.findViewById(R.id.ll_token_utilities);
        locationBeaconView = rootView.findViewById(R.id.ll_location_beacon_config);

        tokenUtilitiesView.setOnClickListener(new TokenUtilitiesClickListener(this));
        locationBeaconView.setOnClickListener(new LocationConfigClickListener(this));
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null if setupComponent has not run yet.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_debug_settings;
    }

    /**
     * Holds the fragment so DebugSettingsViewFactory can supply it as the presenter's view.
     */
    public static class FragmentModule {
        public final DebugSettingsFragment fragment;

        public FragmentModule(DebugSettingsFragment fragment) {
            this.fragment = fragment;
        }
    }

}
