/*
 * Loads the "getdata" string into the webview as an HTML document in UTF-8, once, in onCreate. The
 * base URL is null, so relative links in the text have no page of this app to resolve against.
 */
package com.zenlerix.riversanddamsgk;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the string handed to it under the "getdata" extra as the content of a page.
 */
public class Webcontent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcontent);
        WebView webView = findViewById(R.id.webview);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("getdata"), "text/html", "utf-8", null);
    }
}
