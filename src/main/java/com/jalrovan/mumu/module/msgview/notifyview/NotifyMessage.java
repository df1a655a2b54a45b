/*
 * Base for broadcast messages: it stores a type and builds subclasses reflectively from JSON.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * 广播消息基类。
 */
public abstract class NotifyMessage extends JsonBean {
	private String type = null;
	public static NotifyMessage parse(String value, Class messageClass) {
		if (!TextUtils.isEmpty(value) && messageClass != null) {
			NotifyMessage message = null;
			try {
				// Needs an accessible no-argument constructor. On any exception the error is
				// logged and the return value is null, or a partly parsed message if parseJson
				// threw.
				message = (NotifyMessage) messageClass.newInstance();
				message.parseJson(value);

			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}

			return message;
		}

		return null;
	}

	public void setType(String type) {
		this.type = type;
	}
}
