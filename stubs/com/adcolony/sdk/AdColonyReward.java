package com.adcolony.sdk;

/** Stand-in for AdColony's reward of a watched ad. */
public class AdColonyReward {
}
