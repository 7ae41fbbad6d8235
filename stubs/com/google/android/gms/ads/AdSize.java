package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for Admob's ad size: BANNER is 320x50 dp, in pixels for the context's density. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    /**
     * Private here, while Admob's AdSize constructor is public for custom sizes.
     */
    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return toPixels(width, context);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(height, context);
    }

    private static int toPixels(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
