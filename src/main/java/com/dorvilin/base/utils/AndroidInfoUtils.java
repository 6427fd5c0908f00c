/*
 * Static helpers that report device and app facts: identifiers, installed packages, app label and
 * version, free storage and memory, brand checks, manifest meta-data and running services. Each
 * call gets its context from BaseApp.getApp(), except isServiceRunning, which takes one.
 * getTerminalCode builds on getImeiCode and getAndroidId. It caches its result in preferences, as
 * getAndroidId does in a separate preferences file, so the first value computed is returned on
 * later calls while the stored value stays non-empty.
 */
package com.dorvilin.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dorvilin.BaseApp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AndroidInfoUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private AndroidInfoUtils() {
    }
    
    private static TelephonyManager getTelephonyManager() {
        return ((TelephonyManager) BaseApp.getApp().getSystemService(Context.TELEPHONY_SERVICE));

    }

    @Deprecated
    public static String getImeiCode() {

        TelephonyManager telephonyManager = getTelephonyManager();

        // Above API 28 an empty string is returned at once. From API 26 the public getImei is
        // used. From API 21 getImei is called by reflection, and when that throws or yields null,
        // control falls through to getDeviceId, as it does below API 21.
        if (android.os.Build.VERSION.SDK_INT > 28) {
            return "";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*android 8.0*/
            return telephonyManager.getImei();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /*android 5.0 to 8.0*/
            try {
                Method method = telephonyManager.getClass().getDeclaredMethod("getImei");
                method.setAccessible(true);
                String imei = ((String) method.invoke(telephonyManager));
                if (imei != null) {
                    return imei;
                }
            } catch (Exception e) {
                Log.e("AndroidInfoUtils", "getIMEI: ", e);
            }
        }

        String imeiStr = telephonyManager.getDeviceId();
        // The device id is kept only when it has exactly 15 characters; null or any other length
        // gives an empty string.
        if (imeiStr != null && imeiStr.length() == 15) {
            return imeiStr;
        } else {
            return "";
        }
    }
    
    //获取android_id
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // A non-empty cached value wins, so the id stays stable even when a random UUID had to be
        // generated on the first call.
        String androidId = SPUtils.get("durian_base_android_id_info").enableEncrypt(false).readString("android_id");
        if (StringUtils.isNotEmpty(androidId)) {
            return androidId;
        } else {
            androidId = Settings.Secure.getString(BaseApp.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (StringUtils.isEmpty(androidId)) {
                // When the system gives no id, a random UUID is used instead; it is written to the
                // cache below, so later calls return that same UUID.
                androidId = UUID.randomUUID().toString();
            }
            SPUtils.get("durian_base_android_id_info").enableEncrypt(false).write("android_id", androidId);
            return androidId;
        }
    }

    //检查包名是否存在
    public static boolean checkPackage(String packageName) {
        PackageManager manager = BaseApp.getApp().getPackageManager();
        // Flag 0 asks for basic package info only; a null list leaves the name list empty, so the
        // result is false.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        List<String> installedPackages = new ArrayList<String>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                installedPackages.add(pkgList.get(i).packageName);
            }
        }
        return installedPackages.contains(packageName);
    }

    //系统版本号
    public static String getOs() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String appName() {
        String app_name = "";
        try {
            // labelRes is looked up as a string resource; any failure, such as a label with no
            // resource id, leaves the empty string.
            ApplicationInfo info = BaseApp.getApp().getPackageManager().getPackageInfo(BaseApp.getApp().getPackageName(), 0).applicationInfo;
            app_name = BaseApp.getApp().getResources().getString(info.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app_name;
    }

    public static String versionName() {
        String versionName = "";
        try {
            versionName = BaseApp.getApp().getPackageManager().getPackageInfo(BaseApp.getApp().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int versionCode() {
        // -1 is returned when the package lookup fails.
        int versionCode = -1;
        try {
            versionCode = BaseApp.getApp().getPackageManager().getPackageInfo(BaseApp.getApp().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //手机内部存储的剩余空间
    public static long getRealSizeOnPhone() {
        String FILE_CATALOG = Environment.getDataDirectory().getPath();
        StatFs internalStatFs = new StatFs(FILE_CATALOG);
        // Both factors are widened to long before multiplying so the byte count cannot overflow
        // int, e.g. 4096-byte blocks × 1,000,000 available blocks = 4,096,000,000 bytes, beyond
        // the int range.
        long internalSize = ((long) internalStatFs.getBlockSize()) * ((long) internalStatFs.getAvailableBlocks());
        return internalSize;
    }

    //获取设备唯一标识
    public static String getTerminalCode() {
        String deviceToken = SPUtils.get("durian_base_android_info").readString("terminal_code");
        if (StringUtils.isNotEmpty(deviceToken)) {
            return deviceToken;
        }
        // Above API 28 no IMEI is read, so the hash covers the Android id alone, or a random UUID
        // when that id is empty.
        if (Build.VERSION.SDK_INT > 28) {
            String androidId = getAndroidId();
            if (TextUtils.isEmpty(androidId)) {
                deviceToken = MD5.getMD5(UUID.randomUUID().toString());
            } else {
                deviceToken = MD5.getMD5(androidId);
            }
        } else {
            try {
                // Up to API 28 the IMEI, possibly empty, is joined with the Android id before
                // hashing; any exception, such as a missing phone permission, falls back to
                // hashing a random UUID.
                String str_imei = getImeiCode();
                str_imei += getAndroidId();
                deviceToken = MD5.getMD5(str_imei);
            } catch (Exception ex) {
                deviceToken = MD5.getMD5(UUID.randomUUID().toString());
            }
        }
        // Written only after a value is computed, so the branch above runs once while the stored
        // code stays non-empty.
        SPUtils.get("durian_base_android_info").write("terminal_code", deviceToken);
        return deviceToken;
    }

    //sdk Version
    public static int getSDKVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    //设备可用内存
    public static int getDeviceUsableMemory() {
        ActivityManager am = (ActivityManager) BaseApp.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // 返回当前系统的可用内存
        return (int) (mi.availMem / (1024 * 1024));
    }

    //检查小米设备
    public static boolean isXiaoMi() {
        // Case-insensitive comparison of Build.BRAND with a fixed brand name.
        return StringUtils.isEqualsIgnoreCase(Build.BRAND, "xiaomi");
    }

    //检查魅族设备
    public static boolean isMeiZu() {
        return StringUtils.isEqualsIgnoreCase(Build.BRAND, "meizu");
    }
    
    //获取清单文件中的meta-data值
    public static String metaData(String key, String defValue) {
        String val = defValue;
        try {
            ApplicationInfo appInfo = BaseApp.getApp().getPackageManager()
                    .getApplicationInfo(BaseApp.getApp().getPackageName(), PackageManager.GET_META_DATA);
            // The key must be present before getString is consulted; when it is absent, when its
            // value is not a string, or when the lookup throws, defValue is returned.
            if (appInfo != null && appInfo.metaData.containsKey(key)) {
                val = appInfo.metaData.getString(key, defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * 判断某个服务是否正在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        // A null or empty className gives false without querying the system.
        if (!"".equals(className) && null != className) {
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // At most 200 running services are checked, and a match needs the class name to be
            // exactly equal.
            ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(200);
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }
}
