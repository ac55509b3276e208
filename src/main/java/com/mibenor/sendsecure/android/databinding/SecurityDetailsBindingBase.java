/*
 * Abstract base that keeps the three container LinearLayouts as public final fields and holds the
 * protected mSecurityDetails model slot, which SecurityDetailsBinding.setSecurityDetails fills and
 * executeBindings reads. getSecurityDetails returns whatever was last set, or null before any set.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SecurityDetailsBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout securityOptionsContainer;
    public final android.widget.LinearLayout ownerActivityContainer;
    public final android.widget.LinearLayout participantsActivityContainer;
    protected com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel mSecurityDetails;

    protected SecurityDetailsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout securityOptionsContainer
        , android.widget.LinearLayout ownerActivityContainer
        , android.widget.LinearLayout participantsActivityContainer
    ) {
        // localFieldCount sizes the observer registration slots; SecurityDetailsBinding passes 15
        // for ids 0–14.
        super(bindingComponent, root, localFieldCount);
        this.securityOptionsContainer = securityOptionsContainer;
        this.ownerActivityContainer = ownerActivityContainer;
        this.participantsActivityContainer = participantsActivityContainer;
    }
    public abstract void setSecurityDetails(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel SecurityDetails);

    public com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel getSecurityDetails() {
        return mSecurityDetails;
    }
}
