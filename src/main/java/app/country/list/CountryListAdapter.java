/*
 * Shows a list of countries in a RecyclerView, one row per item with its name and a flag image
 * read from the app's assets, and passes a tapped row's item to the listener. Rows come from the
 * public countries field, which the constructor does not set, so it has to be assigned from
 * outside before any rows appear.
 */
package app.country.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.CountryEntity;
import app.usher.CountryItem;
import app.resources.LayoutRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<CountryItem> countries;

    public final CountrySelectListener listener;

    public CountryListAdapter(Context context, CountrySelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before countries is assigned.
        return countries != null ? countries.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_country, parent, false);
        return new CountryHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each item is cast to CountryEntity, so the list has to hold only that type or binding
        // throws.
        CountryItem country = countries.get(position);
        CountryHolder countryHolder = (CountryHolder) holder;

        String shortName = ((CountryEntity) country).countryShortName;
        CountrySelectListener listener = this.listener;

        countryHolder.countryName.setText(((CountryEntity) country).countryName);

        try {
            RequestManager requestManager = Glide.with(countryHolder.context);
            String s = "images/flag_" + shortName + ".png";
            requestManager.load(Uri.parse("file:///android_asset/" + s)).into(countryHolder.flag);
        } catch (Exception e) {
            timber.log.Timber.w(e);
        }

        // The click hands over the bound item itself rather than its position.
        countryHolder.itemView.setOnClickListener(v -> listener.onCountrySelected(country));
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryItem country);
    }
}
