package com.lorravex.anxinb.views;

/**
 * Callback that carries the new text as a String.
 */
public interface TextResultListener {
 	void onTextChanged(String s);
	
}
