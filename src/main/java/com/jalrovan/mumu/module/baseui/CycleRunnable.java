/*
 * Moves the cycle view to the next page, wrapping from the last dot's index back to 0; before dots
 * exist it does nothing.
 */
package com.jalrovan.mumu.module.baseui;

class CycleRunnable implements Runnable {
	
	final ImageCycleView cycleView;
	
	CycleRunnable(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	@Override
	public void run() {
		if (cycleView.dots != null) {
			cycleView.currentIndex++;
			// 最后一张时
			if (cycleView.currentIndex == cycleView.dots.length)
				cycleView.currentIndex = 0;
			cycleView.viewPager.setCurrentItem(cycleView.currentIndex);
		}
	}
}
