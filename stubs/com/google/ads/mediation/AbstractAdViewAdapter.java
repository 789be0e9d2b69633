package com.google.ads.mediation;

/** Stand-in for the ads SDK's mediation adapter base (only named as a type). */
public abstract class AbstractAdViewAdapter {
}
