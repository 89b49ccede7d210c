package com.solvenix.dogefut22;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.smoqgames.packopen22";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 670;

  public static final String VERSION_NAME = "6.70";
}
