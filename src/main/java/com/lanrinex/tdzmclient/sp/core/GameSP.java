/*
 * Global holders for the active service provider and the game-message Handler.
 */
package com.lanrinex.tdzmclient.sp.core;

import android.os.Handler;

public class GameSP {
	public static ServiceProvider sp;
	public static Handler game;
}
