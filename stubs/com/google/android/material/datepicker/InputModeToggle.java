package com.google.android.material.datepicker;

// Stand-in for a date-picker part whose members Material keeps private: toggle() switches between
// calendar (0) and text (1) input.
public final class InputModeToggle {
    public int mode;

    public void toggle() {
        mode = 1 - mode;
    }
}
