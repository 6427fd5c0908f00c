package com.dorvilin.base.frame.easyrouter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dorvilin.BaseApp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fluent wrapper around one ARouter Postcard. Every with/set call changes that Postcard and
 * returns this router. jumpListener and interceptorService are static and shared by all instances.
 */
public final class EasyRouter {
    /**
     * Request code for every result navigation. The result fragment does not check it, so its
     * listener receives whatever result reaches the fragment.
     */
    public static final int EASY_REQUEST_CODE = 2020 ;
    /**
     * 配合EasyRouter传递对象时，需要用到的key
     */
    public static final String KEY_EXTRA = "KEY_EXTRA" ;
    /**
     * 配合本地Fragment加载时，传递本地Fragment名称时所需要的key
     */
    public static final String KEY_FRAGMENT = "KEY_FRAGMENT" ;
    /**
     * 本地Fragment加载时的路由地址
     */
    public static final String PATH_BIND_FRAGMENT = "/bind/fragment" ;

    /**
     * Fetched again from ARouter on each result navigation, see initInterceptorService.
     */
    private static InterceptorService interceptorService;
    private Postcard mPostcard;
    private static final String TAG_ACTIVITY_RESULT_FRAGMENT = "EasyRouter" ;


    /**
     * Static, so there is one listener per process. The last setOnJumpListener call wins, and null
     * turns it off.
     */
    private static OnJumpListener jumpListener = null;

    private static void initInterceptorService() {
        interceptorService = (InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation();
    }

    /**
     * 设置跳转前回调
     *
     * @param jumpListener
     */
    public static void setOnJumpListener(OnJumpListener jumpListener) {
        EasyRouter.jumpListener = jumpListener;
    }


    /**
     * 构造路由管理机
     *
     * @param path path
     */
    private EasyRouter(String path) {
        mPostcard = ARouter.getInstance().build(path);
    }

    /**
     * 构造路由管理机
     *
     * @param url url
     */
    private EasyRouter(Uri url) {
        mPostcard = ARouter.getInstance().build(url);
    }

    /**
     * 构造路由管理机
     *
     * @param path path
     */
    public static EasyRouter build(String path) {
        EasyRouter router = null;
        // Only a '?' after the first character counts as a query separator. With no '?', or a '?'
        // at index 0, the path is kept as is.
        int index = (null == path ? -1 : path.indexOf('?'));//?分隔
        if (index > 0) {
            // More than one '?' gives more than two parts, so the whole string becomes the path
            // and nothing is parsed.
            String[] split = path.split("\\?");
            if (split != null && split.length == 2 && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[0])) {
                router = new EasyRouter(split[0]);
                // For example, "/user/info?id=7&name=a" gives path "/user/info" with string extras
                // id="7" and name="a". Values stay strings and are not URL-decoded.
                String[] paraList = split[1].split("&");
                if (paraList != null && paraList.length > 0) {
                    for (String item : paraList) {
                        if (!TextUtils.isEmpty(item)) {
                            String[] kv = item.split("=");
                            // Pairs with an empty key or value, no '=', or more than one '=' are
                            // dropped silently. A repeated key keeps the last value.
                            if (kv != null && kv.length == 2 && !TextUtils.isEmpty(kv[0]) && !TextUtils.isEmpty(kv[1])) {
                                router.withString(kv[0], kv[1]);
                            }
                        }
                    }
                }
            } else {
                // Reached on a trailing '?' or an empty part. For example, "/a?" splits to one
                // part, so the literal '?' stays in the path.
                router = new EasyRouter(path);
            }
        } else {
            router = new EasyRouter(path);
        }
        return router;
    }

    /**
     * 构造路由管理机
     *
     * @param uri uri
     */
    public static EasyRouter build(Uri uri) {
        return new EasyRouter(uri);
    }


    /**
     * 构造本地Fragment加载器，默认构造路由为/bind/fragment
     *
     * @param fragment 需要加载的Fragment
     */
    public static EasyRouter buildByFragment(String fragment) {
        // The fragment name travels as a string extra under KEY_FRAGMENT on the fixed
        // PATH_BIND_FRAGMENT route.
        EasyRouter router = new EasyRouter(PATH_BIND_FRAGMENT);
        router.withString(KEY_FRAGMENT, fragment);
        return router;
    }


