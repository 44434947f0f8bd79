/*
 * Loads the country list when the presenter loads. onLoad runs the list loader, and its success
 * result is cast to a raw List and passed to the view's showCountries.
 */
package com.ralrerix.usher;

import app.usher.CountryItem;
import app.usher.ListLoader;

import java.util.List;

/**
 * Country List Presenter
 */
public class ProvisionCountryListPresenter extends BasePresenter {

    public CountryListView view;
    public ListLoader countryListUseCase;

    public ProvisionCountryListPresenter(CountryListView countryListView, ListLoader countryListLoader) {
        super(countryListView, countryListLoader);
        this.view = countryListView;
        this.countryListUseCase = countryListLoader;
    }

    @Override
    public void onLoad() {
        countryListUseCase.execute(new CountriesLoadedCallback());
    }

    public class CountriesLoadedCallback extends SingleCallback {

        @Override
        public void onSuccess(Object o) {
            // Unchecked cast; the loader's result must be a list of CountryItem for the adapter.
            List countries = (List) o;
            ProvisionCountryListPresenter.this.view.showCountries(countries);
        }
    }

    /**
     * Implemented by ProvisionCountryListActivity, which puts the list into its adapter.
     */
    public interface CountryListView extends PresenterView {
        void showCountries(List<CountryItem> countries);
    }
}
