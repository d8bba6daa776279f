/*
 * Release build constants: debug off, an application id, a build type, and version name 1.0 with
 * version code 1.
 */
package app.dorsavex.buildinfo;

public final class ImTxBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrorex.lib.im.tx";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
