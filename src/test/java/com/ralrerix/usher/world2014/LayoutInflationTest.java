package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {

    /** Layouts naming a class that is not in the build yet. */
    private static final Set<String> PENDING = new HashSet<>(Arrays.asList(
            "item_badge_detail_expandable", // com.ralrerix.usher.feature.badge.detail.ExpandableTextView (excluded)
            "wood_activity_leaf_list")); // com.lordadex.wood.LeavesCollectionFragment (excluded)

    @Test
    public void everyLayoutOfTheAppInflates() throws Exception {
        File folder = new File("src/main/res/layout");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File(folder, name + ".xml").exists() || PENDING.contains(name)) {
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
        assertTrue(inflated > 0);
    }
}
