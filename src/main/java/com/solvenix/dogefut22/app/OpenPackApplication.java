/*
 * Application object that installs MultiDex, builds a single shared AppManager lazily on first
 * request and keeps a process-wide flag for showing pictures.
 */
package com.solvenix.dogefut22.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class OpenPackApplication  extends Application {

    private volatile AppManager appManager;
    private boolean showPics = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
        super.onCreate();
    }

    public AppManager getAppManager() {
        // Double-checked locking on a volatile field, so concurrent callers create and initialize
        // only one manager.
        if ( appManager == null ) {
            synchronized ( this ) {
                if ( appManager == null ) {
                    // The manager is fully initialized before it is published, so other threads
                    // never read a half-built instance.
                    AppManager manager = new AppManager();
                    manager.initialize(getBaseContext());
                    appManager = manager;
                }
            }
        }
        return appManager ;
    }

    public void setShowPics(boolean showPics) {
        this.showPics = showPics;
    }

    public boolean getShowPics() {
        return this.showPics;
    }
}
