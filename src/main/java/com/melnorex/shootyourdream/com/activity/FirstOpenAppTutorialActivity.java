/*
 * Runs the first-launch tutorial: a ViewPager shows one full image page per tutorial step, with a
 * circle indicator bound to the same pager. The inner adapter builds each page from its drawable
 * list, and a skip control opens ShootActivity and closes the tutorial.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.fragment.SingleImagePagerFragment;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.IconPagerAdapter;

public class FirstOpenAppTutorialActivity extends FragmentActivity {
    CirclePageIndicator indicator;
    TutorialAdapter adapter;
    ViewPager pager;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_open_app_tutorial);
        this.context = getApplicationContext();
        pager = (ViewPager) findViewById(R.id.tutorialPager);
        adapter = new TutorialAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);


        indicator = (CirclePageIndicator) findViewById(R.id.tutorialPagerIndicator);
        // Bound after setAdapter because the indicator reads its page count from the pager's
        // adapter.
        indicator.setViewPager(pager);


        findViewById(R.id.layoutSkip).setOnClickListener(view -> {
            Intent intent = new Intent(this, ShootActivity.class);
            startActivity(intent);
            // Finishing removes the tutorial from the back stack, so Back from ShootActivity does
            // not return here.
            finish();

        });
    }

    /**
     * Page count comes from items, and getIconResId indexes indicators with the same page index,
     * so both arrays must keep the same length when a step is added.
     */
    private class TutorialAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        protected final int[] items = new int[]{
                R.drawable.tutorial_image_step1,
                R.drawable.tutorial_image_step2,
                R.drawable.tutorial_image_step3,
                R.drawable.tutorial_image_step4
        };
        protected final int[] indicators = new int[]{
                R.drawable.circular_pager_indicator,
                R.drawable.circular_pager_indicator,
                R.drawable.circular_pager_indicator,
                R.drawable.circular_pager_indicator,
        };

        public TutorialAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public int getIconResId(int index) {
            return indicators[index];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // the image and index go to the page fragment.
            return SingleImagePagerFragment.newInstance(items[position], position);
        }
    }
}