    /**
     * 构造本地Fragment加载器，可以自定义路由
     *
     * @param fragment
     * @param path
     * @return
     */
    public static EasyRouter buildByFragment(String fragment, String path) {
        EasyRouter router = new EasyRouter(path);
        router.withString(KEY_FRAGMENT, fragment);
        return router;
    }

    /**
     * Return the Postcard by current Path
     *
     * @return postcard
     */
    public Postcard getPostcard() {
        return mPostcard;
    }

    /**
     * 目标对象属性注入
     *
     * @param thiz
     */
    public static void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }


    /**
     * 设置跳转tag
     *
     * @param tag
     * @return
     */
    public EasyRouter setTag(Object tag) {
        if (null != mPostcard) {
            mPostcard.setTag(tag);
        }
        return this;
    }

    /**
     * 设置跳转extra
     *
     * @param extra
     * @return
     */
    public EasyRouter setExtra(int extra) {
        // Stored in the extras bundle, not through Postcard.setExtra, so getExtra below reads it
        // first.
        return this.withInt(KEY_EXTRA, extra);
    }

    /**
     * 获取extra
     *
     * @return
     */
    public int getExtra() {
        return getExtra(mPostcard);
    }

    /**
     * Integer.MIN_VALUE marks "not in the bundle", and then the route's own Postcard extra is
     * returned. So setExtra(Integer.MIN_VALUE) reads back as the route value.
     */
    public static int getExtra(Postcard postcard) {
        int extra = postcard.getExtras().getInt(EasyRouter.KEY_EXTRA, Integer.MIN_VALUE);
        if (extra == Integer.MIN_VALUE) {
            extra = postcard.getExtra();
        }
        return extra;
    }

    /**
     * Set timeout
     *
     * @param timeout millisecond
     */
    public EasyRouter setTimeout(int timeout) {
        if (null != mPostcard) {
            mPostcard.setTimeout(timeout);
        }
        return this;
    }

    public EasyRouter setUri(Uri uri) {
        if (null != mPostcard) {
            mPostcard.setUri(uri);
        }
        return this;
    }

    /**
     * Navigation to the route with path in postcard.
     * No param, will be use application context.
     */
    public Object navigation() {
        return navigation(null);
    }

    /**
     * Navigation to the route with path in postcard.
     *
     * @param context Activity and so on.
     */
    public Object navigation(Context context) {
        return navigation(context, null);
    }

    /**
     * Navigation to the route with path in postcard.
     *
     * @param context  Activity and so on.
     * @param callback cb
     */
    public Object navigation(Context context, NavigationCallback callback) {
        // jumpListener sees the extras before ARouter runs pretreatment and interceptors, so it
        // fires even when the jump is later blocked.
        if (null != mPostcard) {
            if (jumpListener != null) {
                jumpListener.jumpActivity(mPostcard.getExtras());
            }
            // A request code of -1 asks for no activity result.
            return ARouter.getInstance().navigation(context, mPostcard, -1, callback);
        }
        return null;
    }

    /**
     * 跳转调用方式。
     *
     * @param activity Activity and so on.
     * @param requestCode startActivityForResult的code
     */
    public void navigation(Activity activity, int requestCode) {
        // A null activity or postcard makes this a silent no-op.
        if (null != mPostcard && activity != null) {
            if (jumpListener != null) {
                jumpListener.jumpActivity(mPostcard.getExtras());
            }
            mPostcard.navigation(activity, requestCode);
        }
    }

    /**
     * 跳转调用方式。
     *
     * @param activity Activity and so on.
     * @param requestCode requestCode
     * @param callback 回调
     */
    public void navigation(final Activity activity, int requestCode, final NavigationCallback callback) {
        if (null != mPostcard && activity != null) {
            if (jumpListener != null) {
                jumpListener.jumpActivity(mPostcard.getExtras());
            }
            mPostcard.navigation(activity, requestCode, callback);
        }
    }

    /**
     * 可返回前一个界面携带的数据(类似startActivityForResult，只需要实现OnActivityResultListener，而无需重写onActivityResult)。
     * <p>
     * 注意：activity必须是FragmentActivity，否则按普通方式跳转，不回调结果
     *
     * @param activity Activity and so on.
     * @param result 回调数据到onReceiveResult
     */
    public void navigation(final Activity activity, OnActivityResultListener result) {
        navigation(activity, result, null);
    }

    /**
     * 可返回前一个界面携带的数据(类似startActivityForResult，只需要实现OnActivityResultListener，而无需重写onActivityResult)。
     * <p>
     * 注意：activity必须是FragmentActivity，否则按普通方式跳转，不回调结果
     *
     * @param activity Activity and so on.
     * @param listener 回调数据到onReceiveResult
     * @param callback 跳转回调
     */
    public void navigation(final Activity activity, final OnActivityResultListener listener, final NavigationCallback callback) {
        // Posted to the main thread because this path may add a fragment and start an activity.
        BaseApp.runInMainThread(new Runnable() {
            @Override
            public void run() {
                // With no listener, or when no result fragment can be had (the activity is not a
                // FragmentActivity, or its FragmentManager is destroyed), this falls back to a
                // normal jump and no result is delivered.
                if (listener == null) {
                    EasyRouter.this.navigation(activity, callback);
                } else {
                    ActivityResultFragment fragment = getActivityResultFragment(activity);
                    if (null != fragment) {
                        navigationForActivityResult(fragment, listener, callback);
                    } else {
                        EasyRouter.this.navigation(activity, callback);
                    }
                }
            }
        });
    }

    /**
     * Repeats ARouter's navigation steps in order: pretreatment, route completion, onFound, then
     * interceptors. The final start must go through the fragment so the result comes back to it.
     * Returning early at any step leaves the listener unset.
     */
    private void navigationForActivityResult(final ActivityResultFragment fragment, final OnActivityResultListener listener, final NavigationCallback callback) {
        PretreatmentService pretreatmentService = ARouter.getInstance().navigation(PretreatmentService.class);
        if (null != pretreatmentService && !pretreatmentService.onPretreatment(fragment.getContext(), mPostcard)) {
            //需要拦截
            return;
        }

        try {
            // Fills in the destination and green-channel state from the route table, which the
            // steps below rely on.
            LogisticsCenter.completion(mPostcard);
        } catch (NoRouteFoundException ex) {
            if (ARouter.debuggable()) {
                BaseApp.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(fragment.getActivity(),
                                "There's no route matched!\n" +
                                        " Path = [" + EasyRouter.this.mPostcard.getPath() + "]\n" +
                                        " Group = [" + EasyRouter.this.mPostcard.getGroup() + "]",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }

            // A caller callback takes the place of the global DegradeService, so the two are never
            // both told.
            if (null != callback) {
                callback.onLost(mPostcard);
            } else {    // No callback for this invoke, then we use the global degrade service.
                DegradeService degradeService = ARouter.getInstance().navigation(DegradeService.class);
                if (null != degradeService) {
                    degradeService.onLost(fragment.getActivity(), mPostcard);
                }
            }
            return;
        }

        if (null != callback) {
            callback.onFound(mPostcard);
        }

        // Looked up on every call rather than cached.
        initInterceptorService();
        if (null != interceptorService) {
            // Green-channel postcards skip interceptors entirely.
            if (!mPostcard.isGreenChannel()) {
                interceptorService.doInterceptions(mPostcard, new InterceptorCallback() {
                    /**
                     * Continue process
                     *
                     * @param postcard route meta
                     */
                    @Override
                    public void onContinue(Postcard postcard) {
                        BaseApp.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                _navigationForActivityResult(fragment, listener, callback);
                            }
                        });
                    }

                    /**
                     * Interrupt process
                     *
                     * @param exception Reason of interrupt.
                     */
                    @Override
                    public void onInterrupt(Throwable exception) {
                        // On interruption only the callback hears of it; the result listener is
                        // never set or called.
                        if (null != callback) {
                            callback.onInterrupt(mPostcard);
                        }
                    }
                });
            } else {
                _navigationForActivityResult(fragment, listener, callback);
            }
        } else {
            _navigationForActivityResult(fragment, listener, callback);
        }
    }

    private void _navigationForActivityResult(ActivityResultFragment fragment, OnActivityResultListener listener, NavigationCallback callback) {

        // Called only after interceptors pass, unlike the other navigation overloads, which call
        // it before ARouter's checks.
        if (jumpListener != null) {
            jumpListener.jumpActivity(mPostcard.getExtras());
        }

        // The route must resolve to an Activity class, because the destination is used as the
        // intent component.
        Intent intent = new Intent(fragment.getActivity(), mPostcard.getDestination());
        intent.putExtras(mPostcard.getExtras());

        // Set flags.
        int flags = mPostcard.getFlags();
        // -1 means no flags were set on the postcard.
        if (-1 != flags) {
            intent.setFlags(flags);
        }

        // Set Action
        String action = mPostcard.getAction();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }

        // Set before starting, so even a fast result finds it. The fragment keeps one listener, so
        // a second result navigation from the same activity before the first returns replaces the
        // first listener.
        fragment.setActivityResultListener(listener);
        fragment.startActivityForResult(intent, EASY_REQUEST_CODE, mPostcard.getOptionsBundle());
        // Both animations must be set; if either is -1, the default transition stays.
        if (-1 != mPostcard.getEnterAnim() && -1 != mPostcard.getExitAnim()) {
            fragment.getActivity().overridePendingTransition(mPostcard.getEnterAnim(), mPostcard.getExitAnim());
        }
        if (null != callback) { // Navigation over.
            callback.onArrival(mPostcard);
        }
    }

    /**
     * Set green channel。
     */
    public EasyRouter greenChannel() {
        if (null != mPostcard) {
            mPostcard.greenChannel();
        }
        return this;
    }


    public EasyRouter withAll(Bundle bundle) {
        if (null != mPostcard) {
            // Bundle.putAll overwrites keys already present with the values from the given bundle.
            if (mPostcard.getExtras() == null) {
                mPostcard.with(bundle);
            } else {
                mPostcard.getExtras().putAll(bundle);
            }
        }
        return this;
    }


    /**
     * Set intent flags, replacing the old ones.
     *
     * @param flags flags.
     */
    public EasyRouter withFlags(int flags) {
        if (null != mPostcard) {
            mPostcard.withFlags(flags);
        }
        return this;
    }


    /**
     * Add intent flags to the existing ones.
     *
     * @param flags flags.
     */
    public EasyRouter addFlags(int flags) {
        if (null != mPostcard) {
            mPostcard.addFlags(flags);
        }
        return this;
    }

    /**
     * Set object value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withObject(String key, Object value) {
        if (null != mPostcard) {
            mPostcard.withObject(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withString(String key, String value) {
        if (null != mPostcard) {
            mPostcard.withString(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withBoolean(String key, boolean value) {
        if (null != mPostcard) {
            mPostcard.withBoolean(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withShort(String key, short value) {
        if (null != mPostcard) {
            mPostcard.withShort(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withInt(String key, int value) {
        if (null != mPostcard) {
            mPostcard.withInt(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withLong(String key, long value) {
        if (null != mPostcard) {
            mPostcard.withLong(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withDouble(String key, double value) {
        if (null != mPostcard) {
            mPostcard.withDouble(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withByte(String key, byte value) {
        if (null != mPostcard) {
            mPostcard.withByte(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withChar(String key, char value) {
        if (null != mPostcard) {
            mPostcard.withChar(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withFloat(String key, float value) {
        if (null != mPostcard) {
            mPostcard.withFloat(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withCharSequence(String key, CharSequence value) {
        if (null != mPostcard) {
            mPostcard.withCharSequence(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withParcelable(String key, Parcelable value) {
        if (null != mPostcard) {
            mPostcard.withParcelable(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withParcelableArray(String key, Parcelable[] value) {
        if (null != mPostcard) {
            mPostcard.withParcelableArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        if (null != mPostcard) {
            mPostcard.withParcelableArrayList(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withSparseParcelableArray(String key, SparseArray<? extends Parcelable> value) {
        if (null != mPostcard) {
            mPostcard.withSparseParcelableArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withIntegerArrayList(String key, ArrayList<Integer> value) {
        if (null != mPostcard) {
            mPostcard.withIntegerArrayList(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withStringArrayList(String key, ArrayList<String> value) {
        if (null != mPostcard) {
            mPostcard.withStringArrayList(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
        if (null != mPostcard) {
            mPostcard.withCharSequenceArrayList(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withSerializable(String key, Serializable value) {
        if (null != mPostcard) {
            mPostcard.withSerializable(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withByteArray(String key, byte[] value) {
        if (null != mPostcard) {
            mPostcard.withByteArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withShortArray(String key, short[] value) {
        if (null != mPostcard) {
            mPostcard.withShortArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withCharArray(String key, char[] value) {
        if (null != mPostcard) {
            mPostcard.withCharArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withFloatArray(String key, float[] value) {
        if (null != mPostcard) {
            mPostcard.withFloatArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key   key.
     * @param value value.
     */
    public EasyRouter withCharSequenceArray(String key, CharSequence[] value) {
        if (null != mPostcard) {
            mPostcard.withCharSequenceArray(key, value);
        }
        return this;
    }

    /**
     * Set value into the mBundle, cover the old value if key has exists in the mBundle.
     *
     * @param key    a String, or null
     * @param value  a Bundle object, or null
     * @return current
     */
    public EasyRouter withBundle(String key, Bundle value) {
        if (null != mPostcard) {
            mPostcard.withBundle(key, value);
        }
        return this;
    }

    /**
     * Set normal transition anim.
     *
     * @param enterAnim enter.
     * @param exitAnim  exit.
     */
    public EasyRouter withTransition(int enterAnim, int exitAnim) {
        if (null != mPostcard) {
            mPostcard.withTransition(enterAnim, exitAnim);
        }
        return this;
    }


    /**
     * Set options compat
     *
     * @param compat compat
     */
    public EasyRouter withOptionsCompat(ActivityOptionsCompat compat) {
        if (null != mPostcard) {
            mPostcard.withOptionsCompat(compat);
        }
        return this;
    }


    /**
     * Set Action
     * @param action
     * @return current
     */
    public EasyRouter withAction(String action) {
        if (null != mPostcard) {
            mPostcard.withAction(action);
        }
        return this;
    }


    @Override
    public String toString() {
        if (mPostcard != null) {
            return mPostcard.toString();
        }
        return super.toString();
    }

    private Fragment findActivityResultFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.findFragmentByTag(TAG_ACTIVITY_RESULT_FRAGMENT);
    }

    /**
     * One headless fragment per FragmentActivity, found by tag and reused. Returns null for any
     * other Activity or for a destroyed FragmentManager.
     */
    private ActivityResultFragment getActivityResultFragment(Activity activity) {
        if (activity instanceof FragmentActivity) {
            Fragment fragment = findActivityResultFragment((FragmentActivity) activity);
            if (fragment == null) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                if (!fm.isDestroyed()) {
                    fragment = new ActivityResultFragment();
                    // commitAllowingStateLoss lets the add go through even after state was saved.
                    // executePendingTransactions attaches the fragment now, so
                    // startActivityForResult can run at once and the next lookup by tag finds it.
                    fm.beginTransaction().add(fragment, TAG_ACTIVITY_RESULT_FRAGMENT).commitAllowingStateLoss();
                    fm.executePendingTransactions();
                } else {
                    return null;
                }
            }
            // The cast requires that nothing else in this activity uses the tag "EasyRouter".
            return (ActivityResultFragment) fragment;
        }
        return null;
    }

    /**
     * 跳转界面
     *
     * @param context
     */
    public static void jumpActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        if (null != context && null != cls) {
            Intent intent = new Intent(context, cls);
            if (context instanceof Application) {
                //Application启动Activity需要添加FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 跳转界面，并finish
     *
     * @param activity
     */
    public static void skipActivity(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        // When activity or cls is null nothing happens, not even finish.
        if (null != activity && null != cls) {
            jumpActivity(activity, cls, bundle);
            activity.finish();
        }
    }

    /**
     * 跳转界面
     *
     * @param context
     */
    public static void jumpActivity(Context context, Class<? extends Activity> cls) {
        jumpActivity(context, cls, null);
    }

    /**
     * 跳转界面，并finish
     *
     * @param activity
     */
    public static void skipActivity(Activity activity, Class<? extends Activity> cls) {
        skipActivity(activity, cls, null);
    }

    /**
     * 使用Application上下文跳转界面
     *
     * @param cls
     */
    public static void jumpActivity(Class<? extends Activity> cls) {
        jumpActivity(BaseApp.getApp(), cls, null);
    }

}
