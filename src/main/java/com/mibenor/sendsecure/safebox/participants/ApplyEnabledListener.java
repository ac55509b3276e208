/*
 * Callback that turns an apply control's enabled state on or off.
 */
package com.mibenor.sendsecure.safebox.participants;

public interface ApplyEnabledListener {
	void setApplyEnabled(boolean enabled);
}
