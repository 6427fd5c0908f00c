// Stands in for the Hyphenate demo app's Application, moved into a module: keeps the host Application for the IM part.
package com.hyphenate.easeim;

import android.app.Application;
import android.content.Context;

public class IMApplication {
    private static volatile Application app;

    public void onCreate(Application application) {
        app = application;
    }

    public static Context getApp() {
        return app;
    }
}
