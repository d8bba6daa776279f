/*
 * Sets up process-wide state when the app starts. A static block installs default
 * SmartRefreshLayout headers and footers as soon as the class loads. In onCreate the app stores
 * itself and a main-thread Handler in static fields, then initialises resources, then the ARouter
 * router, and finally each module class named in ArrayConstants.emptyStringArray, which it builds
 * by reflection, keeps by name and initialises. The static getters return null until onCreate has
 * run.
 */
package com.lorrorex.base;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.api.ArrayConstants;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.view.refreshheader.LorrorexHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends MultiDexApplication implements AppModule{

    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread running onCreate, which for an Application is the main thread.
     */
    private static Handler mainHandler;
    private static BaseApplication instance;
    /**
     * Module instances keyed by their class name. Only initModules fills it, and getModules
     * returns this same mutable map.
     */
    private static Map<String, AppModule> modules = new HashMap<>();

    /**
     * 静态代码块，设置全局刷新头和尾
     */
    static {
        // Runs once when the class loads, which is before onCreate and before any activity builds
        // its layout, so every SmartRefreshLayout created later gets these creators unless it sets
        // its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new LorrorexHeaderView(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return  new ClassicsFooter(context)
                        .setSpinnerStyle(SpinnerStyle.Translate)
                        .setTextSizeTitle(13.0F)
                        .setAccentColorId(AppResources.Color.cl_999999);
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Same handler as getMainHandler().
     */
    public static Handler getHandler() {
        return mainHandler;
    }

    /**
     * The application as a Context; null before onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Map<String, AppModule> getModules() {
        return modules;
    }

    private void initRouter() {
        // Log and debug mode are opened only when AppConfig.DEBUG is true.
        if (AppConfig.DEBUG) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }

    private void initAppRes(){
        AppRes.init(this);
    }


    //初始化子模块
    public void initModules(){
        // Each name must be a fully qualified class with an accessible no-argument constructor
        // that implements AppModule. A name whose class is not found or cannot be instantiated is
        // printed, and the loop goes on to the next name.
        for (String mname : ArrayConstants.emptyStringArray) {
            try {
                Class<?> aclass = Class.forName(mname);
                AppModule appModule = (AppModule) aclass.newInstance();
                // The module is put in the map before its init runs, so code inside init can
                // already find it through getModules. A duplicate name replaces the earlier
                // instance after both have been initialised.
                modules.put(mname,appModule);
                appModule.init();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before any init step, so resource, router and module init code can call
        // getInstance or getContext and get this object.
        instance = this;
        mainHandler = new Handler();
        initAppRes();
        initRouter();
        initModules();
    }

    @Override
    public void init() {
        //base中不初始化任何模块
    }

    /**
     * Sets up the app's own components; the app's Application overrides it.
     */
    public void initComponents() {
    }

    /**
     * Records a statistics event; the app's Application overrides it to send the event to its
     * statistics.
     */
    public void onEvent(String eventId) {
    }
}
