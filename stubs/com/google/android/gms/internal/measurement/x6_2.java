package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library string helper (not served).
public final class x6_2 {
    public static String u(String first, String second, String third) {
        return first + second + third;
    }
}
