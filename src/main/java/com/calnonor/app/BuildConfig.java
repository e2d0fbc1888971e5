package com.calnonor.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calnonor.app";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "v2.8.5";
  public static final int VERSION_CODE = 185;
}
