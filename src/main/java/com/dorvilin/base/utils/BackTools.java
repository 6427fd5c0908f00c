/*
 * Implements press-back-twice-to-exit. A press arriving at least the wait time after the last
 * recorded one shows tips and records its time. A press inside that window calls exit. touchTime
 * is one static field shared by all callers.
 */
package com.dorvilin.base.utils;

import com.dorvilin.base.frame.ActivityStack;

public class BackTools {

    private static long touchTime;

    public static void onBackPressed(BackExit backIml){
        long time = backIml.setWaitTime();
        // A wait of zero or less becomes 2000 ms.
        if (time <= 0 ){
            time = 2000L;
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - touchTime) >= time) {
            backIml.showTips();
            touchTime = currentTime;
        } else { // 退出程序
            backIml.exit();
        }
    }


    public static class BackExit{
        //退出程序
        public void exit(){
            ActivityStack.create().AppExit();
        }
        //设置两次点击的间隔时间，不大于0时使用2000L
        public long setWaitTime(){
            return 2000L;
        }

        public void showTips(){

        }

    }



}
