package com.google.android.ump;

/** Stand-in for the consent SDK's form error (the stand-in's form always loads). */
public final class FormError {
}
