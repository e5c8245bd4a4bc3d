/*
 * Lists the entry titles held in MainActivity.huoquer and, when one is tapped, picks a matching
 * anchor link from a per-chapter table, stores it in the static huoqusan and opens the webview
 * screen. The table row is chosen by MainActivity.posi minus 3 and the column by the tapped
 * position. posi and huoquer are written to the saved state so a restored screen can rebuild the
 * list. The action bar's up arrow closes the screen, and the menu opens web pages or calls exit on
 * guanbi.
 */
package com.example.dianzishu;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class activity2 extends Activity {
	private ListView lv;
	/**
	 * One array of anchor links per chapter, in add order: index i serves MainActivity.posi equal
	 * to i + 3.
	 */
	ArrayList<String[]> sanjimulu=new ArrayList<String[]>();
	/**
	 * Link of the most recently tapped row, set just before the webview screen starts; being
	 * static, it outlives this screen.
	 */
	public static String huoqusan;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview2);
		// Registers this screen with the shared guanbi instance, whose exit() the additem3 menu
		// entry calls.
		guanbi.getInstance().addActivity(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);	
		actionBar.setTitle("返回");
		String[] arr1={"01.html#_Toc402313884","01.html#_Toc402313885","01.html#_Toc402313886","01.html#_Toc402313887","01.html#_Toc402313888","01.html#_Toc402313889","01.html#_Toc402313890"};
		String[] arr2={"02.html#_Toc402313891","02.html#_Toc402313892","02.html#_Toc384225795","02.html#_Toc370739780","02.html#_Toc402313895","02.html#_Toc402313896","02.html#_Toc402313897","02.html#_Toc402313898","02.html#_Toc402313899","02.html#_Toc370739766","02.html#_Toc402313901","02.html#_Toc402313902","02.html#_Toc402313903","02.html#_Toc402313904","02.html#_Toc402313905","02.html#_Toc370739775","02.html#_Toc370739777","02.html#_Toc402313908","02.html#_Toc370739784"};
		String[] arr3={"03.html#_Toc384225807","03.html#_Toc402313911","03.html#_Toc402313912","03.html#_Toc402313913","03.html#_Toc402313914","03.html#_Toc370739798","03.html#_Toc402313916","03.html#_Toc402313917","03.html#_Toc402313918","03.html#_Toc370739868","03.html#_Toc402313920"};
		String[] arr4={"04.html#_Toc402313921","04.html#_Toc402313922","04.html#_Toc370739788","04.html#_Toc370739796","04.html#_Toc402313925"};
		String[] arr5={"05.html#_Toc402980810","05.html#_Toc402980811","05.html#_Toc402980812","05.html#_Toc402980813","05.html#_Toc370739834","05.html#_Toc402980815"};
		String[] arr6={"06.html#_Toc402980816","06.html#_Toc402980817","06.html#_Toc370739797","06.html#_Toc402980819","06.html#_Toc402980820"};
		String[] arr7={"07.html#_Toc402980821","07.html#_Toc402980822","07.html#_Toc402980823","07.html#_Toc402980824"};
  		
  		// The order of these adds fixes the index mapping, so posi must lie between 3 and 9 to
  		// reach one of the seven arrays.
  		sanjimulu.add(arr1);
  		sanjimulu.add(arr2);
  		sanjimulu.add(arr3);
  		sanjimulu.add(arr4);
  		sanjimulu.add(arr5);
  		sanjimulu.add(arr6);
  		sanjimulu.add(arr7);
  		// A screen restored in a new process finds the static fields unset, so it takes them back
  		// from its saved state.
  		if (savedInstanceState != null) {
  			MainActivity.posi = savedInstanceState.getInt("posi");
  			MainActivity.huoquer = savedInstanceState.getStringArray("huoquer");
  		}
  		lv = (ListView)findViewById(R.id.listView1);
		// The row at a given position is huoquer[position], and the same position indexes the link
		// array, so huoquer should be no longer than the chosen array.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, MainActivity.huoquer);
		
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
						
						// For example, posi 4 and a tap on the third row give sanjimulu.get(1)[2],
						// which is "02.html#_Toc384225795".
						huoqusan=sanjimulu.get(MainActivity.posi-3)[position];
						Intent a2  = new Intent(activity2.this,webview.class);
						startActivity(a2);
					
				}});	
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putInt("posi", MainActivity.posi);
		outState.putStringArray("huoquer", MainActivity.huoquer);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mainaction1, menu);
		// Both menu resources are inflated into the same menu, so the items of both appear
		// together.
		getMenuInflater().inflate(R.menu.main2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		switch (mi.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.ac1:
			Uri uri1 = Uri.parse("http://www.publisher.example/bbs/bbs/default.aspx?luntan=A");    
            Intent i1 = new Intent(Intent.ACTION_VIEW,uri1);     
            startActivity(i1); 
			break;
		case R.id.ac2:
			Uri uri = Uri.parse("http://www.publisher.example");    
            Intent it = new Intent(Intent.ACTION_VIEW,uri);     
            startActivity(it); 
			break;
			case R.id.additem3:
				guanbi.getInstance().exit() ;					
				break;
		}
		// Returns true for every item, including ids not matched above.
		return true;
	}
}
