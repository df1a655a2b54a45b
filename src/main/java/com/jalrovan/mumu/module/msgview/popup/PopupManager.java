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

	public static PopupManager trimNormalQueue(){
		return instance;
	}

	public void start(){
		init();
	}
}
