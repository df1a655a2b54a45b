/*
 * Pairs one verification type with the icon drawable its entry row shows, plus the
 * IntegrityEntriesView that created it.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

class IntegrityEntry{
	final IntegrityEntriesView owner;
	VerificationType type; // 具体的认证类型
	int iconRes; // 认证类型图标

	public IntegrityEntry(IntegrityEntriesView owner, VerificationType type,
			int iconRes) {
		this.owner = owner;
		this.type = type;
		this.iconRes = iconRes;
	}

}
