/*
 * Shows a web page in a WebView. The toolbar title and the address come from the "toolbarTitle"
 * and "url" extras, and a progress bar is hidden once a page finishes loading. Like the other
 * detail screens, it loads a banner and an interstitial checked once 1.5 s after create, cancels
 * that check in onDestroy, and finishes on the up arrow.
 */
package com.bellerex.sagarale.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bellerex.sagarale.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class WebViewActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private InterstitialAd interstitialAd;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        // One AdRequest serves both the banner and the interstitial.
        interstitialAd.loadAd(adRequest);
        // Held in a field so that onDestroy can remove the delayed check.
        handler = new Handler();
        // A single check 1500 ms after create. If interstitialAd.isLoaded() is false then, nothing is
        // shown.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }, 1500);
        // Read from the launching intent under the key that NewsDetails uses.
        String title = getIntent().getStringExtra("toolbarTitle");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The address to load, passed under the "url" key by NewsDetails.
        String url = getIntent().getStringExtra("url");
        progressBar = findViewById(R.id.webProgress);
        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        // Called after the client is set, so the first load already triggers onPageFinished.
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The interstitial check is dropped if the screen is gone before it runs.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the event is then passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
