/*
 * Fixed constants for a release build of the bbgxxj flavor, version 7.0.9, code 128.
 */
package com.lorrorex.courser;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrorex.courser";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bbgxxj";
  public static final int VERSION_CODE = 128;
  public static final String VERSION_NAME = "7.0.9";
}
