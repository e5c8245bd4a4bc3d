package com.example.dianzishu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one page of the book from the app's assets.
 */
public class webview extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		guanbi.getInstance().addActivity(this);
		// Contents rows 3 to 9 are the parts, whose chapter link activity2 leaves in huoqusan;
		// the other rows leave their page in MainActivity.str1.
		String page = MainActivity.posi >= 3 && MainActivity.posi <= 9 ? activity2.huoqusan : MainActivity.str1;
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/" + page);
	}
}
