/*
 * Calls MultiDex.install, which is empty in this stub, right after the base context is attached.
 */
package androidx.multidex;

import android.app.Application;
import android.content.Context;

/** Stand-in for androidx.multidex's application base class. */
public class MultiDexApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
