/*
 * Supplies the current Settings object whenever it is asked.
 */
package com.dralanor.scratch.store;

public interface SettingsProvider {

    Settings getSettings();
}
