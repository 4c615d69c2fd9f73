package com.dralaren.zhongyaoguan.mi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dralaren.zhongyaoguan.mi";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "202202091";
  public static final int VERSION_CODE = 202202091;
}
