/*
 * Keeps the two paged award lists that the model's callbacks append to, created empty when the
 * model builds its holder.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.PagedList;

public class AwardHolder {
	final ActivityAwardModel model;
	
	public PagedList awardList;
	public PagedList newAwardList;

	public AwardHolder(ActivityAwardModel m) {
		model = m;
		awardList = new PagedList();
		newAwardList = new PagedList();
	}
	
}
