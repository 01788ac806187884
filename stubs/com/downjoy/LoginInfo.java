/** Stand-in for the Downjoy SDK. */
package com.downjoy;

public interface LoginInfo {
	String getUmid();
}
