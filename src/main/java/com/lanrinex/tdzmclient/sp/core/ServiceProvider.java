/*
 * Base class for platform providers. initialize stores the activity for subclasses, and
 * setupCustomExit makes the back key call customExit. sendGameMessage posts msg as what and param
 * as obj to GameSP.game, and drops the message when no handler is set.
 */
package com.lanrinex.tdzmclient.sp.core;

import android.app.Activity;

public abstract class ServiceProvider {
	protected Activity mActivity;
	public boolean customExitSet;

	public void initialize(String params, Activity activity) {
		mActivity = activity;
	}

	public void setupCustomExit() {
		customExitSet = true;
	}

	public static void sendGameMessage(ServiceProvider sp, int msg, String param) {
		if (GameSP.game != null)
			GameSP.game.obtainMessage(msg, param).sendToTarget();
	}

	public abstract void customExit();

	public abstract void uninitialize();

	public abstract void login();

	public abstract void logout();

	public abstract void recharge(int sid, int amount, String rid, String rname);

	public abstract void showGameBBS();

	public abstract void showUserCenter();
}
