// Stand-in for LoadSir's LoadService: puts the target in a frame that shows either the target
// (success) or one status page.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout layout;
    private final View content;
    private final Callback.OnReloadListener reloadListener;
    private final Map<Class<?>, Callback> callbacks = new HashMap<>();
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(Object target, List<Callback> callbackList, Callback.OnReloadListener reloadListener) {
        content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0)
                : (View) target;
        this.reloadListener = reloadListener;
        for (Callback callback : callbackList) callbacks.put(callback.getClass(), callback);
        layout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        layout.addView(content, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(layout, index, params);
    }

    private View page(Class<? extends Callback> callback) {
        View view = pages.get(callback);
        if (view == null) {
            Callback cb = callbacks.get(callback);
            if (cb == null) throw new IllegalArgumentException(callback.getName() + " was not added to the LoadSir builder");
            view = cb.inflate(layout.getContext(), reloadListener);
            view.setVisibility(View.GONE);
            layout.addView(view, new FrameLayout.LayoutParams(-1, -1));
            pages.put(callback, view);
        }
        return view;
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(layout.getContext(), page(callback));
        return this;
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = page(callback);
        content.setVisibility(View.GONE);
        for (View view : pages.values()) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
    }

    public void showSuccess() {
        for (View view : pages.values()) view.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}
