// Stands in for the Hyphenate demo app's per-user database helper; IM data lives in memory, so it tracks the open user.
package com.hyphenate.easeim.common.db;

import android.content.Context;

public class IMDbHelper {
    private static final IMDbHelper INSTANCE = new IMDbHelper();
    private volatile String currentUser;

    public static IMDbHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void initDb(String user) {
        currentUser = user;
    }

    public void closeDb() {
        currentUser = null;
    }
}
