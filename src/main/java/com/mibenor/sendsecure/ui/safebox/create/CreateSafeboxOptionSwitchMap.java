/*
 * Holds a lookup table that turns each MoreOptionsField constant into a fixed small integer. A
 * switch over option fields then branches on the numbers assigned here, which stay the same even
 * if the enum constants are reordered. The table is filled once, in the static initializer, when
 * the class is first loaded. Readers index it with a constant's ordinal() and compare the value
 * against these numbers.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import com.mibenor.sendsecure.moreoptions.viewmodel.MoreOptionsField;

// Maps OptionType ordinals to the case indices used by switches over it.
public final class CreateSafeboxOptionSwitchMap {
    /**
     * Sized from MoreOptionsField.values().length, so every ordinal is a valid index; a constant
     * not assigned below keeps the default 0, which matches none of the cases 1 to 15.
     */
    public static final int[] $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType = new int[MoreOptionsField.values().length];

    static {
        // Each listed constant gets a distinct code from 1 to 15; for example
        // AUTOCLOSE_MODE.ordinal() indexes a slot holding 3, so a switch on that field takes the
        // case labelled 3.
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.PARTICIPANTS_CAN_REPLY.ordinal()] = 1;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.PARTICIPANTS_CAN_SEE_EACH_OTHER.ordinal()] = 2;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.AUTOCLOSE_MODE.ordinal()] = 3;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.AUTOCLOSE_AFTER.ordinal()] = 4;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.AUTOCLOSE_ON.ordinal()] = 5;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.CONTENT_RETENTION.ordinal()] = 6;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.CONTENT_RETENTION_DURATION.ordinal()] = 7;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.DELIVERY_METHODS.ordinal()] = 8;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.ENCRYPT_ATTACHMENTS.ordinal()] = 9;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.ENCRYPT_MESSAGES.ordinal()] = 10;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.DOUBLE_ENCRYPTION.ordinal()] = 11;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.PARTICIPANTS_KEEP_ACCESS_AFTER_CLOSE.ordinal()] = 12;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.AUTOCLOSE_AFTER_RETRIEVAL.ordinal()] = 13;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.AUTOCLOSE_AFTER_RETRIEVAL_DELAY.ordinal()] = 14;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$safebox$create$options$OptionType[MoreOptionsField.SPACING.ordinal()] = 15;
    }
}
