/*
 * Callback that PursuerSetCallback fires once a goddess has been set successfully.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

public interface GoddessSetListener {
	void onGoddessSet();
}
