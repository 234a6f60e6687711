/*
 * Opens WebViewDetails under Robolectric with or without an id extra and checks the title, loaded
 * URL, JavaScript and banner for each id, the loader overlay that gives way once the page
 * finishes, and the lasting red snackbar with nothing loaded when offline.
 */
package com.ixbera.housingprogramschemeguide;

import static java.util.concurrent.TimeUnit.MINUTES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewDetailsTest {
    private static WebViewDetails open(Integer id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewDetails.class);
        // A null id leaves the extra out, so the activity's default is what gets tested.
        if (id != null) {
            intent.putExtra("id", id);
        }
        return Robolectric.buildActivity(WebViewDetails.class, intent).setup().get();
    }

    @Test
    public void eachIdShowsItsTitlePageAndBannerAndNoIdShowsTheIntro() {
        String[] titles = {"About House Loan Scheme 2022", "Eligibility Criteria",
                "Maximum Price of Housing Units to Avail House Loan in Pakistan",
                "Application Form and Process for Housing Loan in Pakistan 2022", "How you can apply?"};
        String[] urls = {WebViewDetails.INTRO_URL, WebViewDetails.REQUIREMENT_URL, WebViewDetails.REGISTRATION_URL,
                WebViewDetails.BENEFITS_URL, WebViewDetails.COST_URL};
        // id 5 means no extra, and id % 5 maps it to index 0, so a missing id must show the intro.
        for (int id = 0; id <= 5; id++) {
            WebViewDetails activity = open(id < 5 ? id : null);
            WebView webView = activity.findViewById(R.id.webView);
            assertEquals(titles[id % 5], ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
            assertEquals(urls[id % 5], shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            ViewGroup banner = activity.findViewById(R.id.adView);
            // isShown fails if the banner or any of its ancestors is not visible.
            assertTrue(banner.isShown());
            assertEquals(1, banner.getChildCount());
        }
    }

    @Test
    public void theOverlayShowsTheLoaderUntilThePageFinishes() {
        WebViewDetails activity = open(2);
        WebView webView = activity.findViewById(R.id.webView);
        ViewGroup overlay = activity.findViewById(R.id.cons);
        // Until the page finishes, the WebView stays INVISIBLE and the overlay's first child is
        // the showing loader.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertTrue(overlay.getChildAt(0) instanceof LazyLoader);
        assertTrue(overlay.getChildAt(0).isShown());

        // Calls the client the activity set on the WebView directly, since no real page load ever
        // completes here; the overlay must then be GONE.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, WebViewDetails.REGISTRATION_URL);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void offlineNoPageLoadsAndARedConnectionErrorStays() {
        MainActivityTest.goOffline();
        WebViewDetails activity = open(0);
        // Ten minutes of main-looper time let any delayed retry or dismissal run first, so the
        // snackbar has to outlast them and no page may load.
        ShadowLooper.idleMainLooper(10, MINUTES);

        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Connection Error", text.getText().toString());
        assertTrue(text.isShown());
        // The text sits in the snackbar's content layout, whose parent is the snackbar view
        // carrying the background colour.
        View bar = (View) text.getParent().getParent();
        assertEquals(activity.getColor(R.color.red), ((ColorDrawable) bar.getBackground()).getColor());
    }
}
