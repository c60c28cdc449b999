/*
 * A partner details screen whose content comes from its layout. It loads a banner ad, plus an
 * interstitial that is shown only if it has loaded when a single check runs 1.5 s after create.
 * onDestroy removes that pending check, and the up arrow finishes the activity.
 */
package com.bellerex.sagarale.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.bellerex.sagarale.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class PartnerDetailsActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        // The banner and the interstitial load with the same request object.
        interstitialAd.loadAd(adRequest);
        // Stored in a field so that onDestroy can cancel the posted check.
        handler = new Handler();
        // Checked only once, at 1500 ms. If interstitialAd.isLoaded() is false then, nothing is shown.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // The interstitial check is dropped if the screen is gone before it runs.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity. The call then continues to the superclass handler as
        // well.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
