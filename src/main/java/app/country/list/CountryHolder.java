/*
 * Holds the flag image and country-name text views of one country row, looked up by id once so
 * each bind can reuse them, and offers a static click helper that hands the chosen item to the
 * selection listener.
 */
package app.country.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.usher.CountryItem;
import app.resources.ViewIds;

public class CountryHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public ImageView flag;
    public TextView countryName;

    public CountryHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;
        flag = itemView.findViewById(ViewIds.flag);
        countryName = itemView.findViewById(ViewIds.country_name);
    }

    /**
     * Only the item reaches the listener; the clicked view is not passed on.
     */
    public static void onItemClick(CountryListAdapter.CountrySelectListener listener, CountryItem item, View v) {
        listener.onCountrySelected(item);
    }
}
