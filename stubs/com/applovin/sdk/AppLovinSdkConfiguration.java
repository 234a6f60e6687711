package com.applovin.sdk;

/** Stand-in for AppLovin's SDK configuration, handed to SdkInitializationListener; it holds nothing. */
public class AppLovinSdkConfiguration {
}
