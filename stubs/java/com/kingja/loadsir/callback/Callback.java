// Stand-in for LoadSir's Callback: one status page (a layout) shown by a LoadService.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Inflates the page; a tap on it asks the listener to reload. */
    public View inflate(Context context, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onReload(v);
            }
        });
        return view;
    }
}
