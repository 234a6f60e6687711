package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for AppLovin MAX's banner, reaching no server: loadAd shows a plain strip marked "Ad". */
public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a fixed 'Ad' strip at once, where AppLovin's loadAd fetches a banner.
     */
    public void loadAd() {
        TextView strip = new TextView(getContext());
        strip.setText("Ad");
        strip.setGravity(Gravity.CENTER);
        strip.setTextColor(Color.BLACK);
        strip.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        Log.i("AppLovin", "banner loadAd");
    }
}
