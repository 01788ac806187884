/*
 * Adapts the Downjoy SDK to the ServiceProvider contract. initialize creates the SDK instance and
 * wires up logout and activity lifecycle callbacks. The init listener then sets up the custom exit
 * and opens login if no user is held. Login and logout share the userId field and report to the
 * game with codes 1001 and 1002. customExit, login, logout, recharge and showUserCenter use
 * downjoy unguarded, so they need initialize to have run and no destroy since.
 */
package com.lanrinex.tdzmclient.sp.MDL;

import android.app.Activity;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;
import com.downjoy.util.Util;
import com.lanrinex.tdzmclient.MainActivity;
import com.lanrinex.tdzmclient.sp.core.GameSP;
import com.lanrinex.tdzmclient.sp.core.ServiceProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MDLServiceProvider extends ServiceProvider {
	public final String APPID = "YOUR_APP_ID";
	public final String CPID = "YOUR_CP_ID";
	public final String APPKEY = "YOUR_APP_KEY";
	public final String UID_URL = "http://sp.game-server.example/game/pay/DL/user.php";
	public final String RECHARGE_CBURL = "http://am.game-server.example/game/pay/DL/pay.php";
	private Downjoy downjoy;
	
	/**
	 * Runs when the SDK finishes starting; only event 2000 with non-null info counts as a
	 * successful login that stores the umid.
	 */
	InitListener initListener = new InitListener() {
		@Override
		public void onInitComplete() {
			setupCustomExit();
			if (downjoy != null && userId.isEmpty()) {
	            downjoy.openLoginDialog(mActivity, new CallbackListener<LoginInfo>() {
					@Override
					public void callback(int event, LoginInfo info) {
						if (event == 2000
								&& info != null) {
							userId = info.getUmid();
							sendLogin();
						}
					}
				});
			}
		}
	};
	
	/**
	 * Empty means no user is logged in. It is set during construction, before initialize can pass
	 * the listener to the SDK.
	 */
	private String userId = "";
	
	private void sendLogin() {
		sendGameMessage(this, 1001, userId);
	}
	
	@Override
	public void initialize(String params, Activity activity) {
		super.initialize(params, activity);
        // Every later downjoy call in this method needs this instance.
        downjoy = Downjoy.getInstance(initListener);
		downjoy.showDownjoyIconAfterLogined(true);
		downjoy.setInitLocation(0);
		downjoy.setLogoutListener(new LogoutListener() {
		@Override
		public void onLogoutSuccess() {
			userId = "";
			ServiceProvider.sendGameMessage(GameSP.sp, 
					1002, null);
		}
		
		@Override
		public void onLogoutError(String msg) {
		       Util.alert(mActivity, 
		    		   "注销发生错误："+msg);
			}
		});
	    // The resume and pause hooks check for null because the destroy hook or uninitialize may
	    // already have cleared downjoy.
	    MainActivity.singleton.registerResumeHandler(new Runnable() {
			public void run() {
				if (downjoy != null)
					downjoy.resume(mActivity);
			}
		});
	    
	    MainActivity.singleton.registerPauseHandler(new Runnable() {
			public void run() {
				if (downjoy != null)
					downjoy.pause();
			} 
		});
	    
	    MainActivity.singleton.registerDestroyHandler(new Runnable() {
			public void run() {
				if (downjoy != null) {
					downjoy.destroy();
					// Clearing the field after destroy keeps uninitialize and the other hooks from
					// destroying or using the instance again.
					downjoy = null;
				}
			} 
		});
	}

	@Override
	public void customExit() {
		downjoy.openExitDialog(mActivity, new CallbackListener<String>() {
            @Override
            public void callback(int event, String content) {
                // Only event 2000 finishes the activity; any other result leaves the game running.
                if (event == 2000) {
                	mActivity.finish();
                }
            }
        });
	}

	@Override
	public void uninitialize() {
		if (downjoy != null) {
			downjoy.destroy();
			downjoy = null;
		}	
	}

	@Override
	public void login() {
		// With an id already held, the game is told again without reopening the dialog.
		if (userId.isEmpty()) {
            downjoy.openLoginDialog(mActivity, new CallbackListener<LoginInfo>() {
				@Override
				public void callback(int event, LoginInfo info) {
					if (event == 2000
							&& info != null) {
						userId = info.getUmid();
						sendLogin();
					}
				}
			});
		} else {
			sendLogin();
		}
	}

	@Override
	public void logout() {
		// Local state is cleared before the SDK logout is requested; its listener sends 1002.
		userId = "";
        downjoy.logout(mActivity);
	}

	@Override
	public void recharge(int sid, int amount, String rid, String rname) {
		// Servers below 255 get a fixed charge: sid 3 with amount 500 becomes 10, which is 1 yuan.
		if (sid < 255)
			amount = 10;
		// Ten to the yuan, remainders kept: 10 gives 1 yuan, and 95 gives 9.5.
		float amountYuan = amount / 10f;
		{
			String amountStr = amount + "元宝";
			String productId = sid + "/";
			try {
				// Gives the sid, a slash and the encoded rid, so sid 1005 with rid "a b" yields
				// "1005/a+b"; on an encoding error it stays "1005/".
				productId += URLEncoder.encode(rid, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
			// The zone label uses the last three digits, so sid 1005 shows zone 5.
			String serverId = "格斗" + (sid % 1000) + "区";
			String product = "消耗品";
			downjoy.openPaymentDialog(mActivity, amountYuan, amountStr, 
					product, productId, serverId, rname, new CallbackListener<String>() {
	         @Override
	         public void callback(int event, String content) {
	         }
			});		
		}
	}

	@Override
	public void showGameBBS() {
	}

	@Override
	public void showUserCenter() {
		downjoy.openMemberCenterDialog(mActivity);
	}

}
