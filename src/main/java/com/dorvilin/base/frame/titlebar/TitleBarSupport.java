/*
 * Sets an ActivityFrame's content view, optionally stacking a title bar above the content in a
 * vertical LinearLayout. The title bar is first bound to the activity and then asked for a view.
 * With a view, the wrapper is built and the bar is bound to that view after setContentView;
 * without one, the content is set directly. The last created title view is kept until unBind.
 */
package com.dorvilin.base.frame.titlebar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvilin.base.frame.activity.ActivityFrame;

public class TitleBarSupport {
    private View titleView;

    public void bind(ActivityFrame context,ISuperTitleBar titleBar,int resourceID){
        View mContentView = LayoutInflater.from(context).inflate(resourceID,null);
        bind(context,titleBar,mContentView);
    }

    public void bind(ActivityFrame context, ISuperTitleBar titleBar,View mContentView){
        titleBar.bindActivity(context);
        titleView = titleBar.createTitleBar(context);
        if(titleView != null) {
            LinearLayout titleLayout = new LinearLayout(context);
            titleLayout.setOrientation(LinearLayout.VERTICAL);
            titleLayout.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // createTitleBar is called a second time here, and this second view is the one that is
            // added, bound and kept.
            titleView = titleBar.createTitleBar(context);
            if (titleView != null) {
                titleLayout.addView(titleView);
            }
            mContentView.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            titleLayout.addView(mContentView);
            context.setContentView(titleLayout);
            if (titleView != null) {
                titleBar.bind(context, titleView);
            }
        }else{
            context.setContentView(mContentView);
        }
    }

    public void unBind(){
        titleView = null;
    }

    public View getTitleView() {
        return titleView;
    }
}
