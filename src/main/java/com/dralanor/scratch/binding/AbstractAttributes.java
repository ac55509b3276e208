/*
 * Holds a model, two flags and an attribute map behind the Settings interface: isEnabled reports
 * the visible field, while isDebug reports the enabled field. copyFrom overwrites both flags from
 * another Settings and merges its attributes, and enable and its aliases only ever set the flag
 * behind isDebug.
 */
package com.dralanor.scratch.binding;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.store.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractAttributes<T> implements Settings {

	protected final T model;
	protected boolean visible;
	protected boolean enabled;

	private List<? extends ServiceKey> modifiers;
	private Map<CharSequence, Object> extras = new HashMap<>();

	public AbstractAttributes(final T model,
							  final boolean isVisible,
							  final boolean isDebug,
							  final List<? extends ServiceKey> modifiers) {
		super();

		this.model = model;
		this.visible = isVisible;
		this.enabled = isDebug;
		this.modifiers = modifiers;
	}

	public void copyFrom(Settings settings) {
		visible = settings.isEnabled();
		enabled = settings.isDebug();

		// putAll merges rather than replaces, so a key present in both maps takes the other
		// settings' value and keys found only here are kept.
		this.extras.putAll(settings.getAttributes());
	}

	@Override
	public boolean isEnabled() {
		return visible;
	}

	@Override
	public boolean isDebug() {
		return enabled;
	}

	@Override
	public Map<CharSequence, Object> getAttributes() {
		// Returns the live map, so a caller's changes show up in this object and in later merges.
		return extras;
	}

	public void enable()
	{
		enabled = true;
	}

	/** The setters call enable() under these names too. */
	public void invalidate() { enable(); }

	public void reset() { enable(); }

	public void notifyChange() { enable(); }
}
