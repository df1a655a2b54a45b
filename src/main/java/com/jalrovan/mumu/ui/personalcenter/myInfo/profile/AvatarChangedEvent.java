/*
 * The value dispatched with MT_MyInfo_Change after an avatar is set; it holds the callback that
 * sent it.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.ValueHolder;

class AvatarChangedEvent extends ValueHolder {
	final AvatarSetCallback owner;

	AvatarChangedEvent(AvatarSetCallback owner) {
		this.owner = owner;
	}
}
