package com.brarotra.ferhengaronak;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.BraroTra.FerhengaRonak";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1.3";

  public static final int VERSION_CODE = 10103;
}
