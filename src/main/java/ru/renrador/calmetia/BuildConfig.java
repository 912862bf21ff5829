package ru.renrador.calmetia;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.renrador.calmetia";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.1.261";

  public static final int VERSION_CODE = 261;

  public static final String SLACK_KEY = "null";

  public static final String BUILD_TIME = "1754304406037";
}
