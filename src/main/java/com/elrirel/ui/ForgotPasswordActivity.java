/*
 * Hosts the site's forgot-password page in a full-screen WebView and closes once the page
 * navigates back to the site root. An email passed in the intentEmail extra is written into the
 * page's email_field after each page load.
 */
package com.elrirel.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 *@see BaseActivity
 */
public class ForgotPasswordActivity extends BaseActivity   {

	
	/**
	 * This method instantiates global variables and sets the display screen
	 * 
	 * @see Activity#onCreate(Bundle)
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WebView wv = new WebView(this);
		wv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setContentView(wv);
		final String email = getIntent().getStringExtra("intentEmail");
		wv.setWebViewClient(new WebViewClient(){

			/**
			 * @see WebViewClient#onPageFinished(WebView, String)
			 */
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				// Runs after every page load, so the field is filled again if the page reloads.
				// Without an intentEmail extra nothing is injected.
				if (email != null) {
					// Quote the e-mail as a JavaScript string literal
					view.loadUrl("javascript:document.getElementById('email_field').value = "+JSONObject.quote(email));
				}
			}

			/**
			 * @see WebViewClient#onPageStarted(WebView, String, Bitmap)
			 */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // An exact, case-insensitive match on the root address ends the flow; the activity
                // reports RESULT_OK and closes.
                if (url.equalsIgnoreCase("http://www.music-service.example/")) {
                	ForgotPasswordActivity.this.setResult(RESULT_OK);
                	finish();
                }
            }

            
		});
		// Needed for the javascript: URL in onPageFinished that fills the email field.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.loadUrl("http://www.music-service.example/login/forgot");
	}

}
