package com.jalrovan.mumu.module.msgview.popup;

/**
 * Single shared instance, created eagerly at class load.
 */
public class PopupManager extends PopupWindowManager{

	private static PopupManager instance = new PopupManager();
	
	private PopupManager(){}
	
	public static PopupManager getInstance(){
		return instance;
	}

	/**
	 * The shared instance under the name screens use to reach the normal popup queue.
	 */
	public static PopupManager trimNormalQueue(){
		return instance;
	}

	public void start(){
		init();
	}
}
