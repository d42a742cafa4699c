/*
 * Robolectric tests that drive MainActivity and check its WebView game, ad requests, banner
 * layout, timed reminders and back-key menu. Each test starts from an activity built by launch().
 * The uptime read just before that build is the zero point for the reminder timings. The ad SDKs
 * are seen only through their log lines, so ad assertions compare logged messages in the order
 * they were written. Background work is made visible by idling the main looper, and for the banner
 * timer also by sleeping.
 */
package lorvevio.dgameaudia4.hairstylefashion.showtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView webView;
    private long createdAt;

    @Before
    public void launch() {
        // Read before setup(), so createdAt is no later than the activity's creation and the toast
        // offsets below are measured from this point.
        createdAt = SystemClock.uptimeMillis();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.ap_webview);
    }

    private void assertMarketIntentStarted() {
        // getNextStartedActivity removes the intent it returns from the queue, so each call checks
        // a separate start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    private static List<String> logged(String tag) {
        // Keeps only the message text, in the order logged, so tests can compare whole call
        // sequences.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void gameLoadsInWebView() {
        assertEquals("file:///android_asset/dgame.swf", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void linksStayInWebView() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A true return means the activity handled the URL itself, here by loading it into the
        // same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost/next"));
        assertEquals("http://localhost/next", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void loadFailureShowsErrorPageAndAlert() {
        shadowOf(webView).getWebViewClient().onReceivedError(webView,
                WebViewClient.ERROR_HOST_LOOKUP, "lookup failed", "file:///android_asset/dgame.swf");
        // The error page is loaded as HTML data rather than by URL, so its text is read from the
        // last loadDataWithBaseURL call.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Can't Open"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Start Game Fail", shadowOf(alert).getTitle());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void adsAreAskedForAtStartAndByTheirButtons() {
        activity.findViewById(R.id.hotap).performClick();
        activity.findViewById(R.id.dailyap).performClick();
        activity.findViewById(R.id.topap).performClick();
        // The audio and entry ads are requested during setup(). The rest follow the clicks in
        // order: hotap gives the appwall ad, dailyap the interstitial and topap the float ad.
        assertEquals(Arrays.asList("loadAudioAd YOUR_AUDIO_AD_ID", "loadAd YOUR_ENTRY_AD_ID",
                "loadAd YOUR_APPWALL_AD_ID", "loadAd YOUR_INTERSTITIAL_AD_ID", "loadAd YOUR_FLOAT_AD_ID"),
                logged("AdController"));
    }

    @Test
    public void rateButtonOpensMarket() {
        activity.findViewById(R.id.rateap).performClick();
        assertMarketIntentStarted();
    }

    @Test
    public void bannerStandsInLayoutAndLoadsAtStart() throws InterruptedException {
        LinearLayout layout = activity.findViewById(R.id.admob_ap_layout);
        assertTrue(layout.getChildAt(0) instanceof AdView);
        // the timer's first run posts the load to the UI thread from a thread of its own
        for (int i = 0; i < 100 && logged("AdView").isEmpty(); i++) {
            // The loop is capped at 100 rounds of 20 ms, so it waits about two seconds at most for
            // the timer thread to post the load.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("loadAd YOUR_ADMOB_PUBLISHER_ID"), logged("AdView"));

        // destroying an activity ends its timer thread
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class).setup();
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer")).findFirst().get();
        recreated.destroy();
        // Waits at most one second, so a timer that keeps running fails the next assert instead of
        // hanging the test.
        timer.join(1000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void dismissMovesBannerDownOnlyAfterPresentAndLeave() throws Exception {
        // The listener is private in AdView, so it is read by reflection and its callbacks are
        // fired directly.
        Field listenerField = AdView.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        // Both orders are run: after only one of present or leave, a dismiss must leave the
        // gravity as it was; after both, a dismiss must move the banner to the bottom.
        for (boolean presentFirst : new boolean[] {true, false}) {
            MainActivity launched = Robolectric.buildActivity(MainActivity.class).setup().get();
            LinearLayout layout = launched.findViewById(R.id.admob_ap_layout);
            Ad banner = (Ad) layout.getChildAt(0);
            AdListener listener = (AdListener) listenerField.get(banner);
            int gravity = layout.getGravity();
            if (presentFirst) listener.onPresentScreen(banner); else listener.onLeaveApplication(banner);
            listener.onDismissScreen(banner);
            assertEquals(gravity, layout.getGravity());
            if (presentFirst) listener.onLeaveApplication(banner); else listener.onPresentScreen(banner);
            listener.onDismissScreen(banner);
            // Only the vertical gravity bits are compared, so any horizontal gravity on the layout
            // does not affect the check.
            assertEquals(Gravity.BOTTOM, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        }
    }

    @Test
    public void reminderToastsAtTheirTimes() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Offsets in ms from createdAt at which the 1st, 2nd and 3rd toasts appear.
        long[] times = {1116, 5116, 10116};
        for (int shown = 0; shown < times.length; shown++) {
            // Advances to 1 ms before each due time. For example, when shown is 0 the clock
            // reaches createdAt + 1115 and no toast has shown yet; one more ms then shows the
            // first.
            looper.idleFor(Duration.ofMillis(createdAt + times[shown] - 1 - SystemClock.uptimeMillis()));
            assertEquals(shown, ShadowToast.shownToastCount());
            looper.idleFor(Duration.ofMillis(1));
            assertEquals(shown + 1, ShadowToast.shownToastCount());
        }
        assertEquals(activity.getString(R.string.push_click), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void backOpensExitMenuOnceAndOtherKeysGoToDefault() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exitTitle), shadowOf(menu).getTitle());
        // Item 0 opens the market page and item 1 closes the menu.
        shadowOf(menu).clickOnItem(0);
        assertMarketIntentStarted();
        shadowOf(menu).clickOnItem(1);
        assertFalse(menu.isShowing());

        // A repeat count of 1 marks a held-down key, which must not open a second menu, so the
        // latest dialog is still the same instance.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1));
        assertSame(menu, ShadowAlertDialog.getLatestAlertDialog());
        // Keys other than back go to the default Activity handling, which returns false for
        // KEYCODE_A.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
