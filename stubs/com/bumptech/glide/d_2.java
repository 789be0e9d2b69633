package com.bumptech.glide;

/** Stand-in for the ads SDK's full-screen content callback: r dismissed, s failed to show, t shown. */
public abstract class d_2 {
    public abstract void r();

    public abstract void s(adcore.AdFailure failure);

    public void t() {
    }
}
