/*
 * Shows a swipe-refreshable inbox list and opens the chosen entry. setupComponent builds the
 * presenter by hand from the app-wide component, and createPresenter hands that same instance to
 * the base fragment. hideProgress then wires the RecyclerView, adapter and refresh gesture.
 * Between onResume and onPause, a local broadcast for a received inbox message makes the presenter
 * reload. openItem either shows an option dialog or starts ConsumeInboxEntityActivity with the
 * entry serialised to JSON by the Gson kept in tokenStore.
 */
package app.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.usher.presenter.LayoutBaseFragment;
import app.inbox.InboxAdapter;
import app.inbox.OptionAdapter;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ConsumeInboxEntityActivity;
import com.ralrerix.usher.InboxEntityListPresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;
import app.usher.core.InboxLoader;

public class InboxListFragment extends LayoutBaseFragment implements InboxEntityListPresenter.InboxView,
    SwipeRefreshLayout.OnRefreshListener, InboxAdapter.InboxListener, OptionAdapter.OptionListener {


  public RelativeLayout emptyView;
  public ImageView emptyIcon;
  public TextView emptySummary;
  public RecyclerView listView;
  public SwipeRefreshLayout refreshLayout;

  public InboxAdapter adapter;

  public InboxListener listener;

  public InboxEntityListPresenter presenter;

  public com.google.gson.Gson tokenStore;

  /**
   * Read from the "extra_unresolved_tab" argument in hideProgress; it is false when the fragment
   * has no arguments.
   */
  public boolean showUnresolved;

  /**
   * Reloads through the presenter on each received message. It is registered only while the
   * fragment is resumed, so messages that arrive while paused cause no reload.
   */
  public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      presenter.reload();
    }
  };

  /**
   * The flag goes into the fragment arguments rather than a field, so it can still be read after
   * the system recreates the fragment.
   */
  public static InboxListFragment newInstance(boolean unresolved) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("extra_unresolved_tab", unresolved);
    InboxListFragment fragment = new InboxListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return LayoutRes.fragment_inbox;
  }

  @Override
  public void bindViews(View view) {
    emptyView = (RelativeLayout) view.findViewById(ViewIds.rl_top_empty_view);
    emptyIcon = (ImageView) view.findViewById(ViewIds.iv_no_inbox_data);
    emptySummary = (TextView) view.findViewById(ViewIds.tv_no_inbox_data_summary);
    listView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(ViewIds.swipe_refresh_layout);
  }

  @Override
  public BasePresenter createPresenter() {
    // Returns the instance that setupComponent stored; before that call the field is still null.
    return presenter;
  }

  @Override
  public void setupComponent() {
    FragmentHolder fragmentHolder = new FragmentHolder(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // The singleton component must already exist; otherwise the presenter cannot be built and this
    // throws a NullPointerException with no message.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    dagger.internal.Preconditions.checkBuilderRequirement(fragmentHolder, FragmentHolder.class);
    dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    // DoubleCheck memoises the provider, but get() is called once here, so the view is resolved
    // from the FragmentHolder a single time.
    InboxEntityListPresenter.InboxView inboxView =
        (InboxEntityListPresenter.InboxView) dagger.internal.DoubleCheck.provider(new InboxViewProvider(fragmentHolder)).get();
    InboxLoader inboxRepository = appComponent.inboxRepository();
    dagger.internal.Preconditions.checkNotNull(inboxRepository, "Cannot return null from a non-@Nullable component method");
    presenter = new InboxEntityListPresenter(inboxView, inboxRepository);
    com.google.gson.Gson gson = appComponent.provideMediaCache();
    dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
    // Kept only to turn an item into JSON in openItem.
    tokenStore = gson;
  }

  @Override
  public void hideProgress() {
    Bundle bundle = getArguments();
    showUnresolved = bundle != null && bundle.getBoolean("extra_unresolved_tab");
    adapter = new InboxAdapter(getContext(), this, this);
    RecyclerView.LayoutManager linearLayoutManager =
        new LinearLayoutManager(getActivity());
    linearLayoutManager.setAutoMeasureEnabled(true);
    listView.setLayoutManager(linearLayoutManager);
    listView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(this);
    listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // With no attached children the offset counts as 0, so swipe-to-refresh stays enabled for
        // an empty list.
        int topRowVerticalPosition =
            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
        // The refresh gesture is enabled only while the first attached row's top edge is at or
        // below the list top. Once the list is scrolled down, that top is negative and the gesture
        // is disabled.
        refreshLayout.setEnabled(topRowVerticalPosition >= 0);
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity != null) {
      // Pairs with the registration in onResume and is skipped when the fragment has no activity.
      androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).unregisterReceiver(messageReceiver);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity != null) {
      IntentFilter intentFilter = new IntentFilter("com.ralrerix.usher.sdk.intent.ACTION_INBOX_MESSAGE_RECEIVED");
      androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).registerReceiver(messageReceiver, intentFilter);
    }
  }

  @Override
  public void onRefresh() {
    presenter.refresh();
  }

  public void openMessage(String jsonString) {
    startActivity(ConsumeInboxEntityActivity.createIntent(getActivity(), jsonString), null);
  }

  public void openItem(JsonModel item, int position) {
    // An entry counts as completed when it has no option list. Example: a non-null optionList with
    // a null option opens the dialog, while a null optionList, or an option already set, opens the
    // message directly.
    boolean completed = ((InboxEntity) item).optionList == null;
    if (!completed && ((InboxEntity) item).option == null) {
      InboxDialogFragment f = InboxDialogFragment.newInstance();
      // DialogCallbacks gets the fragment, the item and the dialog itself, and the dialog is
      // attached to the child fragment manager.
      f.listener = new DialogCallbacks(this, item, f);
      f.show(getChildFragmentManager(), InboxDialogFragment.class.getName());
    } else {
      openMessage(tokenStore.toJson(item));
    }
  }

  public interface InboxListener {

  }

  public static class FragmentHolder {

    public final InboxListFragment fragment;

    public FragmentHolder(final InboxListFragment fragment) {this.fragment = fragment;}
  }
}
