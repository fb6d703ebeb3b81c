/*
 * Abstract binder proxy base that also exposes a constant type value of zero.
 */
package internal.service;

import ipc.BinderProxyBase;

public abstract class BaseServiceProxy extends BinderProxyBase implements ServiceCallback {
	public static final int DEFAULT_TYPE;

	static {
		int value = 0;
		DEFAULT_TYPE = value;
	}

}
