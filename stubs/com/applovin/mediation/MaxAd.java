package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad; the app only passes it on. */
public interface MaxAd {
}
