package com.web.boda8;

/**
 * 自动生成的类。 不要修改！
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.web.boda8";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "v1.0.8";
  public static final int VERSION_CODE = 108;
}
