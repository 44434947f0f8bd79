/*
 * Lets the user pick a country from a list and returns it to the caller. The presenter is built in
 * initDependencies from the application component's ListLoader. initViews finds the list,
 * hideProgress sets up its layout, dividers and adapter, and showCountries hands the adapter its
 * rows. Tapping a row puts the country's name and code in the result intent with RESULT_OK and
 * finishes.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import dagger.internal.Preconditions;

import app.base.ui.BaseInjectedActivity;
import app.country.list.CountryListAdapter;
import app.resources.R;
import app.usher.di.AppComponent;
import app.usher.CountryEntity;
import app.usher.CountryItem;
import app.usher.CountryListActivityProvider;
import app.usher.ListLoader;

import java.util.List;

public class ProvisionCountryListActivity extends BaseInjectedActivity implements ProvisionCountryListPresenter.CountryListView, CountryListAdapter.CountrySelectListener {

    public ProvisionCountryListPresenter presenter;
    public CountryListAdapter countryAdapter;
    public RecyclerView countryList;

    /**
     * Carries no extras; callers start it for a result and read extra_country_name and
     * extra_country_code.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ProvisionCountryListActivity.class);

        return intent;
    }

    @Override
    public void initDependencies() {
        // The application component must already exist, or this throws NullPointerException; a
        // null ListLoader fails checkNotNull in the same way.
        ActivityModule activityModule = new ActivityModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(activityModule, ProvisionCountryListActivity.ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        ProvisionCountryListPresenter.CountryListView countryListView =
                (ProvisionCountryListPresenter.CountryListView) dagger.internal.DoubleCheck.provider(new CountryListActivityProvider(activityModule)).get();
        ListLoader listLoader = appComponent.listLoader();
        Preconditions.checkNotNull(listLoader, "Cannot return null from a non-@Nullable component method");
        presenter = new ProvisionCountryListPresenter(countryListView, listLoader);
    }

    @Override
    public void initViews() {
        countryList = findViewById(R.id.rv_country_list);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
    }

    @Override
    public void hideProgress() {
        // 1 is RecyclerView.VERTICAL, so rows run top to bottom and are not reversed.
        // showCountries writes into countryAdapter, so this must run before any rows arrive.
        countryList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        countryList.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_divider));
        countryAdapter = new CountryListAdapter(this, this);
        countryList.addItemDecoration(itemDecoration);
        countryList.setAdapter(countryAdapter);
    }

    @Override
    public ProvisionCountryListPresenter getComponent() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_country_picker;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void showCountries(List<CountryItem> countries) {
        CountryListAdapter adapter = this.countryAdapter;
        // The list is assigned without copying, and notifyDataSetChanged redraws every row.
        adapter.countries = countries;
        adapter.notifyDataSetChanged();
    }

    /**
     * Carries this activity so CountryListActivityProvider can supply it as the presenter's view.
     */
    public static class ActivityModule {

        public final ProvisionCountryListActivity activity;

        public ActivityModule(ProvisionCountryListActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The item is cast to CountryEntity, so a row of any other CountryItem type throws
     * ClassCastException. Calling finish after setResult delivers the name and code to the caller.
     */
    @Override
    public void onCountrySelected(CountryItem country) {
        Intent returningIntent = new Intent();
        returningIntent.putExtra("extra_country_name", ((CountryEntity) country).countryName);
        returningIntent.putExtra("extra_country_code", ((CountryEntity) country).countryCode);
        setResult(Activity.RESULT_OK, returningIntent);
        finish();
    }
}
