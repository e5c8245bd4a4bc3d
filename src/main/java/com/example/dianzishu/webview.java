package com.example.dianzishu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one page of the book from the app's assets.
 */
public class webview extends Activity {
	private String page;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		guanbi.getInstance().addActivity(this);
		// Contents rows 3 to 9 are the parts, whose chapter link activity2 leaves in huoqusan;
		// the other rows leave their page in MainActivity.str1. A screen restored in a new process
		// finds those unset, so it takes its page from its saved state.
		page = savedInstanceState != null ? savedInstanceState.getString("page")
				: MainActivity.posi >= 3 && MainActivity.posi <= 9 ? activity2.huoqusan : MainActivity.str1;
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/" + page);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("page", page);
	}
}
