/*
 * Callback contract that receives a login Response together with the requester that started it.
 */
package com.jalrovan.mumu.module.service;

import com.jalrovan.mumu.bean.net.Response;

public interface LoginListener {
	void onResult(LoginRequester requester, Response resp);
}
