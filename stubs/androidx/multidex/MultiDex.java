package androidx.multidex;

import android.content.Context;

/** Stand-in for androidx.multidex: on API 21 and later the runtime loads every dex itself. */
public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
