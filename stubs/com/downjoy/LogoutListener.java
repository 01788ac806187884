/** Stand-in for the Downjoy SDK. */
package com.downjoy;

public interface LogoutListener {
	void onLogoutSuccess();

	void onLogoutError(String msg);
}
