/*
 * Builds the book's top-level contents list and routes each tap by its position. Entries 0, 1, 2
 * and 10 put an HTML file name in the static str1 and start webview. Entries 3 to 9 put the
 * matching sub-list from erjimulu in the static huoquer and start activity2. The blank last entry
 * does nothing. The shared values are written before each startActivity call. Back asks for
 * confirmation and then ends the process. The options menu opens a web page or the gengduo screen.
 */
package com.example.dianzishu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends Activity 
{
	public static String str1 ;
	public static String[] huoquer ;
	public static int posi ;
	private TextView tv;
	ArrayList<String[]> erjimulu = new ArrayList<String[]>();
    @Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		guanbi.getInstance().addActivity(this);
		getActionBar().setTitle("林枫思维（3.0)");
		setContentView(R.layout.activity_main);
		
		// Twelve entries in all. Each index is tied to a branch of the click listener below, so
		// any entry added, removed or moved here must be matched there. Index 11 is the empty
		// string that the listener skips.
		String[] yijimulu = {"前言： 裂天者林枫","导引： 本书使用","导引：基本“概念”和“说法”",
				"第一部分、垃圾思想","第二部分、“林枫思维”的定义和说明","第三部分、“林枫思维”运用于“学习”和“教育”",
				"第四部分、“林枫思维”运用于“科学”","第五部分、“林枫思维”运用于“历史”和“文化”",
				"第六部分、“我”、“存在”和“起源”","第七部分、奇异、炁、其他类","后记",""};
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,yijimulu);
    	ListView listView = (ListView)findViewById(R.id.listView1);  	
    	listView.setAdapter(adapter);

    	// Each sub-list starts with its part's title, which is the same text as the matching
    	// top-level entry, and then lists that part's sections.
    	String[] mul11 = {"第一部分、垃圾思想","1.1 “垃圾思想”、“毒瘤文化”等的定义和说明","1.2 “垃圾思想”、“毒瘤文化”等的根源、表现和危害",
      		"1.3 心态的稳定","1.4 清除“垃圾思想”","1.5 排除“杂气”",
    		"1.6 清除“垃圾思想”和“杂气”等的实例"};
        String[] mul22 = {"第二部分、“林枫思维”的定义和说明","2.1 “林枫思维”的基本定义和主要类别","2.2 “思维训练”","2.3 “思维精准”（“思维精准性”）",
          		"2.4 思维密度","2.5 思维压缩","2.6 思维支脚","2.7 思维钩子","2.8 思维漩涡","2.9 思维重塑","2.10 思维方向","2.11 思维极限","2.12 思维限制",
        		"2.13 思维来源","2.14 思维依赖、思维优先","2.15 思维变化","2.16 思维扰动（思维干扰）","2.17 思维长度","2.18 思维的思维"};
        String[] mul33 = {"第三部分、“林枫思维”运用于“学习”和“教育”","3.1 “思维支脚”类运用","3.2 “思维钩子”类运用",
      		"3.3 纯“思维漩涡”类运用","3.4 “思维漩涡”吸引其他“林枫思维”类运用","3.5 “思维粉碎”、“思维压缩”、“思维变化”类运用","3.6 “林枫思维”与《林枫学习方法》的融合",
    		"3.7 “林枫思维”用于教育","3.8 “林枫思维”用于“学习策略”、“学习规划”、“学习计划”等"};
     	String[] mul44 = {"第四部分、“林枫思维”运用于“科学”","4.1 “思维方向”、“思维极限”、“思维限制”等类","4.2 “思维重塑”类",
      		"4.3 “思维钩子”类","4.4 “思维漩涡”、“思维压缩”、“思维密度”等类"};
      	String[] mul55 = {"第五部分、“林枫思维”运用于“历史”和“文化”","5.1 “只要懂一点历史就能看”类","5.2 “对历史有一定的掌握就能看”类",
      		"5.3 “适合历史有相当水平者看”类","5.4 “文化”类","5.5 林枫“未来”历史、林枫“变化”历史、林枫历史“纠正”"};
     	String[] mul66 = {"第六部分、“我”、“存在”和“起源”","6.1 “我”和“存在”类","6.2 宇宙的起源",
      		"6.3 “上帝”和“人类”","6.4 人类（地球）在宇宙中的地位"};
      	String[] mul77 = {"第七部分、奇异、炁、其他类","7.1 “奇异”类“思维”","7.2 “炁”类","7.3 “融合”类"};
      	
    	// The add order must follow the parts' order in yijimulu, because the listener reads
    	// erjimulu.get(position-3). For example, position 3 gets mul11 and position 9 gets mul77.
    	erjimulu.add(mul11);
    	erjimulu.add(mul22);
    	erjimulu.add(mul33);
    	erjimulu.add(mul44);
    	erjimulu.add(mul55);
    	erjimulu.add(mul66);
    	erjimulu.add(mul77);
    	
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
    	  {
  		  public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
  		  {
  			  // posi is stored for every tap, even the blank entry at 11 that opens nothing.
  			  posi=position;
  		// The checks run as 0, 1, 10, 2, 11 and then fall through. Only positions 3 to 9 reach the
  		// else branch, which keeps position-3 within the seven sub-lists.
  		if(position==0)
  			{
  			 str1="feiye.html";
		     Intent intent = new Intent(MainActivity.this,webview.class);
		     startActivity(intent);
  			}
  		else if(position==1)
  		{
  	  str1="daoyi01.html";
  	  Intent intent = new Intent(MainActivity.this,webview.class);
  	  startActivity(intent);
  		}
  		else if(position==10)
  		{
  	  str1="houji.html";
  	  Intent intent = new Intent(MainActivity.this,webview.class);
  	  startActivity(intent);
  		}
  		else if(position==2 )
  		{
  	  str1="daoyi02.html";
  	  Intent intent = new Intent(MainActivity.this,webview.class);
  	  startActivity(intent);
  		}
  		else if(position ==11)
  		{}
  		else
  		{
  	  // 第3至9项对应各部分的二级目录
  	  huoquer= erjimulu.get(position-3);
  			
		     // huoquer is assigned just above, so it holds the tapped part's sub-list before
		     // activity2 starts.
		     Intent intent = new Intent(MainActivity.this,activity2.class);
		     startActivity(intent);
  		}
  	  
  		  }
  		  }); 	
        
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){		
		// The repeat count must be 0, so holding Back down opens one dialog and not one per key
		// repeat.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
			dialog();
		}
		// Back is always consumed, so it never closes the activity by itself; other keys, such as
		// volume, go on to default handling.
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
			new android.content.DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Kills the whole app process at once instead of finishing just this activity.
				android.os.Process.killProcess(android.os.Process.myPid());	    	
			}
		});
		builder.setNegativeButton("取消",
			new android.content.DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Both menu resources are inflated into the same Menu, so their items appear together.
		getMenuInflater().inflate(R.menu.main2, menu);
		getMenuInflater().inflate(R.menu.mainaction2, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent3;
		switch (item.getItemId()) 
		{
		case R.id.ac3:
			Uri uri1 = Uri.parse("http://www.thinking-book.example");
			Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
			startActivity(intent1);
			break;
		case R.id.ac4:
			intent3 = new Intent(MainActivity.this,gengduo.class);
			startActivity(intent3);
			break;

		default:
			break;
		}
		// Returns true for every item, including ids not handled above, so default menu handling
		// never runs.
		return true;
	}
}
