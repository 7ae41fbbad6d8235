package com.google.android.gms.common.api;

/** Stand-in for Play services' Scope: an access scope that a GoogleApiClient asks for. */
public final class Scope {
}
