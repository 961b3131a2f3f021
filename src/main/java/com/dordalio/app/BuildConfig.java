package com.dordalio.app;

public final class BuildConfig {

    public static final String APPLICATION_ID = "in.dordalio.app";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String DEFAULT_BASE_URL = "https://app.example";

    public static final int VERSION_CODE = 18;

    public static final String VERSION_NAME = "2.5.4";

}
