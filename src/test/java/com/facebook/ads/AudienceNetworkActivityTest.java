/*
 * Tests the ad activity in its four modes, chosen by the viewType extra: web interstitial,
 * rewarded video, native video interstitial and in-app browser. Each test builds an Intent with
 * intent(), launches it through start(), and then acts as the WebView or VideoView by calling the
 * listeners those views hold, since nothing really loads or plays here. listen() must run before
 * the activity starts, so that its local broadcasts land in the shared received list. idle()
 * advances the main looper so posted work and timers run. find() and text() search the view tree
 * depth first for the views under test.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.ads.interstitial.core.ViewabilityCallback;
import com.facebook.ads.interstitial.view.ViewType;
import com.facebook.ads.interstitial.view.video.AdVideoView;
import com.facebook.ads.interstitial.view.web.AdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudienceNetworkActivityTest {
    /**
     * Actions of every broadcast caught by the receivers that listen() registers, in arrival
     * order. JUnit makes a new test instance for each test method, so the list starts empty in
     * every test.
     */
    final List<String> received = new ArrayList<>();

    @Test
    public void webInterstitialLoadsItsMarkupAndLogsTheImpressionAndTheClose() {
        // The action ends with the uniqueId ("w1"), so only this activity's impression is counted.
        listen("com.facebook.ads.interstitial.impression.logged:w1");
        ActivityController<AudienceNetworkActivity> ac = start(intent(ViewType.INTERSTITIAL_WEB_VIEW, "w1")
                .putExtra("markup", "<p>ad</p>").putExtra("requestId", "r1").putExtra("clientToken", "tok1"));
        AdWebView web = find(ac.get().findViewById(android.R.id.content), AdWebView.class);
        // The markup extra must reach the WebView unchanged through loadDataWithBaseURL.
        assertEquals("<p>ad</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // Robolectric's WebView has no size, so the viewability check is told the ad is seen
        ((ViewabilityCallback) ReflectionHelpers.getField(web.getViewabilityChecker(), "callback")).onViewable();
        // Local broadcasts are delivered through the main looper, so received stays empty until
        // the looper is advanced.
        idle(10);
        assertEquals(1, received.size());
        // Tearing the activity down logs the close under the AudienceNetwork tag, naming the
        // requestId extra ("r1").
        ac.pause().stop().destroy();
        assertTrue(logs().contains("XOUT request=r1"));

        // This second activity has no requestId or clientToken, because only the close link is
        // tested here.
        ActivityController<AudienceNetworkActivity> closed = start(intent(ViewType.INTERSTITIAL_WEB_VIEW, "w2").putExtra("markup", "<p/>"));
        AdWebView closeWeb = find(closed.get().findViewById(android.R.id.content), AdWebView.class);
        shadowOf(closeWeb).getWebViewClient().shouldOverrideUrlLoading(closeWeb, "fbad://close");
        assertTrue(closed.get().isFinishing());
    }

    @Test
    public void rewardedVideoReportsImpressionCompletionAndErrorAndShowsItsEndScreen() {
        // Rewarded broadcasts take the form prefix + event + ":" + uniqueId, for example
        // "com.facebook.ads.rewarded_video.completed:r1".
        String p = "com.facebook.ads.rewarded_video.";
        listen(p + "ad_impression:r1", p + "completed:r1", p + "error:r2");
        ActivityController<AudienceNetworkActivity> ac = start(intent(ViewType.REWARDED_VIDEO, "r1")
                .putExtra("videoURL", "https://example.com/v.mp4").putExtra("clientToken", "tok2")
                .putExtra("title", "Title").putExtra("ctaText", "Install"));
        View root = ac.get().findViewById(android.R.id.content);
        AdVideoView video = find(root, AdVideoView.class);
        ShadowVideoView sv = shadowOf((VideoView) video);
        // The duration (10000 ms) is set before onPrepared, so the player is treated as having a
        // length when playback starts.
        sv.setDuration(10000);
        sv.getOnPreparedListener().onPrepared(null);
        // Advancing 1500 ms into the 10 s video lets the impression fire, while back is still
        // ignored.
        idle(1500);
        ac.get().onBackPressed();
        assertFalse(ac.get().isFinishing());
        // Completion hides the video (INVISIBLE, so it keeps its layout space) and shows an end
        // screen built from the title and ctaText extras.
        sv.getOnCompletionListener().onCompletion(null);
        idle(10);
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertTrue(text(root, "Install") != null && text(root, "Title") != null);
        text(root, "\u2715").performClick();
        idle(10);
        assertTrue(ac.get().isFinishing());

        // The second activity, "r2", has a player that fails, so it sends only the error action.
        ActivityController<AudienceNetworkActivity> failing = start(intent(ViewType.REWARDED_VIDEO, "r2").putExtra("videoURL", "https://example.com/v.mp4"));
        shadowOf((VideoView) find(failing.get().findViewById(android.R.id.content), AdVideoView.class)).getOnErrorListener().onError(null, 1, 0);
        idle(10);
        // The list is compared exactly, so an extra, missing or reordered broadcast from either
        // activity fails the test.
        assertEquals(List.of(p + "ad_impression:r1", p + "completed:r1", p + "error:r2"), received);
    }

    @Test
    public void videoInterstitialForwardsItsVideoEventsAndFinishesOnFinish() {
        listen("videoInterstitalEvent:v1");
        // skipAfterSeconds is 5, so closing is blocked for the first 5 s of the video.
        ActivityController<AudienceNetworkActivity> ac = start(intent(ViewType.INTERSTITIAL_NATIVE_VIDEO, "v1")
                .putExtra("videoURL", "https://example.com/v.mp4").putExtra("skipAfterSeconds", 5));
        View root = ac.get().findViewById(android.R.id.content);
        ShadowVideoView sv = shadowOf((VideoView) find(root, AdVideoView.class));
        sv.setDuration(10000);
        sv.getOnPreparedListener().onPrepared(null);
        // 300 ms is well under the 5 s skip delay, so the close tap that follows must not finish
        // the activity.
        idle(300);
        text(root, "\u2715").performClick();
        assertFalse(ac.get().isFinishing());
        sv.getOnCompletionListener().onCompletion(null);
        idle(10);
        // Only a lower bound is checked: by completion at least two video events have been
        // forwarded.
        assertTrue(received.size() >= 2);
        // After completion the close button works straight away.
        text(root, "\u2715").performClick();
        assertTrue(ac.get().isFinishing());

        ActivityController<AudienceNetworkActivity> failing = start(intent(ViewType.INTERSTITIAL_NATIVE_VIDEO, "v2").putExtra("videoURL", "https://example.com/v.mp4"));
        shadowOf((VideoView) find(failing.get().findViewById(android.R.id.content), AdVideoView.class)).getOnErrorListener().onError(null, 1, 0);
        idle(10);
        // A playback error alone finishes the video interstitial, with no tap needed.
        assertTrue(failing.get().isFinishing());
    }

    @Test
    public void browserLoadsTheUrlShowsThePageAndGoesBackBeforeClosing() {
        ActivityController<AudienceNetworkActivity> ac = start(intent(ViewType.BROWSER, "b1").putExtra("url", "https://example.com/a"));
        View root = ac.get().findViewById(android.R.id.content);
        WebView web = find(root, WebView.class);
        // The url extra is loaded as given.
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());

        // Robolectric's WebView loads nothing, so its clients are told what the page would report
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/a", null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        // The toolbar shows both the page title and the URL reported by onPageStarted.
        assertTrue(text(root, "Page A") != null && text(root, "https://example.com/a") != null);
        // The progress bar takes the value from onProgressChanged directly (40).
        assertEquals(40, find(root, ProgressBar.class).getProgress());

        // the page is kept in the history, then a link is followed
        shadowOf(web).pushEntryToHistory("https://example.com/a");
        shadowOf(web).pushEntryToHistory("https://example.com/b");
        // With "b" on top of the history, the first back press goes back to "a" and keeps the
        // activity open.
        ac.get().onBackPressed();
        assertEquals("https://example.com/a", web.getUrl());
        assertFalse(ac.get().isFinishing());
        // With no history left, back closes the browser.
        ac.get().onBackPressed();
        assertTrue(ac.get().isFinishing());
    }

    /**
     * The enum ViewType goes in as a Serializable extra; uniqueId is what the broadcast actions
     * end with.
     */
    Intent intent(ViewType type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class)
                .putExtra("viewType", type).putExtra("uniqueId", id);
    }

    static ActivityController<AudienceNetworkActivity> start(Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist on return.
        return Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
    }

    /**
     * Registers one receiver for all the given actions on the application's LocalBroadcastManager,
     * so broadcasts from any activity started later are caught.
     */
    void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions)
            filter.addAction(action);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
    }

    /**
     * Pre-order depth-first search that tests the root itself first and returns the first match,
     * or null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        // The loop condition stops at leaf views, since a view that is not a ViewGroup has no
        // children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Works like find(), but matches a TextView by its text; contentEquals compares the characters
     * of any CharSequence, so styled text also matches.
     */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs the tasks that fall due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Joins the messages logged under the AudienceNetwork tag, one per line, so a test can look
     * for a single entry with contains().
     */
    static String logs() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AudienceNetwork"))
            all.append(item.msg).append('\n');
        return all.toString();
    }
}
