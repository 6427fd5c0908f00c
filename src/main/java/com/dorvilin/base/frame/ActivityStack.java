/*
 * Process-wide registry of activities: callers push each one with addActivity and drop it through
 * the finish methods. Separately, setCurrentActivity records the latest shown activity and a
 * visible count. Entries are weak references, so a garbage-collected activity leaves a cleared
 * entry until a finish method removes it. The single instance comes from create, but the list
 * itself is a static field.
 */
package com.dorvilin.base.frame;

import android.app.Activity;

import com.dorvilin.base.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    /**
     * Created lazily by the first addActivity; until then every query treats the stack as empty.
     */
    private static Stack<WeakReference<Activity>> activities;
    private Activity mActivity;// 当前Activity
    /**
     * Incremented for each non-null setCurrentActivity and decremented for each null one, so
     * callers must pair the calls; two shows and one hide leave it at 1.
     */
    private int activityVisibleCount = 0;//可见页面计数，用于判断当前应用程序是否处于前台

    private ActivityStack() {
    }

    public static ActivityStack create() {
        return instance;
    }

    /**
     * 设置当前Activity
     *
     * @param current
     */
    public void setCurrentActivity(Activity current) {
        // A null call only lowers the count and leaves mActivity pointing at the previous
        // activity.
        if (current == null) {
            activityVisibleCount--;
        } else {
            mActivity = current;
            activityVisibleCount++;
        }
    }

    /**
     * 得到当前Activity实例
     *
     * @return
     */
    public Activity getCurrentActivity() {
        return mActivity;
    }

    /**
     * 判断当前应用程序是否退出
     *
     * @return
     */
    public boolean isAppClose() {
        // Counts stack entries, cleared weak references included, so this can be false after every
        // activity has been collected but not yet removed.
        return getCount() == 0;
    }

    /**
     * 活动Activity数量
     *
     * @return
     */
    public int getCount() {
        if (activities != null) {
            return activities.size();
        }
        return 0;
    }

    /**
     * 判断当前应用程序是否处于前台
     *
     * @return
     */
    public boolean isAppVisible() {
        return activityVisibleCount != 0;
    }

    /**
     * 添加一个Activity到堆栈中
     *
     * @param activity
     */
    public synchronized void addActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // The same activity added twice gives two entries; finishActivity(Activity) removes only
        // the first.
        activities.add(new WeakReference(activity));
    }

    /**
     * 判断Activity是否存在
     *
     * @param cls
     * @return 存在则返回true, 不存在则返回false
     */
    public boolean isCreateActivity(Class<?> cls) {
        Activity at = findActivity(cls);
        return at != null;
    }

    /**
     * 根据制定的Activity类查找该类的实例,由于这里可能有多个实例,我们只返回第一个
     *
     * @param cls
     * @return
     */
    public Activity findActivity(Class<?> cls) {
        Activity activity = null;
        if (activities == null) {
            return null;
        }
        // Walks from the bottom of the stack, so the earliest added live match wins; a class with
        // no live match returns null.
        for (WeakReference<Activity> aty : activities) {
            if (isActivityEquals(aty, cls)) {
                activity = aty.get();
                break;
            }
        }
        return activity;
    }

    /**
     * 判断两个Activity是否为同一个类
     *
     * @param mActivity
     * @param cls
     * @return 同一个类则返回true, 否则返回false
     */
    private boolean isActivityEquals(WeakReference<Activity> mActivity, Class<?> cls) {
        // Compares canonical class names, so only the exact class matches, not a subclass; a
        // cleared reference never matches.
        if (mActivity != null && mActivity.get() != null && StringUtils.isEquals(mActivity.get().getClass().getCanonicalName(), cls.getCanonicalName()))
            return true;
        return false;
    }

    /**
     * 结束指定的Activity(重载)
     *
     * @param activity
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null || activities == null || activities.isEmpty()) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> aty = iterator.next();
            // Matches the instance by equals; finish is skipped for an activity already finishing,
            // but its entry is still removed.
            if (aty != null && aty.get() != null) {
                if (aty.get().equals(activity)) {
                    if (!aty.get().isFinishing()) {
                        aty.get().finish();
                    }
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 结束制定类名的Activity
     *
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        if (cls == null || activities == null || activities.isEmpty()) {
            return;
        }
        // Unlike the instance overload, keeps scanning and removes every entry of that class.
        for (Iterator<WeakReference<Activity>> iterator = activities.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> aty = iterator.next();
            if (isActivityEquals(aty, cls)) {
                if (!aty.get().isFinishing()) {
                    aty.get().finish();
                }
                iterator.remove();
            }
        }

    }


    /**
     * 保留指定Activity,其它全部销毁
     *
     * @param cls
     */
    public void finishOtherActivity(Class<?> cls) {
        if (cls == null || activities == null || activities.isEmpty()) {
            return;
        }
        for (Iterator<WeakReference<Activity>> iterator = activities.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> aty = iterator.next();
            // Cleared references never match, so they are removed here too, along with every other
            // class.
            if (!isActivityEquals(aty, cls)) {
                if (aty.get() != null && !aty.get().isFinishing()) {
                    aty.get().finish();
                }
                iterator.remove();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Iterator<WeakReference<Activity>> iterator = activities.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> aty = iterator.next();
            if (aty != null && aty.get() != null && !aty.get().isFinishing()) {
                aty.get().finish();
            }
            // Every entry is removed whether or not its activity was live, leaving getCount at
            // zero.
            iterator.remove();
        }
        activities.clear();
    }

    /**
     * 退出APP程序
     */
    public void AppExit() {
        try {
            finishAllActivity();
            mActivity = null;
        } catch (Exception e) {
            e.printStackTrace();
            // If finishing throws, the stack trace is printed and the process is ended with status
            // -1.
            Runtime.getRuntime().exit(-1);
        }
    }
}
