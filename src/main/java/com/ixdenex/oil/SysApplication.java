/*
 * Keeps a process-wide handle to the application object and weak references to every screen passed
 * to addActivity, so loginOut can finish them all and exit can finish them and then end the
 * process.
 */
package com.ixdenex.oil;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用对象：记录打开过的界面，用于退出登录和退出程序
 */
public class SysApplication extends Application {

    private static SysApplication instance;

    /**
     * Screens register themselves and never unregister, so only weak references are kept.
     */
    private List<WeakReference<Activity>> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored here so getInstance hands back the object the system created.
        instance = this;
    }

    public static SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    /**
     * Each call adds an entry, so a screen added twice is listed twice; loginOut still finishes it
     * once, because isFinishing is already true when the second entry is reached.
     */
    public void addActivity(Activity activity) {
        activityList.add(new WeakReference<>(activity));
    }

    /**
     * 关闭所有界面，进程继续运行（随后打开登录界面）
     */
    public void loginOut() {
        for (WeakReference<Activity> reference : activityList) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void exit() {
        loginOut();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
