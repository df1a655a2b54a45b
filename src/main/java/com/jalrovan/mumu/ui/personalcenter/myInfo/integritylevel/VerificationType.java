package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

/**
 * There is one constant per entry, and each must have a case in IntegrityEntryView.updateEntry.
 */
public enum VerificationType {
	/**
	 * up head
	 */
	UP_HEAD, 
	
	/**
	 * up photo
	 */
	UP_PHOTO, 
	
	/**
	 * up info
	 */
	UP_INFO, 
	
	/**
	 * up video
	 */
	UP_VIDEO, 
	
	/**
	 * up id
	 */
	UP_ID, 
	
	/**
	 * up phone
	 */
	UP_PHONE
}
