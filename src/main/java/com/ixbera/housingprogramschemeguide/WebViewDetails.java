/*
 * Shows one article in a WebView, chosen by the integer "id" extra sent from MainActivity, and
 * sets a matching title. onCreate reads the extra into position, adds an animated dots loader to
 * the cons layout, sets the title and then calls webViewData. webViewData loads the matching URL
 * only when the active network reports connected and available; the WebView stays invisible until
 * onPageFinished shows it and hides the loader's container. Without a network, an indefinite red
 * "Connection Error" snackbar appears and the loader stays on screen.
 */
package com.ixbera.housingprogramschemeguide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.snackbar.Snackbar;

public class WebViewDetails extends AppCompatActivity {
    WebView webView;
    MaxAdView maxBanner;
    /**
     * Article index 0 to 4 taken from the Intent; any other value leaves the title unchanged and
     * loads no page.
     */
    int position;
    ConstraintLayout constraintLayout;
    TextView textView;

    /**
     * Chosen by position in webViewData: 0 intro, 1 requirement, 2 registration, 3 benefits, 4
     * cost.
     */
    public static final String INTRO_URL = "https://content.guide.example/2022/02/21/about-house-loan-scheme-2022/";
    public static final String REQUIREMENT_URL = "https://content.guide.example/2022/02/21/eligibility-criteria-2/";
    public static final String REGISTRATION_URL = "https://content.guide.example/2022/02/21/maximum-price-of-housing-units-to-avail-house-loan-in-pakistan/";
    public static final String BENEFITS_URL = "https://content.guide.example/2022/02/21/application-form-and-process-for-housing-loan-in-pakistan-2022/";
    public static final String COST_URL = "https://content.guide.example/2022/02/21/how-you-can-apply/";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_details);
        webView = findViewById(R.id.webView);
        maxBanner = findViewById(R.id.adView);
        maxBanner.setVisibility(View.VISIBLE);
        maxBanner.loadAd();
        constraintLayout = findViewById(R.id.cons);
        textView = findViewById(R.id.titleTV);

        // A missing "id" extra falls back to 0, so the intro article is shown.
        position = getIntent().getIntExtra("id", 0);

        // All three color arguments use the same loader_selected color; the loader goes into
        // constraintLayout, which onPageFinished hides.
        LazyLoader loader = new LazyLoader(WebViewDetails.this, 30, 20,
                ContextCompat.getColor(WebViewDetails.this, R.color.loader_selected),
                ContextCompat.getColor(WebViewDetails.this, R.color.loader_selected),
                ContextCompat.getColor(WebViewDetails.this, R.color.loader_selected));
        loader.setAnimDuration(500);
        loader.setFirstDelayDuration(100);
        loader.setSecondDelayDuration(200);
        loader.setInterpolator(new LinearInterpolator());
        constraintLayout.addView(loader);

        if (position == 0) {
            textView.setText("About House Loan Scheme 2022");
        } else if (position == 1) {
            textView.setText("Eligibility Criteria");
        } else if (position == 2) {
            textView.setText("Maximum Price of Housing Units to Avail House Loan in Pakistan");
        } else if (position == 3) {
            textView.setText("Application Form and Process for Housing Loan in Pakistan 2022");
        } else if (position == 4) {
            textView.setText("How you can apply?");
        }

        webViewData();
    }

    public void webViewData() {

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come first to avoid a NullPointerException.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {

            webView.getSettings().setJavaScriptEnabled(true);
            // Kept invisible so a partly drawn page does not cover the loader; onPageFinished
            // makes it visible.
            webView.setVisibility(View.INVISIBLE);

            webView.setWebChromeClient(new WebChromeClient());

            // Setting a WebViewClient keeps followed links loading inside this WebView instead of
            // handing the URLs to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // onPageFinished can fire again for later pages, such as followed links;
                    // repeating these two visibility calls changes nothing further.
                    webView.setVisibility(View.VISIBLE);
                    constraintLayout.setVisibility(View.GONE);
                }
            });

            if (position == 0) {
                webView.loadUrl(INTRO_URL);
                bannerAds();
            } else if (position == 1) {
                webView.loadUrl(REQUIREMENT_URL);
                bannerAds();
            } else if (position == 2) {
                webView.loadUrl(REGISTRATION_URL);
                bannerAds();
            } else if (position == 3) {
                webView.loadUrl(BENEFITS_URL);
                bannerAds();
            } else if (position == 4) {
                webView.loadUrl(COST_URL);
                bannerAds();
            }

        } else {
            // The snackbar is anchored to webView and stays until dismissed; nothing here retries
            // the load, so the screen must be reopened to try again.
            Snackbar snackbar = Snackbar
                    .make(webView, "Connection Error", Snackbar.LENGTH_INDEFINITE);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.red));
            snackbar.show();
        }

    }

    public void bannerAds(){
    }
}
