package co.ab180.airbridge;

public final class BuildConfig {
  public static final String AIRBRIDGE_MODULE_NAME = "airbridge";

  public static final boolean DEBUG = false;

  public static final Boolean IS_DEV = false;

  public static final Boolean RESTRICTED = IS_DEV;

  public static final String AIRBRIDGE_VERSION_NAME = "4.9.4";

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "co.ab180.airbridge";
}
