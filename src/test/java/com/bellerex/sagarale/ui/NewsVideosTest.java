/*
 * Checks the News and Videos sections against a local HTTP server. Each test points RetrofitClient
 * at the server, queues a reply, taps the section in the drawer, and waits until the progress bar
 * hides. Rows are read from the list inside the section, taps follow the started intents, and the
 * resulting screens are built with those intents. Failures cover an unparseable body, an error
 * status and an unreachable server.
 */
package com.bellerex.sagarale.ui;

import static com.bellerex.sagarale.ui.Screens.section;
import static com.bellerex.sagarale.ui.Screens.start;
import static com.bellerex.sagarale.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.RetrofitClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsVideosTest {
    /**
     * One server per test, started in serve and stopped in stop.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        server.start();
        // BASE_URL is static, so it must be set before any section builds its client.
        RetrofitClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        // Shutting down after each test frees the port.
        server.shutdown();
    }

    @Test
    public void newsListsTitlesAndARowOpensDetailsWhoseButtonOpensTheLink() throws Exception {
        // Two items give two rows, so both the row count and the order can be checked.
        ViewGroup rows = rows(open("News", "[{\"title\":\"A\",\"description\":\"About A\",\"link\":\"http://a.example/\"},"
                + "{\"title\":\"B\",\"description\":\"About B\",\"link\":\"http://b.example/\"}]"));
        // The News section must request news.json relative to the base address.
        assertEquals("/news.json", server.takeRequest().getPath());
        assertEquals(2, rows.getChildCount());
        assertEquals("B", ((TextView) rows.getChildAt(1)).getText());

        // Tapping the first row must open details for item A.
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf((MainActivity) rows.getContext()).getNextStartedActivity();
        // Built from the intent the row started, so the extra's round trip through the parcel is
        // tested.
        NewsDetails details = Robolectric.buildActivity(NewsDetails.class, intent).setup().get();
        assertEquals("A", ((TextView) details.findViewById(R.id.newsTitle)).getText());
        assertEquals("About A", ((TextView) details.findViewById(R.id.newsDescription)).getText());
        // The link button sends the title and address on to the web screen.
        details.findViewById(R.id.webLink).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("A", web.getStringExtra("toolbarTitle"));
        assertEquals("http://a.example/", web.getStringExtra("url"));
    }

    @Test
    public void failuresShowTheirMessagesAndAnErrorStatusAnEmptyList() throws Exception {
        // An object where a list is expected cannot be converted. Both sections show the general
        // error message in that case.
        assertEquals("Something went wrong. Please try again", message(open("News", "{}")));
        assertEquals("Something went wrong. Please try again", message(open("Videos", "{}")));
        // An error status gives no list. The adapter then shows no rows, and the message stays
        // hidden.
        server.enqueue(new MockResponse().setResponseCode(500));
        // A null body means "take the reply already queued", here the 500.
        MainActivity failed = open("News", null);
        assertEquals(0, rows(failed).getChildCount());
        assertEquals(View.GONE, section(failed).findViewById(R.id.generalMessage).getVisibility());
        // With the server down, the connection fails, which shows the no-internet message.
        server.shutdown();
        assertEquals("No Internet Connection. Please try again", message(open("News", null)));
    }

    @Test
    public void webViewLoadsTheUrlUnderItsTitleAndUpClosesIt() {
        // Built by hand with the same two extras that the adapters put in.
        Intent intent = new Intent().putExtra("toolbarTitle", "A").putExtra("url", "http://a.example/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://a.example/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("A", activity.getSupportActionBar().getTitle());
        // Calling onPageFinished directly stands in for the page loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://a.example/");
        assertEquals(View.GONE, activity.findViewById(R.id.webProgress).getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videosListsTitlesAndARowOpensItsLink() throws Exception {
        ViewGroup rows = rows(open("Videos", "[{\"title\":\"V1\",\"link\":\"http://v.example/1\"},{\"title\":\"V2\",\"link\":\"http://v.example/2\"}]"));
        assertEquals("/videos.json", server.takeRequest().getPath());
        assertEquals("V1", ((TextView) rows.getChildAt(0)).getText());
        rows.getChildAt(1).performClick();
        Intent web = shadowOf((MainActivity) rows.getContext()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("V2", web.getStringExtra("toolbarTitle"));
        assertEquals("http://v.example/2", web.getStringExtra("url"));
    }

    /** Opens the section with the server's reply (body null: as enqueued) and waits for it. */
    private MainActivity open(String title, String body) throws Exception {
        // Without a body nothing is queued, so the reply comes from what is already queued or from
        // a failed connection.
        if (body != null) {
            server.enqueue(new MockResponse().setBody(body));
        }
        MainActivity activity = start();
        tap(activity, title);
        // The progress bar turns GONE once a reply or failure has been handled, so the test waits
        // for that.
        Screens.waitFor(() -> section(activity).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    private static String message(MainActivity activity) {
        // Read from the section's own view, since each activity has its own section.
        return ((TextView) section(activity).findViewById(R.id.generalMessage)).getText().toString();
    }

    private static ViewGroup rows(MainActivity activity) {
        // The list is the section's first child, and its children are the visible rows.
        return (ViewGroup) ((ViewGroup) section(activity)).getChildAt(0);
    }
}
