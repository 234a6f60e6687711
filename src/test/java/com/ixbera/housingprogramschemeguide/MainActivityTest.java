/*
 * Exercises MainActivity under Robolectric, judging it by the intents it starts, its count field
 * and the lines the AppLovin and OneSignal classes log to ShadowLog; tests that go offline must do
 * so before the activity is built.
 */
package com.ixbera.housingprogramschemeguide;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** In the order of the ids the cards send: intro 0, requirement 1, reg 2, benefits 3, cost 4. */
    private static final int[] CARDS = {R.id.introCV, R.id.requirementCV, R.id.regCV, R.id.benefitsCV, R.id.CostCV};

    /**
     * A null active network is what the interstitial's loadAd treats as offline;
     * WebViewDetailsTest calls this too.
     */
    static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** How many logcat lines, of the stand-ins among others, contain the text. */
    private static int logged(String text) {
        return (int) ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    private static MainActivity start() {
        // setup() runs create through visible, so every call made on creation is done before a
        // test taps.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the card and returns the "id" extra of the article that it opened. */
    private static int tap(MainActivity activity, int card) {
        activity.findViewById(card).performClick();
        // A tap that starts nothing fails here with a NullPointerException; -1 marks a missing
        // extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewDetails.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("id", -1);
    }

    @Test
    public void eachCardOpensItsArticle() {
        MainActivity activity = start();
        for (int id = 0; id < CARDS.length; id++) {
            assertEquals(id, tap(activity, CARDS[id]));
        }
    }

    @Test
    public void everySecondTapOnAnyCardShowsTheLoadedInterstitial() {
        MainActivity activity = start();
        int[] shownAfterTap = new int[4];
        for (int tap = 0; tap < 4; tap++) {
            tap(activity, CARDS[tap]);
            shownAfterTap[tap] = logged("interstitial shown");
        }
        // Totals are cumulative: tap 2 shows the ad loaded at creation and tap 4 a second one, so
        // the count spans different cards and the ad must be reloaded after each show.
        assertArrayEquals(new int[] {0, 1, 1, 2}, shownAfterTap);
    }

    @Test
    public void offlineTheSecondTapShowsNothingButOpensTheArticleAndResetsTheCount() {
        goOffline();
        MainActivity activity = start();
        tap(activity, CARDS[0]);
        assertEquals(4, tap(activity, CARDS[4]));
        assertEquals(0, logged("interstitial shown"));
        // count is expected back at 0 even though no ad was ready to show.
        assertEquals(0, activity.count);
    }

    @Test
    public void failedLoadsAreRetriedAfterDoublingDelaysOfAtMost64Seconds() {
        goOffline();
        Robolectric.buildActivity(MainActivity.class).create();
        long failedAt = SystemClock.uptimeMillis();
        for (int attempt = 1; attempt <= 7; attempt++) {
            // Retry n is due 1000 << min(6, n) ms after the last failure: 2, 4, 8, 16, 32, 64 s,
            // then 64 s again for the seventh.
            long retryAt = failedAt + (1000L << Math.min(6, attempt));
            // Stop one millisecond early, when only the failures so far may be logged; the next
            // millisecond must add exactly one.
            ShadowLooper.idleMainLooper(retryAt - 1 - SystemClock.uptimeMillis(), MILLISECONDS);
            assertEquals(attempt, logged("interstitial failed to load"));
            ShadowLooper.idleMainLooper(1, MILLISECONDS);
            assertEquals(attempt + 1, logged("interstitial failed to load"));
            failedAt = retryAt;
        }
    }

    @Test
    public void servicesStartWithTheScreen() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maxBannerAd).getVisibility());
        for (String asked : new String[] {"banner loadAd", "setMediationProvider max", "initializeSdk",
                "interstitial loaded YOUR_AD_UNIT_ID", "initWithContext", "setAppId YOUR_ONESIGNAL_APP_ID"}) {
            // The OneSignal lines appear only if the activity set its logcat level to VERBOSE,
            // since OneSignal drops them otherwise.
            assertEquals(asked, 1, logged(asked));
        }
    }
}
