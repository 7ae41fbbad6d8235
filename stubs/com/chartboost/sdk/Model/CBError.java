package com.chartboost.sdk.Model;

/** Stand-in for Chartboost's error type; no load fails here. */
public final class CBError {
    public enum CBImpressionError {}
}
