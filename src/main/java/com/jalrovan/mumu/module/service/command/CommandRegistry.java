/*
 * Maps command names from incoming JSON to handler classes and creates a new handler instance for
 * each request.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class CommandRegistry {
	private static Map handlers = new HashMap();
	
	static {
		handlers.put("send_text", SendTextCommand.class);
		handlers.put("send_voice_record", SendVoiceCommand.class);
		handlers.put("get_game", GetGameCommand.class);
		handlers.put("exit_game", ExitGameCommand.class);
		handlers.put("set_mute", SetMuteCommand.class);
	}

	public static Command create(String cmd) {
		Class clazz = (Class) handlers.get(cmd);
		if (null != clazz) {
			try {
				// Requires a public no-argument constructor. An unknown name or a failed
				// instantiation yields null, which Request treats as nothing to run.
				return (Command) clazz.newInstance();
			} catch (Exception e) {
				LogUtils.logThrowable(e);
			}
		}
		return null;
	}
}
