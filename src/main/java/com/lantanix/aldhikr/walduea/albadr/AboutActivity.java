/*
 * Shows the about screen and connects its three image buttons and three text rows to
 * AboutClickListener instances, each built with this activity and a distinct index from 0 to 5.
 * Three public methods that take a View open the privacy policy screen, open the link in the
 * share_url string, or open the problem report screen, and each then shows a short toast.
 * onDestroy and onPause only delegate to the superclass.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.AboutClickListener;
import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        ImageButton facebook = findViewById(R.id.fb_btn);
        // The listener gets only this activity and an index, so the index passed here is all that
        // tells the six controls apart.
        facebook.setOnClickListener(new AboutClickListener(this,0));

        ImageButton linkedin = findViewById(R.id.linkedin_btn);
        linkedin.setOnClickListener(new AboutClickListener(this,1));

        ImageButton instagram = findViewById(R.id.insta_btn);
        instagram.setOnClickListener(new AboutClickListener(this,2));

        TextView rateTextView = findViewById(R.id.rateAppTextView);
        rateTextView.setOnClickListener(new AboutClickListener(this,3));


        TextView problem = findViewById(R.id.reportProblemTextView);
        problem.setOnClickListener(new AboutClickListener(this,4));

        TextView privacy = findViewById(R.id.privacyPolicyTextView);
        privacy.setOnClickListener(new AboutClickListener(this,5));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
    public void privacyPolicy(View view) {
        Intent intent = new Intent(AboutActivity.this, PrivacyPolicy.class);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "سياسة الخصوصية", Toast.LENGTH_SHORT).show();
    }

    public void rateApp(View view) {
        // The link comes from the share_url string resource, and ACTION_VIEW leaves it to the
        // system to choose an app that handles that URI.
        String mMarketUri = getString(R.string.share_url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mMarketUri));
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "فضلا قيم التطبيق", Toast.LENGTH_SHORT).show();

    }

    public void reportProblem(View view) {
        Intent intent = new Intent(AboutActivity.this, ReportProblem.class);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "أبلغنا عن مشكل", Toast.LENGTH_SHORT).show();
    }
}
