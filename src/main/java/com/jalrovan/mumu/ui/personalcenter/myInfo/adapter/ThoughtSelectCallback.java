/*
 * Receives the note text and position of a newly selected option.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.adapter;

public abstract interface ThoughtSelectCallback {
	public abstract void onSelected(String name, int position);
}
