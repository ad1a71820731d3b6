/*
 * Reads package metadata for the running application, such as its package name, version name and
 * version code, and provides small string helpers for random ids and log text. Both version
 * getters ask the PackageManager about the app's own package and log a failure through LogUtil
 * under the class-name tag.
 */
package com.lorravex.anxinb.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 *
 * 应用程序工具类
 *
 */
public class AppUtils {
    private static String TAG = AppUtils.class.getName();

    /**
     * 生成UUID
     *
     * @return UUID
     */
    public static String generateUuid() {
        // The hyphens are dropped from the 36-character UUID text, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 获取版本名称信息
     * @param application 应用程序实例
     * @return String
     */
    public static String getVersionName(Application application) {
        PackageInfo info = null;
        try {
            // Flags 0 ask for no optional package data, since only the basic version fields are
            // read.
            info = application.getPackageManager().getPackageInfo(getPackageName(application), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.log(TAG, "获取包信息失败！");
        }
        return info.versionName;
    }

    /**
     * 获取包名
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 拼接比如Log输出用的字符串
     *
     * @param objs 待拼接的对象
     * @return String
     */
    public static String concatObjects(Object... objs) {
        // Each argument goes through StringBuilder.append(Object), so a null argument becomes the
        // text "null" and no separator is added; ("id=", 5) gives "id=5".
        StringBuilder builder = new StringBuilder();
        for (Object obj : objs) {
            builder.append(obj);
        }
        return builder.toString();
    }

    /**
     * Does the same lookup as getVersionName but accepts any Context and returns the integer
     * versionCode.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.log(TAG, "获取包信息失败！");
        }
        return info.versionCode;
    }
}
