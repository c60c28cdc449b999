/*
 * The home section loads the profile picture, shows a fixed biography as plain text and may show
 * an interstitial ad. The layout is inflated in onCreateView. onViewCreated runs after it, so its
 * findViewById calls find the inflated views. There it starts the image load and the ad load, and
 * posts a single check that shows the ad only if it has finished loading 1.5 seconds later.
 */
package com.bellerex.sagarale.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class HomeFragment extends Fragment {

    private ImageView imageView;
    private TextView aboutText;
    /**
     * HTML source for the about text. Only its characters reach the screen, because the Spanned
     * result is turned into a String before display.
     */
    String aboutHtml = "<p><strong>Name: John Example Doe</strong></p><p><b>DOB:2053-07-14</b></p><p><b>Address:Sample District, Sample City</b></p><p><b>Profession:Singer</b></p><p><b>Horoscope: Scorpio</b></p>" +
            "<p>Born and raised in Sample District,Sample City municipality, John Example Doe belongs to middle class family from \"Sampletown\". The third among five sons,he had struggling childhood. Being son of farmer and sick mother,he had to work very hard since early days." +
            " Despite all harsh and struggling situation, John built passion for singing. He started singing from early childhood days but never took any music class till date. And now he has amazing voice that touches millions of heart.</p>"+
            "<p><b>Professional life:</b> John Example Doe, the very popular name from Nepal idol is on his red carpet journey of music industry. He does magic with his voice. No wonder he got tag of \"HUNGAMA BOY\" from Nepal Idol. He is the versatile singer, judges love him and people adore his voice. He is not only famous for his magic singing style but his attitude, soft heart and handsome personality attracts all. He has huge fan following. He is one of the toughest contestent of Nepal Idol,rising star and deserving candidate for the first Nepal Idol title.</p>\n";

    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.image);
        aboutText = view.findViewById(R.id.about);
        // Picasso fetches asynchronously into the image view. This is the same static URL that
        // MainActivity uses for the drawer header.
        Picasso.with(getContext()).load(MainActivity.PROFILE_IMAGE_URL).into(imageView);
        Spanned styledText = Html.fromHtml(aboutHtml);
        // toString() drops the spans, so the bold parts appear unstyled. trim() removes leading
        // and trailing whitespace, such as line breaks after the last paragraph.
        aboutText.setText(styledText.toString().trim());
        // Every ad-showing screen in this document calls initialize with the same app id before it
        // loads ads.
        MobileAds.initialize(getContext(), getString(R.string.app_ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        // Loading is asynchronous. isLoaded() becomes true only once the ad has arrived.
        interstitialAd.loadAd(adRequest);
        // A Handler made with no argument uses the current thread's Looper. onViewCreated runs on
        // the main thread, so the delayed check also runs there.
        Handler handler = new Handler();
        // Checked once, 1500 ms after the view is set up. If interstitialAd.isLoaded() is false then, no
        // ad is shown.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }, 1500);
    }
}
