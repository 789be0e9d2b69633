package com.google.android.material.datepicker;

// Stand-in for a date-picker part whose members Material keeps private: L() switches between
// calendar (0) and text (1) input; X0 is the mode new pickers start in.
public final class l_2 {
    public static int X0 = 0;

    public int mode = X0;

    public void L() {
        mode = 1 - mode;
    }
}
