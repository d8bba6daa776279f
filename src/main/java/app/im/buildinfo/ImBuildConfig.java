/*
 * Release build constants for the IM library: debug off, version name 1.0 and version code 1.
 */
package app.im.buildinfo;

public final class ImBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrorex.lib.im";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
