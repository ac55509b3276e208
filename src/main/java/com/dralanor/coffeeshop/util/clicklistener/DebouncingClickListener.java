/*
 * Runs doClick only while enabled, then disables itself and posts itself on the clicked view to
 * re-enable after delay milliseconds, dropping clicks in between.
 */
package com.dralanor.coffeeshop.util.clicklistener;

import android.view.View;

public abstract class DebouncingClickListener implements View.OnClickListener, Runnable {

	private final int delay;

	private boolean enabled = true;

	public DebouncingClickListener(final int delay) {
		this.delay = delay;
	}

	public abstract void doClick(View v);

	@Override
	public final void onClick(final View v) {
		if (enabled) {
			doClick(v);
			enabled = false;
			v.postDelayed(this, delay);
		}
	}

	@Override
	public final void run() {
		enabled = true;
	}
}
