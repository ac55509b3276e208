/*
 * Button kinds: URL opens a store link, CANCEL only closes or kills.
 */
package com.dralanor.gokillswitch;

public enum ButtonType {
    URL, CANCEL
}
