/*
 * Robolectric tests that run MainActivity, with the provider it installs, against the stub Downjoy
 * dialogs. Before each test, a Handler on GameSP.game records every message as "what:obj" in got,
 * and then the activity is created and resumed. The helpers idle the main looper before reading
 * the latest dialog, so posted callbacks have run by then.
 */
package com.lanrinex.tdzmclient;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static com.lanrinex.tdzmclient.sp.core.GameSP.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.*;
import android.widget.EditText;
import com.lanrinex.tdzmclient.sp.MDL.MDLServiceProvider;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final List<String> got = new ArrayList<>();
	private ActivityController<MainActivity> app;

	@Before
	public void launch() {
		game = new Handler(m -> got.add(m.what + ":" + m.obj));
		app = Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static AlertDialog dialog() {
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static CharSequence message() {
		return shadowOf(dialog()).getMessage();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		dialog();
	}

	private static void signIn() {
		((EditText) shadowOf(dialog()).getView()).setText("ann");
		click(BUTTON_POSITIVE);
	}

	@Test
	public void start() {
		assertTrue(sp instanceof MDLServiceProvider);
		assertEquals(Resources.DefaultIcon, app.get().getApplicationInfo().icon);
		assertEquals("icon", app.get().getResources().getResourceEntryName(Resources.DefaultIcon));
	}

	@Test
	public void login() {
		// Per the expected list, cancelling this first dialog sends nothing, while signing in and
		// the later login each send 1001 with the name.
		click(BUTTON_NEGATIVE);
		sp.login();
		signIn();
		sp.login();
		assertFalse(dialog().isShowing());
		assertEquals(List.of("1001:ann", "1001:ann"), got);
	}

	@Test
	public void userCenterAndLogout() {
		signIn();
		sp.showUserCenter();
		assertEquals("ann", message());
		sp.logout();
		sp.logout();
		// The stub's account is already null at the second logout, so only the first logout
		// records 1002.
		assertEquals("注销发生错误：未登录", message());
		assertEquals(List.of("1001:ann", "1002:null"), got);
	}

	@Test
	public void recharge() {
		// The expected messages show amount 95 as 9.5 with 95 units and amount 7 as 1.0 with 10
		// units; sid 1023 gives zone 23 and sid 7 gives zone 7.
		sp.recharge(1023, 95, "角色 1", "张三");
		assertEquals("9.5元\n95元宝\n消耗品\n1023/%E8%A7%92%E8%89%B2+1\n格斗23区\n张三", message());
		sp.recharge(7, 95, "r", "n");
		assertEquals("1.0元\n10元宝\n消耗品\n7/r\n格斗7区\nn", message());
	}

	@Test
	public void exit() {
		app.get().onBackPressed();
		click(BUTTON_POSITIVE);
		assertTrue(app.get().isFinishing());
	}

	@Test
	public void lifecycle() {
		app.get().registerResumeHandler(() -> got.add("resume"));
		app.get().registerPauseHandler(() -> got.add("pause"));
		app.get().registerDestroyHandler(() -> got.add("destroy"));
		// setup() leaves the activity resumed, so the first recorded event is a pause; stop has no
		// handler list and adds nothing.
		app.pause().resume().pause().stop().destroy();
		assertEquals(List.of("pause", "resume", "pause", "destroy"), got);
	}
}
