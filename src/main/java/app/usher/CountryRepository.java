/*
 * Loads a localized country list from the app's assets and parses it with Gson, choosing the JSON
 * file by the device's default locale language. observeCountries wraps the load in a Single that
 * reads the asset on each subscription. The two predicates compare a country's short name,
 * ignoring case, with "US" or with a given code.
 */
package app.usher;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;

public class CountryRepository implements Callback2 {
    public final Context context;
    public final Gson gson;

    public CountryRepository(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public final boolean isUnitedStates(AbstractPlaceholder2 country) {
        return ((CountryEntity) country).countryShortName.equalsIgnoreCase("US");
    }

    // Reads the country list asset matching the device language
    public final List<AbstractPlaceholder2> loadCountries() {
        String str;
        switch (Locale.getDefault().getLanguage()) {
            case "da":
                str = "da_countries.json";
                break;
            case "de":
                str = "de_countries.json";
                break;
            case "es":
                str = "es_countries.json";
                break;
            case "fr":
                str = "fr_countries.json";
                break;
            case "it":
                str = "it_countries.json";
                break;
            case "ja":
                str = "ja_countries.json";
                break;
            case "ko":
                str = "ko_countries.json";
                break;
            case "nl":
                str = "nl_countries.json";
                break;
            case "pl":
                str = "pl_countries.json";
                break;
            case "pt":
                str = "pt_countries.json";
                break;
            case "sv":
                str = "sv_countries.json";
                break;
            case "zh":
                // Only a locale string equal to zh_TW, ignoring case, picks the Taiwan file;
                // zh_HK, zh_CN or plain zh get the zh_cn list.
                str = "zh_TW".equalsIgnoreCase(Locale.getDefault().toString()) ? "zh_tw_countries.json"
                        : "zh_cn_countries.json";
                break;
            // English and every unlisted language fall back to the English list.
            default:
                str = "en_countries.json";
                break;
        }
        List list = null;
        String str2;
        try {
            InputStream open = this.context.getAssets().open(str);
            // The buffer is sized by available() and filled by a single read before being decoded
            // as UTF-8.
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            str2 = new String(bArr, StandardCharsets.UTF_8);
        } catch (Exception e) {
            timber.log.Timber.e(e);
            str2 = null;
        }
        return str2 != null ? (List) this.gson.fromJson(str2, new TypeToken<List<AbstractPlaceholder2>>() {}.getType()) : list;
    }

    public boolean matchesCountryCode(String str, AbstractPlaceholder2 country) {
        return ((CountryEntity) country).countryShortName.equalsIgnoreCase(str);
    }

    public Single<List<AbstractPlaceholder2>> observeCountries() {
        // In RxJava 2 a null from the callable becomes an error, so an unreadable asset reaches
        // subscribers as onError rather than a value.
        return Single.fromCallable(this::loadCountries);
    }
}
