/*
 * Hosts the game: onCreate stores the activity in a static singleton, puts the provider chosen by
 * SPConfig into GameSP.sp and initializes it with this activity. Runnables registered for resume,
 * pause or destroy run in registration order after the matching super call. On destroy, the
 * provider is uninitialized after the destroy handlers have run.
 */
package com.lanrinex.tdzmclient;

import android.app.Activity;
import android.os.Bundle;

import com.lanrinex.tdzmclient.sp.core.GameSP;
import com.lanrinex.tdzmclient.sp.core.SPConfig;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	public static MainActivity singleton;
	private final List<Runnable> resumeHandlers = new ArrayList<>(), pauseHandlers = new ArrayList<>(),
			destroyHandlers = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singleton = this;
		GameSP.sp = SPConfig.getServiceProviderInstance();
		GameSP.sp.initialize(null, this);
	}

	public void registerResumeHandler(Runnable handler) {
		resumeHandlers.add(handler);
	}

	public void registerPauseHandler(Runnable handler) {
		pauseHandlers.add(handler);
	}

	public void registerDestroyHandler(Runnable handler) {
		destroyHandlers.add(handler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeHandlers.forEach(Runnable::run);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseHandlers.forEach(Runnable::run);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyHandlers.forEach(Runnable::run);
		GameSP.sp.uninitialize();
	}

	@Override
	public void onBackPressed() {
		// Only setupCustomExit sets this flag; until it is called, the back key keeps its default
		// behaviour.
		if (GameSP.sp.customExitSet)
			GameSP.sp.customExit();
		else
			super.onBackPressed();
	}
}
