package com.dorsavio.paypon;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.dorsavio.paypon";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "normal_productionServer";

  public static final String FLAVOR_channel = "normal";

  public static final String FLAVOR_server = "_productionServer";

  public static final int VERSION_CODE = 31;

  public static final String VERSION_NAME = "v1.0.30";

  public static final Boolean IS_DEBUG_URL = false;

  public static final Boolean IS_TEST_SERVER = Boolean.valueOf(IS_DEBUG_URL);
}
