/*
 * Response verdicts: OK reports success, ALERT shows a closable dialog, KILL ends the process.
 */
package com.dralanor.gokillswitch;

public enum KillswitchAction {
    OK, ALERT, KILL
}
