package com.elrirel.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrirel.R;

/**
 * Shows one web page inside the app, under a header with its title and a back button.
 */
public class CustomWebViewActivity extends AppCompatActivity {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private WebView webView;

    /**
     * May be called with an application context: the activity starts in a new task.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_display);

        ((TextView) findViewById(R.id.webtitle)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view, not in the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen at its start.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
