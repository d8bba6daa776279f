/*
 * Release build constants for the gold module, with debug off, an empty version name and version
 * code -1.
 */
package app.gold.buildinfo;

public final class GoldBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrorex.lx_gold";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
