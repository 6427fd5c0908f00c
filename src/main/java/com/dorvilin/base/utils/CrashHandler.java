/*
 * Uncaught-exception handler. Once init registers it as the process default, a crash makes it
 * toast the message and write the device details and cause chain to a timestamped file under
 * crashFile. It then passes that path and text to upCrashLog, starts a looper thread for
 * showCrashTip, waits setLoadingTime milliseconds and exits all activities. Subclasses change this
 * by overriding the public hooks: file name, history cleanup, local saving, wait time, tip display
 * and upload. infos and sb accumulate for the life of the instance.
 */
package com.dorvilin.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import com.dorvilin.BaseApp;
import com.dorvilin.base.frame.ActivityStack;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Directory that receives crash logs and that init may clear.
     */
    protected File crashFile;

    protected Map<String, String> infos = new HashMap<String, String>();

    /**
     * Report text built by saveCrashInfo2File and passed to upCrashLog.
     */
    protected StringBuffer sb = new StringBuffer();


    public CrashHandler(File crashFile) {
        this.crashFile = crashFile;
    }

    public CrashHandler(Application baseApp) {
        // Logs go under a crash directory in the app's external files folder, or in its internal
        // files folder when external storage is unavailable.
        this(new File(baseApp.getExternalFilesDir(null) != null ? baseApp.getExternalFilesDir(null) : baseApp.getFilesDir(), "crash" + File.separator));
    }

    public File getCrashFile() {
        return crashFile;
    }

    //初始化默认UncaughtException处理程序，我们从应用程序开始
    public void init() {
        // Registering replaces any earlier default handler; history is cleared only when a
        // subclass makes isCleanHistory return true.
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (isCleanHistory()) {
            FileUtils.deleteAllFile(crashFile);
        }
    }

    //奔溃时程序操作
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ToastUtils.get().shortToast(ex.getMessage());
        handleException(ex, crashFile.getAbsolutePath());
        //这段延时让展示Toast
        SystemClock.sleep(setLoadingTime());
        // Exit comes only after the log is handled and the wait has passed.
        ActivityStack.create().AppExit();
    }

    /***
     * 自定义奔溃程序执行
     * @param ex
     * @param log_path
     */
    private void handleException(Throwable ex, String log_path) {
        if (ex == null) {
            return;
        }
        // Device info is gathered first so saveCrashInfo2File can place it ahead of the stack
        // trace.
        collectDeviceInfo(BaseApp.getApp());
        //保存日志文件
        String url = saveCrashInfo2File(ex, log_path);
        //上传奔溃信息
        upCrashLog(new File(url), sb.toString());
        // showCrashTip runs on a new thread that prepares its own Looper, since a Toast needs a
        // looper thread; that thread keeps looping until the process exits.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                showCrashTip();
                Looper.loop();
            }
        }.start();
    }

    //收集设备参数信息
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is recorded as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Every Build field is recorded under its own name via reflection; a field whose value is
        // null throws on toString and is skipped by the empty catch.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
        infos.put("TIME", DateUtils.getNowTime());
    }

    //保存错误信息到文件
    private String saveCrashInfo2File(Throwable throwable, String log_path) {
        // Each entry becomes a key=value line, in HashMap order, ahead of the traces.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        throwable.printStackTrace(pw);
        Throwable cause = throwable.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();// 记得关闭
        String result = writer.toString();
        sb.append(result);
        String fileName = setFileName();
        if (isSaveLocal()) {
            FileUtils.saveFileCache(sb.toString().getBytes(), log_path, fileName);
        }
        // The path is returned even when isSaveLocal is false, so upCrashLog can receive a File
        // that was never written.
        return (log_path + File.separator + fileName);
    }

    public String setFileName() {
        // Timestamps have one-second precision, so two crashes in the same second produce the same
        // name.
        return "crash_" + DateUtils.getNowTime("yyyy-MM-dd-HH-mm-ss") + ".txt";
    }


    /*
    * 是否需要清理历史日志
    * */
    public boolean isCleanHistory() {
        return false;
    }

    /*
    * 是否保存日志到本地
    * */
    public boolean isSaveLocal() {
        return true;
    }

    /*
    * 设置消息栏等待时间
    * */
    public long setLoadingTime() {
        return 3000L;
    }

    /*
     * 显示崩溃消息
     * 在带有Looper的子线程中调用，可用于弹出Toast
     * */
    public void showCrashTip() {

    }

    /*
    * 上传崩溃日志
    * bug  日志文件
    * bug_infos 上传的信息
    * */
    public void upCrashLog(File bug, String bug_infos) {

    }


}
