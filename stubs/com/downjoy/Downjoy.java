/** Stand-in for the Downjoy SDK: nothing is ever paid. */
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.downjoy.util.Util;

public class Downjoy {
	private LogoutListener logoutListener;
	private String account;

	public static Downjoy getInstance(InitListener listener) {
		new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
		return new Downjoy();
	}

	private static <T> void open(AlertDialog.Builder dialog, String yes, CallbackListener<T> listener) {
		if (yes != null)
			dialog.setPositiveButton(yes, (d, w) -> listener.callback(2000, null));
		dialog.setNegativeButton("取消", (d, w) -> listener.callback(1, null)).show();
	}

	public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
		EditText input = new EditText(activity);
		open(new AlertDialog.Builder(activity).setView(input), "登录", (event, data) -> {
			String name = input.getText().toString();
			account = event == 2000 && !name.isEmpty() ? name : null;
			listener.callback(account == null ? 1 : 2000, () -> name);
		});
	}

	public void logout(Activity activity) {
		if (account == null) {
			logoutListener.onLogoutError("未登录");
		} else {
			account = null;
			logoutListener.onLogoutSuccess();
		}
	}

	public void openPaymentDialog(Activity activity, float amount, String label, String product, String productId,
			String zone, String roleName, CallbackListener<String> listener) {
		open(new AlertDialog.Builder(activity).setMessage(
				String.join("\n", amount + "元", label, product, productId, zone, roleName)), null, listener);
	}

	public void openExitDialog(Activity activity, CallbackListener<String> listener) {
		open(new AlertDialog.Builder(activity).setMessage("退出游戏？"), "退出", listener);
	}

	public void openMemberCenterDialog(Activity activity) {
		Util.alert(activity, account);
	}

	public void setLogoutListener(LogoutListener listener) {
		logoutListener = listener;
	}

	public void showDownjoyIconAfterLogined(boolean show) {}

	public void setInitLocation(int location) {}

	public void resume(Activity activity) {}

	public void pause() {}

	public void destroy() {}
}
