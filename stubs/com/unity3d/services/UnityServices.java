package com.unity3d.services;

/** Stand-in for Unity Services: its error type; no error occurs here. */
public final class UnityServices {
    public enum UnityServicesError {}
}
