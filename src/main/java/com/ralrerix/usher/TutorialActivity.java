/*
 * Shows a three-page walkthrough in a ViewPager with tab dots, and finishes with RESULT_OK once
 * the user presses the button on the last page. onCreate builds three parallel resource arrays and
 * hands them to WalkThroughPagerAdapter, which makes one TutorialFragment per position. The button
 * handler advances the pager, and onPageSelected relabels the button whenever the page changes.
 * The @State arrays are saved and restored through StateSaver, but onCreate rebuilds them right
 * after the restore call.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.google.android.material.tabs.TabLayout;
import com.ralrerix.usher.world2014.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.usher.TutorialFragment;

public class TutorialActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @State
    public int[] walkThroughImages;
    @State
    public int[] walkThroughTexts;
    @State
    public int[] walkThroughTitles;

    public ViewPager viewPager;
    public Button nextButton;
    public TabLayout tabLayout;
    public WalkThroughPagerAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @State fields from the bundle; it must come after super.onCreate and before
        // the fields are read.
        StateSaver.restoreInstanceState(this, savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        viewPager = (ViewPager) findViewById(R.id.view_pager_tutorial_card_view);
        tabLayout = (TabLayout) findViewById(R.id.tab_dots);
        nextButton = (Button) findViewById(R.id.btn_next);

        // Clicks go through onSuccessButtonClicked, which decides between advancing and finishing.
        nextButton.setOnClickListener(this::onSuccessButtonClicked);

        // The arrays are parallel, so index i of each array describes page i. The page count comes
        // from images.length, so texts and titles need at least that many entries for every page.
        walkThroughImages = new int[]{R.drawable.new_walkthrough_1, R.drawable.new_walkthrough_2, R.drawable.new_walkthrough_3};
        walkThroughTexts = new int[]{R.string.walk_through_1_txt, R.string.walk_through_2_txt, R.string.walk_through_3_txt};
        walkThroughTitles = new int[]{R.string.walk_through_1_title, R.string.walk_through_2_title, R.string.walk_through_3_title};

        tabLayout.setupWithViewPager(viewPager);
        // The adapter keeps references to these same arrays, and onPageSelected reads
        // adapter.images to find the last page.
        adapter = new WalkThroughPagerAdapter(getSupportFragmentManager(), walkThroughImages, walkThroughTexts, walkThroughTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State fields into the outgoing bundle after the framework has saved its own
        // state.
        StateSaver.saveInstanceState(this, outState);
    }

    /**
     * The switch is hard-wired to three pages. Pages 0 and 1 step forward by one and page 2
     * finishes. Any other index does nothing, so adding a page needs a new case here as well as
     * new array entries.
     */
    public void onSuccessButtonClicked(View view) {
        int current = viewPager.getCurrentItem();

        switch (current) {
            case 0:
            case 1: viewPager.setCurrentItem(viewPager.getCurrentItem() + 1); break;
            case 2: finishWithResult(); break;
        }
    }

    public void finishWithResult() {
        // RESULT_OK tells the launching activity that the walkthrough was completed rather than
        // backed out of.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // The last page turns the button into "get started"
        if (i == adapter.images.length-1)
            nextButton.setText(getString(R.string.get_started));
        else
            nextButton.setText(getString(R.string.next));
    }

    /**
     * A FragmentPagerAdapter over the three parallel arrays. Each fragment receives the whole
     * arrays plus its position and picks its own entries.
     */
    public static class WalkThroughPagerAdapter extends FragmentPagerAdapter {

        public int[] images;
        public int[] texts;
        public int[] titles;

        public WalkThroughPagerAdapter(FragmentManager fm, int[] images, int[] texts, int[] titles) {
            super(fm);
            this.images = images;
            this.texts = texts;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // Only images sets the page count; texts and titles are assumed to be at least as
            // long.
            return images.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Passes titles before texts, which is the reverse of the constructor's order.
            return TutorialFragment.newInstance(position, images, titles, texts);
        }
    }
}
