/*
 * Callback with a single untyped update method for passing data back.
 */
package com.garlebex.qybenben.base;

public interface ICallBack {
	public void update(Object data);
}
