package com.google.android.ump;

import android.content.Context;

/** Stand-in for the consent SDK's debug settings; the stand-in has no geography to fake. */
public final class ConsentDebugSettings {
    public static final class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignores the geography, unlike UMP, which applies it for testing.
         */
        public Builder setDebugGeography(int geography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
