/*
 * Application subclass whose onCreate only forwards to the framework's default behaviour.
 */
package eu.renririo.application;

import android.app.Application;

public class MainApplication extends Application {

    @Override
    public final void onCreate() {

        super.onCreate();
    }
}
