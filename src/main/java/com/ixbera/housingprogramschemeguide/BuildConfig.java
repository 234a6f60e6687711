package com.ixbera.housingprogramschemeguide;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixbera.housingprogramschemeguide";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 3;
  // Field from default config.
  public static final String VERSION_NAME = "1.2";
}
