/*
 * Hosts the app's navigation. A drawer menu picks one of five sections, each shown as a fragment
 * in R.id.frame, and two more entries start a share chooser or another activity. The static fields
 * selectedIndex and currentTag hold the current section. The drawer listener and onBackPressed set
 * them, then call showFragment, which checks the matching menu item, sets the title from navTitles
 * and swaps in a fragment under that tag. onCreate also loads a banner ad, saves a fixed profile
 * through VotingPreferences and fills the drawer header.
 */
package com.bellerex.sagarale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.VotingPreferences;
import com.bellerex.sagarale.c.Idol;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 to 4 of the current section. The same number is used as the menu item position, the
     * navTitles index and the createFragment case. For example, 2 means menu item 2, navTitles[2]
     * and GalleryFragment, so those three orders must match. Because the field is static, it
     * outlives any single activity instance.
     */
    public static int selectedIndex = 0;
    /**
     * Fragment tag for the current section, kept in step with selectedIndex (for example 3 with
     * "videos"). showFragment looks the fragment up by this tag before deciding whether to build a
     * new one.
     */
    public static String currentTag = "home";

    /**
     * Static and public because HomeFragment reads it too.
     */
    public static String PROFILE_IMAGE_URL="http://media.example/profile.jpg";


    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private TextView nameText;
    private TextView subDetailText;
    ImageView profileImage;
    private Handler handler;
    private View headerView;
    private NavigationView navigationView;
    private String[] navTitles;
    /**
     * Read only by onBackPressed. While it is true, back from a non-home section goes to home
     * first.
     */
    private boolean homeOnBack = true;

    /**
     * Used only in onCreate, which saves a profile record into it.
     */
    private VotingPreferences profileDatabase;

    /**
     * Must run after the header views are looked up in onCreate. Otherwise the three fields are
     * still null.
     */
    private void loadProfile() {
        nameText.setText("John Example(Nepal Idol)");
        subDetailText.setText("John Example Official App");
        Picasso.with(this).load(PROFILE_IMAGE_URL).into(profileImage);
    }

    /**
     * The checked item and the title are updated in both branches. A new fragment is built only
     * when getSupportFragmentManager().findFragmentByTag(currentTag) returns null.
     */
    private void showFragment() {
        checkNavItem();
        updateTitle();
        // A fragment with this tag is already in the manager, so the current section is already
        // showing and only the drawer is closed.
        if (getSupportFragmentManager().findFragmentByTag(currentTag) != null) {
            drawerLayout.closeDrawers();
        } else {
            // The replacement is posted to the main-thread handler, so it runs on a later pass of
            // the message loop. The drawer starts closing first.
            Runnable pendingRunnable = new Runnable() {
                public void run() {
                    Fragment fragment = createFragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    // currentTag is passed here and also given to findFragmentByTag above, so the
                    // two calls always use the same string.
                    fragmentTransaction.replace(R.id.frame, fragment, currentTag);
                    fragmentTransaction.commit();
                }
            };
            if (pendingRunnable != null) {
                handler.post(pendingRunnable);
            }
            drawerLayout.closeDrawers();
            // Forces onCreateOptionsMenu to run again, so the menu follows the new selectedIndex.
            invalidateOptionsMenu();
        }
    }

    /**
     * Builds a new fragment for selectedIndex. Any value outside 0 to 4 falls back to
     * HomeFragment.
     */
    private Fragment createFragment() {
        Fragment fragment;
        switch (selectedIndex) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new NewsFragment();
                break;
            case 2:
                fragment = new GalleryFragment();
                break;
            case 3:
                fragment = new VideosFragment();
                break;
            case 4:
                fragment = new VoteFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;

        }
        return fragment;
    }

    private void updateTitle() {
        // navTitles must have an entry for every index up to 4. The action bar exists because
        // onCreate calls setSupportActionBar before anything reaches this method.
        getSupportActionBar().setTitle(navTitles[selectedIndex]);
    }

    private void checkNavItem() {
        // getItem works by position, not by id, so menu positions 0 to 4 must be in the same order
        // as the createFragment cases.
        navigationView.getMenu().getItem(selectedIndex).setChecked(true);
    }

    /**
     * Needs navigationView, drawerLayout and toolbar to be assigned already, which onCreate does
     * before calling this.
     */
    private void setupDrawer() {

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each section entry sets both the index and the tag, then falls through to
                // showFragment below.
                switch (menuItem.getItemId()) {

                    case R.id.nav_home:
                        selectedIndex = 0;
                        currentTag = "home";
                        break;
                    case R.id.nav_news:
                        selectedIndex = 1;
                        currentTag = "news";
                        break;
                    case R.id.nav_gallery:
                        selectedIndex = 2;
                        currentTag = "gallery";
                        break;
                    case R.id.nav_video:
                        selectedIndex = 3;
                        currentTag = "videos";
                        break;
                    case R.id.nav_vote:
                        selectedIndex = 4;
                        currentTag = "vote";
                        break;
                    // Share returns early without changing selectedIndex or currentTag, so the
                    // section shown stays the same.
                    case R.id.nav_share:
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        String messageBody = "Hey check out John Example Official App at: https://play.google.com/store/apps/details?id=com.bellerex.sagarale";
                        i.putExtra(Intent.EXTRA_TEXT, messageBody);
                        i.setType("text/plain");
                        startActivity(i);
                        drawerLayout.closeDrawers();
                        return true;
                    // Also returns early, leaving the section and the checked item unchanged.
                    case R.id.nav_partner:
                        startActivity(new Intent(MainActivity.this, PartnerDetailsActivity.class));
                        drawerLayout.closeDrawers();
                        return true;
                    default:
                        selectedIndex = 0;
                }

                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                menuItem.setChecked(true);
                showFragment();
                return true;
            }
        });
        // The toggle links the drawer to the toolbar's navigation icon. Opening and closing the
        // drawer animate that icon.
        android.support.v7.app.ActionBarDrawerToggle actionBarDrawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Sets the icon to match whether the drawer is currently open.
        actionBarDrawerToggle.syncState();
    }

    /**
     * When drawerLayout.isDrawerOpen(Gravity.START) is true, back only calls
     * drawerLayout.closeDrawers(). Otherwise a non-home section returns to home, and only from home
     * does back reach the default handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else if ((homeOnBack && selectedIndex != 0)) {
            selectedIndex = 0;
            currentTag = "home";
            showFragment();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: the toolbar becomes the action bar before setupDrawer and updateTitle use it.
     * The handler, navTitles and the header views are all assigned before showFragment needs them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
        // Created before showFragment, which posts fragment transactions to it.
        handler = new Handler();
        // The same fixed code, name and image URL are saved again on every create.
        profileDatabase = VotingPreferences.getInstance(this);
        Idol profile = new Idol();
        profile.setCode("13");
        profile.setName("John Example Doe");
        profile.setImageUrl(PROFILE_IMAGE_URL);
        profileDatabase.saveIdolDetails(profile);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Index 0 is the first header view of the navigation drawer, which holds the name,
        // sub-detail and picture views.
        headerView = navigationView.getHeaderView(0);
        nameText = headerView.findViewById(R.id.name);
        subDetailText = headerView.findViewById(R.id.subDetail);
        profileImage = headerView.findViewById(R.id.img_profile);
        // navTitles must be loaded before showFragment or updateTitle reads
        // navTitles[selectedIndex].
        navTitles = getResources().getStringArray(R.array.nav_item_activity_titles);
        loadProfile();
        setupDrawer();
        // Only a fresh start resets to home. After recreation the static selectedIndex and
        // currentTag keep their previous values, and the title is set from them again.
        if (savedInstanceState == null) {
            selectedIndex = 0;
            currentTag = "home";
            showFragment();
        } else {
            updateTitle();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the home section inflates R.menu.main. The other sections get an empty menu, and
        // returning true still shows it.
        if (selectedIndex == 0) {
            getMenuInflater().inflate(R.menu.main, menu);
        }
        return true;
    }

    /** VoteFragment asks for the SMS permission through this activity: hand the answer on. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getFragments lists the fragments currently in the manager. Each one receives every
        // result, so each must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
