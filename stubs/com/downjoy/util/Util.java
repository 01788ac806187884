/** Stand-in for the Downjoy SDK. */
package com.downjoy.util;

import android.app.AlertDialog;
import android.content.Context;

public class Util {
	public static void alert(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg).show();
	}
}
