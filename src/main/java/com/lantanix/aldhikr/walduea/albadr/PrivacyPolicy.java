/*
 * Works like the services screen and reuses its layout and WebView id, but loads the
 * privacy-policy URL resource; back steps through the web history before leaving the activity.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {
    public WebView webView ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_services_ads);

        webView = findViewById(R.id.our_services_webview);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        // Keeps tapped links inside this WebView rather than opening an external browser.
        webView.setWebViewClient(new WebViewClient());

        // تحميل الرابط مباشرة عند بدء النشاط
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
