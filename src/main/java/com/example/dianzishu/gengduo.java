/*
 * Shows an expandable list of three groups, all opened at start, in which each child row has a
 * button. Pressing a button records its group and child positions in po1 and po2, looks up the
 * matching link in bianlishuzu, stores it in the static huoquduiying and starts MyService. The row
 * labels come from the adapter's arms table and the links come from bianlishuzu. The two tables
 * must therefore have the same shape, group by group and row by row. The up arrow closes the
 * screen.
 */
package com.example.dianzishu;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class gengduo extends Activity  {
	/**
	 * Each static link points to one app page on the appchina market, and the arrays below group
	 * them in the order the list shows them.
	 */
	public static String xuexifangfa="http://www.appchina.com/market/r/324188/demobook.book.learn?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String siwei="http://www.appchina.com/market/r/2285793/com.demopub.xinthot?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String daoyin="http://www.appchina.com/market/r/295796/demobook.book.daoy?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String baiwen="http://www.appchina.com/market/r/295790/demobook.book.baiw?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String znfa="http://www.appchina.com/market/r/2075393/com.demopub.xlznfa.znfa?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String xxyw="http://www.appchina.com/market/r/2103075/com.demopub.study_primarychinese?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String xxsx="http://www.appchina.com/market/r/2075397/com.demopub.study_primarymath?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String xxyy="http://www.appchina.com/market/r/2075396/com.demopub.xxyingyu?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String czsx="http://www.appchina.com/market/r/2075388/com.demopub.study_czshuxue1?channel=aplus.direct&uid=YOUR_APPCHINA_UID_1&page=appplus.sou";
	public static String czwuli="http://www.appchina.com/market/r/2075386/com.demopub.study_czwuli?channel=aplus.direct&uid=YOUR_APPCHINA_UID_2&page=appplus.sou";
	public static String czhuaxue="http://www.appchina.com/market/r/2127765/com.demopub.study_czhuaxue_0612?channel=aplus.direct&uid=YOUR_APPCHINA_UID_2&page=appplus.sou";
	public static String czshengwu="http://www.appchina.com/market/r/2075407/com.example.study_czshengwu?channel=aplus.direct&uid=YOUR_APPCHINA_UID_2&page=appplus.sou";
	public static String czdili="http://www.appchina.com/market/r/2131716/com.example.study_czdili713?channel=aplus.direct&uid=YOUR_APPCHINA_UID_2&page=appplus.sou";
	public static String czzhengzhi="http://www.appchina.com/market/r/2075389/com.example.study_czzhengzhi?channel=aplus.direct&uid=YOUR_APPCHINA_UID_2&page=appplus.sou";
	/**
	 * These three arrays have 4, 1 and 9 links, matching the row counts of the adapter's arms
	 * table.
	 */
	String[] dianzishu={xuexifangfa,siwei,daoyin,baiwen};
	String[] jiance={znfa};
	String[] kecheng={xxyw,xxsx,xxyy,czsx,czwuli,czhuaxue,czshengwu,czdili,czzhengzhi};
	/**
	 * Filled in onCreate in group order, so get(po1) returns the link array for group po1.
	 */
	ArrayList<String[]> bianlishuzu=new ArrayList<String[]>();
	/**
	 * Used by the click handler to start the service, so it must be set before any row is pressed.
	 */
	Context context;
	/**
	 * po1 and po2 hold the group and child position of the last pressed button.
	 */
	static public int po1;
    static public int po2;
   /**
    * Link of the last pressed row, written just before MyService is started.
    */
   public static String huoquduiying;
   

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		context=this;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);	
		actionBar.setTitle("返回");
		// Add order must follow armTypes, because the group position is used as the index here.
		bianlishuzu.add(dianzishu);
		bianlishuzu.add(jiance);
		bianlishuzu.add(kecheng);
		
		
		ExpandableListAdapter adapter = new BaseExpandableListAdapter() {

        // One logo per group, indexed by groupPosition in getGroupView; all three use the same
        // image.
        int[] logos = new int[] { R.drawable.xljytp2,
                R.drawable.xljytp2, R.drawable.xljytp2 
        };

        private String[] armTypes = new String[] { "电子书", "智能检测", "智能课程" };

        // Row labels per group; row j of group i names the link at bianlishuzu.get(i)[j].
        private String[][] arms = new String[][] {
                { "林远学习方法 ", "林远思维 ", "林远学习方法导引 ", "林远学习百问 " },
                { "林远智能学习方案Android5级负7.0" },
                { "林远智能检测之小学语文 ", 
                	"林远智能检测之小学数学", 
                	"林远智能检测之小学英语",
                	"林远智能检测之初中数学", 
                	"林远智能检测之初中物理 ",
                	"林远智能检测之初中化学",
                	"林远智能检测之初中生物 ",
                	"林远智能检测之初中地理 ",
                	"林远智能检测之初中政治"    	
                }
        };

        public Object getChild(int groupPosition, int childPosition) {
            return arms[groupPosition][childPosition];
        }

        // Ids are positions within a group, so children of different groups can share an id.
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public int getChildrenCount(int groupPosition) {
            return arms[groupPosition].length;
        }

        // Builds the group label: a full-width row 64 pixels tall, with 36 pixels of left padding
        // and text size 20 in scaled pixels.
        private TextView getTextView() {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 64);
            TextView textView = new TextView(gengduo.this);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setPadding(36, 0, 0, 0);
            textView.setTextSize(20);
            return textView;
        }

       

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
 
        	LayoutInflater inflater = LayoutInflater.from(gengduo.this);
			// A new row is inflated on every call, and the passed convertView is ignored, so each
			// row's listener captures this call's own positions.
			convertView = inflater.inflate(R.layout.main2, null);

			
			TextView textView = (TextView) convertView.findViewById(R.id.textView1);
						View mButton1=convertView.findViewById(R.id.button1);
						// Each child row has a button that starts the service for that entry's link
						mButton1.setOnClickListener(new View.OnClickListener() {
			                public void onClick(View v) {
			                	po1=groupPosition;
			                	po2=childPosition;
			                	 // For example, the button on the second row of the third group
			                	 // gives po1 2 and po2 1, which selects kecheng[1], the xxsx link.
			                	 huoquduiying=bianlishuzu.get(po1)[po2];
			                	// The intent carries no extras, so the link is passed on only
			                	// through the static huoquduiying.
			                	Intent intent = new Intent(context, MyService.class);
								context.startService(intent);
			                }
			            });
        
			textView.setText(getChild(groupPosition, childPosition).toString()); 

            return convertView;
        }

        public Object getGroup(int groupPosition) {
            return armTypes[groupPosition];
        }

        public int getGroupCount() {
            return armTypes.length;
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                ViewGroup parent) {
            // A fresh layout is built on every call, and the passed convertView is ignored.
            LinearLayout ll = new LinearLayout(gengduo.this);
            // The logo sits left of the text.
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ImageView logo = new ImageView(gengduo.this);
            // groupPosition must be below 3, the length of logos.
            logo.setImageResource(logos[groupPosition]);
            // Keeps the image from taking focus away from the group row.
            logo.setFocusable(false);
            ll.addView(logo);
            TextView textView = getTextView();
            textView.setText(getGroup(groupPosition).toString());
            ll.addView(textView);
            return ll;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        // Ids are plain positions, so they stay stable only while the tables above do not change.
        public boolean hasStableIds() {
            return true;
        }

        
    };
    ExpandableListView expandListView = (ExpandableListView) findViewById(R.id.list);
    expandListView.setAdapter(adapter);
    // Read once before any group is expanded, so it equals the group count of 3.
    int groupCount = expandListView.getCount();
    for (int i = 0; i < groupCount; i++) {
        expandListView.expandGroup(i);
          }
    
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items; returning true still lets the menu be shown.
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		switch (mi.getItemId()) {
		// Up arrow closes the screen; any other id falls through and returns true.
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
	
}
