/*
 * A detail screen for one news item. It reads a News parcel from the "news" extra, shows its title
 * and description, and opens its link in WebViewActivity when the button is tapped. It also loads
 * a banner ad and an interstitial that is shown only if it has loaded 1.5 s after create.
 * onDestroy removes that pending check, and the toolbar's up arrow finishes the screen.
 */
package com.bellerex.sagarale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.c.News;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class NewsDetails extends AppCompatActivity {
    private News newsItem;
    private TextView titleText, descriptionText;
    private Button linkButton;
    private InterstitialAd interstitialAd;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow. Its clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Returns null when the "news" extra is absent, and the setText calls below would then
        // throw. Callers must supply it.
        newsItem = getIntent().getParcelableExtra("news");
        titleText = findViewById(R.id.newsTitle);
        descriptionText = findViewById(R.id.newsDescription);
        linkButton = findViewById(R.id.webLink);

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        // The same AdRequest built for the banner is reused for the interstitial.
        interstitialAd.loadAd(adRequest);
        // Kept in a field so that onDestroy can remove the pending check posted to it.
        handler = new Handler();
        // Checked once, 1500 ms (1.5 s) after create. If interstitialAd.isLoaded() is false at that
        // moment, nothing is shown for this visit.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }, 1500);

        // The title and description are set once here. The later listener reads newsItem again
        // when tapped.
        titleText.setText(newsItem.getTitle());
        descriptionText.setText(newsItem.getDescription());
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keys "toolbarTitle" and "url" are the ones WebViewActivity reads.
                Intent intent = new Intent(NewsDetails.this, WebViewActivity.class);
                intent.putExtra("toolbarTitle", newsItem.getTitle());
                intent.putExtra("url", newsItem.getLink());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The interstitial check is dropped if the screen is gone before it runs.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, returning to the one below it. The item then still
        // goes on to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
