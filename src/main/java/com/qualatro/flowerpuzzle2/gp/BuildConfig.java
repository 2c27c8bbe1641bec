package com.qualatro.flowerpuzzle2.gp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.qualatro.flowerpuzzle2.gp";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "59";
    public static final int VERSION_CODE = 59;
}
