package com.example.dianzishu;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every screen of the app, so that exit() can close them all.
 */
public class guanbi {
	private static guanbi instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static guanbi getInstance() {
		if (instance == null) {
			instance = new guanbi();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
