// Stands in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity of
// play-services-oss-licenses, which no registry serves: a screen, titled by the "title" extra, that
// lists the libraries named in the raw resource third_party_license_metadata (one
// "offset:length name" a line) when the app has one.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        List<String> names = new ArrayList<>();
        int id = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        if (id != 0) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getResources().openRawResource(id), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int space = line.indexOf(' ');
                    if (space > 0) {
                        names.add(line.substring(space + 1));
                    }
                }
            } catch (IOException e) {
                // An unreadable list shows no libraries.
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
