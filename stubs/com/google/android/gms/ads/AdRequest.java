package com.google.android.gms.ads;

/** Stand-in for Admob's ad request: it carries nothing. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
