package com.example.dianzishu;

import android.os.Environment;

import java.io.File;

public class Util {
	/**
	 * Makes the app's folder on external storage when it is missing, and returns the path of
	 * fileName in it.
	 */
	public static String createSDCardDir(String fileName) {
		File dir = new File(Environment.getExternalStorageDirectory(), "dianzishu");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, fileName).getPath();
	}
}
