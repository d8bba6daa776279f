/*
 * Holds compile-time constants for the library build: the package name, a release build type,
 * version name and code, and debug turned off.
 */
package app.config;

public final class AppConfig {
    /**
     * 通用库名称
     */
    public static final String LIBRARY_NAME = "com.example.netlibrary";
    /**
     * 构建类型debug/release
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 版本号
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * 是否为debug构建
     */
    public static final boolean DEBUG = false;
    /**
     * 版本码
     */
    public static final int VERSION_CODE = 1;
}
