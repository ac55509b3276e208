package com.mibenor.sendsecure.ui.common;

import a.m;

import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.core.viewmodel.components.ImeAction;

@m(a = {1, 1, 13})
public final class EnumSwitchMaps {
    // Each array maps an enum constant's ordinal to a 1-based case number; ordinals not assigned
    // here stay 0, so switches on them fall through to no case.
    public static final int[] $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction = new int[ImeAction.values().length];
    public static final int[] $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status;

    static {
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ImeAction.GO.ordinal()] = 1;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ImeAction.DONE.ordinal()] = 2;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ImeAction.NEXT.ordinal()] = 3;
        $SwitchMap$com$mibenor$sendsecure$core$viewmodel$components$ImeAction[ImeAction.SEARCH.ordinal()] = 4;
        // Sized from the current Status values, so adding a constant cannot overflow the index,
        // but it maps to 0 until listed below.
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status = new int[Safebox.Status.values().length];
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.Status.UNREAD.ordinal()] = 1;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.Status.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.Status.CONTENT_DELETED.ordinal()] = 3;
        $SwitchMap$com$mibenor$sendsecure$core$model$Safebox$Status[Safebox.Status.CLOSED.ordinal()] = 4;
    }
}
