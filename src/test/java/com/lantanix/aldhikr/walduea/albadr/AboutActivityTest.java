/*
 * Clicks each control on the About screen and checks the activity it starts. It then sends both an
 * empty and a filled problem report and checks the email intent built for each. Robolectric
 * records started activities and toasts instead of launching or showing them, and the test reads
 * each back through its shadow.
 */
package com.lantanix.aldhikr.walduea.albadr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutControlsOpenTheirTargets() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The first four ids must match the four links in the same order; the last two open
        // screens inside the app instead.
        int[] ids = {R.id.fb_btn, R.id.linkedin_btn, R.id.insta_btn, R.id.rateAppTextView, R.id.reportProblemTextView, R.id.privacyPolicyTextView};
        String[] links = {"https://wwww.facebook.com/examplestudio", "http://www.linkedin.com/in/examplestudio",
                "https://www.instagram.com/examplestudio", about.getString(R.string.share_url)};
        // Starts as null, so the first click must show some toast; each later click must show text
        // different from the one before.
        String lastToast = null;
        for (int i = 0; i < ids.length; i++) {
            View control = about.findViewById(ids[i]);
            assertNotNull(control);
            assertTrue(control.performClick());
            Intent intent = shadowOf(about).getNextStartedActivity();
            if (i < links.length) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(links[i], intent.getDataString());
            } else {
                // Index 4 is the report control and index 5 the privacy policy control.
                Class<?> screen = i == 4 ? ReportProblem.class : PrivacyPolicy.class;
                assertEquals(screen.getName(), intent.getComponent().getClassName());
            }
            assertNotEquals(lastToast, ShadowToast.getTextOfLatestToast());
            lastToast = ShadowToast.getTextOfLatestToast();
        }
    }

    @Test
    public void reportSendsAnEmailToSupport() {
        ReportProblem report = Robolectric.buildActivity(ReportProblem.class).setup().get();
        // The empty pair checks that blank fields are passed through unchanged rather than
        // blocking the send.
        String[][] typed = {{"", ""}, {"Pages", "Page 3 is blank"}};
        for (String[] fields : typed) {
            report.subjectEditText.setText(fields[0]);
            report.messageEditText.setText(fields[1]);
            assertTrue(report.findViewById(R.id.button_send).performClick());
            // The email is wrapped in a chooser, so the SENDTO intent is read from the chooser's
            // EXTRA_INTENT.
            Intent chooser = shadowOf(report).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("mailto:support@mail.example", email.getDataString());
            assertEquals(fields[0], email.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(fields[1], email.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
