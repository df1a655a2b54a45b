/*
 * Holds one private shown flag, initially false, with no accessors.
 */
package com.jalrovan.mumu.module.notify;

public class NotifyState {

	private Boolean shown = false;

}
