package com.adcolony.sdk;

/** Stand-in for AdColony's app options; nothing here depends on them. */
public class AdColonyAppOptions {
    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
