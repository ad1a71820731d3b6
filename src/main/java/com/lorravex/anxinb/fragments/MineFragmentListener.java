/*
 * Empty interface; MineFragment only stores an instance of it through setListener.
 */
package com.lorravex.anxinb.fragments;

public interface MineFragmentListener {
}
