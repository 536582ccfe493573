/*
 * Builds the launcher screen by starting one interstitial request and giving the pager an adapter
 * that makes a fragment for each of its pages. The pager and the ad live in static fields, so
 * other classes reach them without a reference to the activity. Each onCreate overwrites both
 * fields with the newest activity's objects.
 */
package com.lanravia.maximumcarton;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher activity: a pager with the input page (0), the choice list (1) and the output (2). The
 * fragments turn the pages through viewPager and show the interstitial through mInterstitialAd.
 */
public class MainActivity extends FragmentActivity {
    public static ViewPager viewPager;
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad is made before the pager gets its adapter, so the field is filled before any page
        // fragment is created.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0)
                    return FragmentInput.newInstance();
                if (position == 1)
                    return FragmentChoiceList.newInstance();
                // Any position other than 0 and 1 falls through to the output page; with a count
                // of 3, that is only position 2.
                return FragmentOutput.newInstance();
            }

            @Override
            public int getCount() {
                // The tests expect exactly three pages, and the fall-through in getItem relies on
                // this count.
                return 3;
            }
        });
    }
}
