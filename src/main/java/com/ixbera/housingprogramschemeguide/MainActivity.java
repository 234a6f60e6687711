/*
 * Main menu of five cards, each opening WebViewDetails with an integer "id" extra from 0 to 4 that
 * picks the article shown there. onCreate loads a banner, starts the AppLovin SDK with MAX
 * mediation, creates and loads an interstitial and sets up OneSignal, then wires the card clicks.
 * All five click handlers share the count field, so an interstitial is offered on every second
 * card tap overall, not on every second tap per card. The interstitial listener keeps an ad
 * loaded: it reloads after the ad is hidden or fails to display, and retries failed loads with
 * growing delays tracked in retryAttempt.
 */
package com.ixbera.housingprogramschemeguide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.card.MaterialCardView;
import com.onesignal.OneSignal;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    MaterialCardView introCV, requirementCV, regCV, costCV, benefitsCV;
    /**
     * Created once by createInterstitialAd during onCreate and reused for every show; the listener
     * reloads it after each use.
     */
    private MaxInterstitialAd interstitialAd;
    MaxAdView maxBanner;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Number of failed loads since the last success; onAdLoaded resets it to 0 and onAdLoadFailed
     * uses it as the exponent of the retry delay.
     */
    private int retryAttempt;
    /**
     * Shared tap counter for all five cards, alternating between 0 and 1: a tap at 0 only
     * navigates and sets it to 1, a tap at 1 resets it to 0 and also tries to show the
     * interstitial.
     */
    int count = 0;
    /**
     * Article index last sent to WebViewDetails; each handler assigns it just before building its
     * Intent.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        maxBanner = findViewById(R.id.maxBannerAd);
        maxBanner.setVisibility(View.VISIBLE);
        maxBanner.loadAd();

        introCV = findViewById(R.id.introCV);
        requirementCV = findViewById(R.id.requirementCV);
        regCV = findViewById(R.id.regCV);
        costCV = findViewById(R.id.CostCV);
        benefitsCV = findViewById(R.id.benefitsCV);

        //AppLovin SDK start
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The initialization callback is empty; the interstitial below is created and loaded right
        // after this call without waiting for it.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
        // Create the interstitial ad
        createInterstitialAd();
        oneSignal();

        introCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the first tap on any card leaves count at 1 with no ad; a second tap,
                // even on a different card, reaches this branch, resets count and offers the ad.
                if (count == 1) {
                    count = 0;

                    // isReady stops an ad that has not loaded from being shown; when it is false
                    // the tap still navigates and count is still reset, so the next chance comes
                    // two taps later.
                    if (interstitialAd.isReady())
                        interstitialAd.showAd();

                    id = 0;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);


                } else {
                    count++;

                    id = 0;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }

            }
        });

        requirementCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 1) {
                    count = 0;

                    if (interstitialAd.isReady())
                        interstitialAd.showAd();

                    id = 1;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);


                } else {
                    count++;

                    id = 1;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }

            }
        });

        regCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 1) {
                    count = 0;

                    if (interstitialAd.isReady())
                        interstitialAd.showAd();

                    id = 2;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);


                } else {
                    count++;

                    id = 2;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }

            }
        });

        benefitsCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 1) {
                    count = 0;

                    if (interstitialAd.isReady())
                        interstitialAd.showAd();

                    // The benefits card sends 3 and the cost card below sends 4; WebViewDetails
                    // maps 3 to BENEFITS_URL and 4 to COST_URL.
                    id = 3;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);


                } else {
                    count++;

                    id = 3;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }

            }
        });

        costCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 1) {
                    count = 0;

                    if (interstitialAd.isReady())
                        interstitialAd.showAd();

                    id = 4;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);


                } else {
                    count++;

                    id = 4;
                    Intent intent = new Intent(MainActivity.this, WebViewDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }

            }
        });

    }

    /**
     * Builds the single interstitial, attaches a listener that keeps it reloaded, and starts the
     * first load; it is called once, from onCreate.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Reset retry attempt
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays, up to a maximum delay (in this case 64 seconds)

                retryAttempt++;
                // Worked delays: attempt 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 and every
                // later one wait 2^6 = 64 s because Math.min caps the exponent.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // The no-argument Handler posts to the looper of the thread running this callback,
                // so the retry loadAd runs there after the delay.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // A failed show leaves no ad ready, so a fresh load starts for the next second
                // tap.
                interstitialAd.loadAd();

            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Reloading once the ad closes keeps an ad available for the next second tap.
                interstitialAd.loadAd();

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Sets OneSignal logging to verbose in logcat with no visual alerts, initializes it with this
     * activity as context, then sets the app id from ONESIGNAL_APP_ID.
     */
    public void oneSignal() {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);

        // Use your OneSignal appId
        OneSignal.setAppId(ONESIGNAL_APP_ID);
    }

}
