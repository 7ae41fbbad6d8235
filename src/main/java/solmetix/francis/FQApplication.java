/*
 * Application class that calls MultiDex.install right after the base context is attached, so
 * classes spread over several dex files can be loaded.
 */
package solmetix.francis;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class FQApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
