/*
 * Fragment that shows a bundled FAQ HTML page in a WebView and wires its presenter by hand.
 * setupComponent builds a module around the fragment, checks that the global app component exists,
 * and creates the presenter with the fragment as its view. createPresenter then returns that
 * presenter, so setupComponent must run first or it returns null.
 */
package app.usher;

import android.view.View;
import android.webkit.WebView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.presenter.LayoutBaseFragment;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.FaqPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class FaqFragment extends LayoutBaseFragment implements FaqPresenter.FaqView {
  public FaqPresenter presenter;
  public WebView webView;

  @Override
  public void bindViews(View view) {
    webView = (WebView) view.findViewById(ViewIds.wv_faq);
    // The page loads from the app's bundled assets rather than over the network.
    webView.loadUrl("file:///android_asset/html/faq_en.html");
  }

  @Override
  public void setupComponent() {
    FaqModule faqModule = new FaqModule(this);
    AppComponent component = Usher.SingletonHolder.INSTANCE.component;
    // Without a global component, setup stops here with a NullPointerException.
    if (component == null) {
      throw new NullPointerException();
    }
    dagger.internal.Preconditions.checkBuilderRequirement(faqModule, FaqModule.class);
    dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
    // The provider's value is read once, cast to the view interface and handed to the presenter.
    javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new ModuleProvider4(faqModule));
    presenter = new FaqPresenter((FaqPresenter.FaqView) viewProvider.get());
  }

  @Override
  public BasePresenter createPresenter() {
    return presenter;
  }

  @Override
  public int getLayoutResId() {
    return LayoutRes.fragment_faq;
  }

  public static class FaqModule {
    public final FaqFragment fragment;

    public FaqModule(FaqFragment faqFragment) {
      fragment = faqFragment;
    }
  }
}
