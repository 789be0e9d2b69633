/*
 * Shows the splash layout and then starts a SplashTimer bound to this activity, which decides what
 * follows.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.os.Bundle;

import app.callbacks.SplashTimer;
import androidx.appcompat.app.AppCompatActivity;

public class ActivitySplash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashTimer(this).start();
    }


}
