/*
 * Declares a callback with no arguments and no result, run through execute.
 */
package com.lorravex.anxinb.utils;

/**
 * 回调接口
 */
public interface ActionCallback {
	void execute();
}
