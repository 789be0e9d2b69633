package com.onesignal;

/** Stand-in for the push SDK's permission prompt answer handler. */
public interface z3_2 {
    void a(boolean accepted);
}
