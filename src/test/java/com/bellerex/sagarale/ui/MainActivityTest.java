/*
 * Checks MainActivity's shell: the drawer header, the Home section, moving between drawer
 * sections, the Back order, and the Share and Partner entries. Each test starts a fresh activity
 * through Screens, which taps drawer rows the way a user would and draws frames until the drawer's
 * slide ends. Sections are found through the fragment tags and the first child of R.id.frame.
 */
package com.bellerex.sagarale.ui;

import static com.bellerex.sagarale.ui.Screens.section;
import static com.bellerex.sagarale.ui.Screens.start;
import static com.bellerex.sagarale.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.VotingPreferences;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithTheHeaderAndSavesTheIdol() {
        // Starting the activity stores the idol, so its code is read back through
        // VotingPreferences.
        MainActivity activity = start();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertEquals("John Example(Nepal Idol)", ((TextView) activity.findViewById(R.id.name)).getText());
        assertEquals("John Example Official App", ((TextView) activity.findViewById(R.id.subDetail)).getText());
        assertEquals("13", VotingPreferences.getInstance(activity).getIdolDetails().getCode());
        // The about view exists only when Home is the shown section.
        assertNotNull(activity.findViewById(R.id.about));
    }

    @Test
    public void homeShowsPlainAboutTextAndRequestsTheProfileImage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // Set before start, because the image request uses this static address when Home loads.
        MainActivity.PROFILE_IMAGE_URL = server.url("/profile.jpg").toString();
        try {
            MainActivity activity = start();
            String about = ((TextView) activity.findViewById(R.id.about)).getText().toString();
            assertTrue(about.startsWith("Name: John Example Doe\n"));
            assertFalse(about.contains("<"));
            // takeRequest waits up to 5 seconds for the background image fetch. It returns null on
            // timeout, which fails the test here.
            assertEquals("/profile.jpg", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void drawerSwitchesSectionsAndTheMenuShowsOnHomeOnly() {
        MainActivity activity = start();
        // Home contributes one options item; the check after switching to Gallery shows that other
        // sections add none.
        assertEquals(1, optionsMenu(activity).size());
        tap(activity, "Gallery");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("gallery") instanceof GalleryFragment);
        // The view in R.id.frame is the Gallery fragment's own view, so the section really
        // replaced Home.
        assertSame(activity.getSupportFragmentManager().findFragmentByTag("gallery").getView(), section(activity));
        assertTrue(section(activity).isShown());
        // Index 2 of the drawer menu is the Gallery row, which must show as checked.
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().getItem(2).isChecked());
        assertEquals("Gallery", activity.getSupportActionBar().getTitle());
        assertEquals(0, optionsMenu(activity).size());

        // Kept to check that tapping the current section again leaves the same fragment in place.
        View gallery = section(activity);
        // Reopens the drawer from the toolbar's navigation button, the way a user would.
        openDrawerFromToolbar(activity);
        tap(activity, "Gallery");
        // Tapping the open section only closes the drawer.
        assertFalse(drawer(activity).isDrawerOpen(Gravity.START));
        // The same view means no new fragment was made.
        assertSame(gallery, section(activity));
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenLeaves() {
        MainActivity activity = start();
        tap(activity, "Vote");
        openDrawerFromToolbar(activity);
        // With the drawer open, the first Back only closes it.
        activity.onBackPressed();
        // Drawing frames lets the drawer finish sliding before its state is read.
        Screens.settle(activity);
        assertFalse(drawer(activity).isDrawerOpen(Gravity.START));
        assertEquals("Vote", activity.getSupportActionBar().getTitle());
        // The second Back leaves a non-Home section for Home.
        activity.onBackPressed();
        // Idling runs the posted fragment transaction before the title and tag are checked.
        Screens.idle();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        // From Home, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheLinkAndPartnerOpensItsScreen() {
        MainActivity activity = start();
        tap(activity, "Share");
        // Share leaves the app through a started intent rather than a section.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must carry the app's store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.bellerex.sagarale"));

        tap(activity, "Partner");
        Intent partner = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartnerDetailsActivity.class.getName(), partner.getComponent().getClassName());
        // setup() runs the partner screen through its lifecycle with the intent that was actually
        // started.
        PartnerDetailsActivity details = Robolectric.buildActivity(PartnerDetailsActivity.class, partner).setup().get();
        // The Up button finishes the partner screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    private static Menu optionsMenu(MainActivity activity) {
        // A PopupMenu supplies a real empty Menu to pass to onCreateOptionsMenu, so the items that
        // activity adds can be counted.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private static DrawerLayout drawer(MainActivity activity) {
        return activity.findViewById(R.id.drawer_layout);
    }

    /**
     * The toolbar's navigation button has no id; its content description is how it is found.
     */
    private static void openDrawerFromToolbar(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Clicking it starts the slide, and settle runs frames until the drawer is fully open.
        found.get(0).performClick();
        Screens.settle(activity);
        assertTrue(drawer(activity).isDrawerOpen(Gravity.START));
    }
}
