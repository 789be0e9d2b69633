/*
 * Robolectric test of the two web pages, which share the our_services_webview id. Each loads its
 * own URL string with JavaScript on, and back steps through the WebView's history before it
 * finishes the page.
 */
package com.lantanix.aldhikr.walduea.albadr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void pagesLoadTheirAddressAndBackWalksTheHistory() {
        Class<?>[] pages = {Our_Services_ADS.class, PrivacyPolicy.class};
        int[] urls = {R.string.our_services_url, R.string.privacy_policy_url};
        for (int i = 0; i < 2; i++) {
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            WebView web = page.findViewById(R.id.our_services_webview);
            String home = page.getString(urls[i]);
            assertEquals(home, shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            // Two entries make canGoBack true, so the first back goes back instead of finishing.
            shadowOf(web).pushEntryToHistory(home);
            shadowOf(web).pushEntryToHistory(home + "next");
            page.onBackPressed();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertEquals(home, web.getUrl());
            assertFalse(page.isFinishing());
            // Back at the first entry there is no history left, so this back finishes the page.
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }
}
