/*
 * Inflates every layout of R.layout that has its own XML file in src/main/res/layout, each under
 * Robolectric in a newly set-up AppCompatActivity. A RuntimeException from one layout is recorded,
 * not thrown, so that a single run reports every failing layout by name.
 */
package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        File folder = new File("src/main/res/layout");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // R.layout also holds fields whose XML is not in this folder, and those are skipped.
            if (!new File(folder, name + ".xml").exists()) {
                continue;
            }
            try {
                // a fresh activity for each layout, so that the fragments a layout declares don't clash
                AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                activity.getLayoutInflater().inflate(field.getInt(null), new FrameLayout(activity), false);
                inflated++;
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // If nothing was inflated, for example because the folder is missing from the working
        // directory, every field is skipped and the empty failure list alone would pass.
        assertTrue(inflated > 0);
    }
}
