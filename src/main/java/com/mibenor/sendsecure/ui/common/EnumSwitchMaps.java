/*
 * Translates enum constants into small case numbers for switch statements. Each array is indexed
 * by a constant's ordinal and holds 1 to 4 for the four listed constants. Any constant that is not
 * assigned keeps the array default of 0, which matches no case. Both arrays are filled once, in
 * the static initializer, when the class first loads.
 */
package com.mibenor.sendsecure.ui.common;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.ReturnKeyType;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction = new int[ReturnKeyType.values().length];
    /**
     * This is left blank here and assigned in the static block, before its entries are written
     * there. For example, Safebox.SafeboxStatus.CLOSED maps to 4.
     */
    public static final int[] $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status;

    static {
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ReturnKeyType.GO.ordinal()] = 1;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ReturnKeyType.DONE.ordinal()] = 2;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ReturnKeyType.NEXT.ordinal()] = 3;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ReturnKeyType.SEARCH.ordinal()] = 4;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status = new int[Safebox.SafeboxStatus.values().length];
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.SafeboxStatus.UNREAD.ordinal()] = 1;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.SafeboxStatus.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.SafeboxStatus.CONTENT_DELETED.ordinal()] = 3;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.SafeboxStatus.CLOSED.ordinal()] = 4;
    }
}
