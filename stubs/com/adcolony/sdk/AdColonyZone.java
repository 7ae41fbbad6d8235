package com.adcolony.sdk;

/** Stand-in for an AdColony zone, named in an unfilled request. */
public class AdColonyZone {
}
