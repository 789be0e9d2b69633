/*
 * Opens the services web page named by a string resource in a WebView with JavaScript enabled,
 * keeping link navigation inside the view through a plain WebViewClient. Back steps through the
 * page history first and leaves the activity only when there is no page to go back to.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Our_Services_ADS extends AppCompatActivity {

    public WebView webView ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_services_ads);

        webView = findViewById(R.id.our_services_webview);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would be handed to an external browser instead of
        // loading here.
        webView.setWebViewClient(new WebViewClient());

        // تحميل الرابط مباشرة عند بدء النشاط
        webView.loadUrl(getString(R.string.our_services_url));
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
