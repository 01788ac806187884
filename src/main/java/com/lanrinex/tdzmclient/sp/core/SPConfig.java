/*
 * Gives a new MDLServiceProvider on each call to getServiceProviderInstance.
 */
package com.lanrinex.tdzmclient.sp.core;

import com.lanrinex.tdzmclient.sp.MDL.MDLServiceProvider;

public class SPConfig {
	public static ServiceProvider getServiceProviderInstance() {
		return new MDLServiceProvider();
	}
}
