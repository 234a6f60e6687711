package com.applovin.mediation;

/** Stand-in for AppLovin MAX's error; the app only passes it on. */
public interface MaxError {
}
