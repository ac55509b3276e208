/*
 * Binds a details-section view model to a scrolling screen of label rows. The constructor maps
 * fifteen view slots, and setSecurityDetails stores the model and marks bit 0x10. executeBindings
 * reads the closeInRow, safeboxIdRow, securityProfileRow and createdAtRow rows and their title and
 * value labels, the owner and participants titles, and the loading flag. It pushes each label to a
 * TextView through BindingAdapters.bindLabelViewModel and the loading flag to a visibility. Each
 * row and label read is registered as a numbered local field, so its change reaches onFieldChange,
 * which sets bit 1 << id in mDirtyFlags under the instance lock and schedules a pass.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mibenor.sendsecure.R;

public class SecurityDetailsBinding extends SecurityDetailsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUT = null;

    /**
     * Slots 12–14 are located by view id instead of by a layout tag, so they go to the base class
     * and their tags are left alone.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.detailsSecurityOptionsContainer, 12);
        VIEWS_WITH_IDS.put(R.id.ownerActivityContainer, 13);
        VIEWS_WITH_IDS.put(R.id.participantsActivityContainer, 14);
    }
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.LinearLayout detailsContainer;
    private final android.widget.TextView ownerActivityTitle;
    private final android.widget.TextView participantsActivityTitle;
    /**
     * The eight value views are fed in executeBindings as follows: views 1 and 2 get
     * safeboxIdRow's title and value, 3 and 4 get createdAtRow's, 5 and 6 get closeInRow's, and 7
     * and 8 get securityProfileRow's.
     */
    private final android.widget.TextView securityOptionValue1;
    private final android.widget.TextView securityOptionValue2;
    private final android.widget.TextView securityOptionValue3;
    private final android.widget.TextView securityOptionValue4;
    private final android.widget.TextView securityOptionValue5;
    private final android.widget.TextView securityOptionValue6;
    private final android.widget.TextView securityOptionValue7;
    private final android.widget.TextView securityOptionValue8;

    public SecurityDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array: slot 0 is the scroll root, 1 the details container,
        // 2–9 the value views, 10–11 the two titles, and 12–14 the id-mapped containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUT, VIEWS_WITH_IDS));
    }
    private SecurityDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 15 matches registration ids 0–14, one per onChange handler
        // dispatched in onFieldChange.
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clearing each tagged view's tag after mapping removes the marker mapBindings used to
        // find it.
        this.scrollView.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.ownerActivityTitle = (android.widget.TextView) bindings[10];
        this.ownerActivityTitle.setTag(null);
        this.participantsActivityTitle = (android.widget.TextView) bindings[11];
        this.participantsActivityTitle.setTag(null);
        this.securityOptionValue1 = (android.widget.TextView) bindings[2];
        this.securityOptionValue1.setTag(null);
        this.securityOptionValue2 = (android.widget.TextView) bindings[3];
        this.securityOptionValue2.setTag(null);
        this.securityOptionValue3 = (android.widget.TextView) bindings[4];
        this.securityOptionValue3.setTag(null);
        this.securityOptionValue4 = (android.widget.TextView) bindings[5];
        this.securityOptionValue4.setTag(null);
        this.securityOptionValue5 = (android.widget.TextView) bindings[6];
        this.securityOptionValue5.setTag(null);
        this.securityOptionValue6 = (android.widget.TextView) bindings[7];
        this.securityOptionValue6.setTag(null);
        this.securityOptionValue7 = (android.widget.TextView) bindings[8];
        this.securityOptionValue7.setTag(null);
        this.securityOptionValue8 = (android.widget.TextView) bindings[9];
        this.securityOptionValue8.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x8000 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000 is in every mask executeBindings tests, so this one bit re-reads
                // every row and rewrites all eleven bound views.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including one set by a single label's change that no pass has consumed
        // yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 13 is the only one accepted; any other id returns false and changes nothing.
        if (variableId == 13) {
            setSecurityDetails((com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSecurityDetails(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel SecurityDetails) {
        // Registering under local field 4 sends the model's own change events to
        // onChangeSecurityDetails, which sets the same 0x10 bit, and moves the listener off any
        // previously set model.
        updateRegistration(4, SecurityDetails);
        this.mSecurityDetails = SecurityDetails;
        synchronized(this) {
            // Bit 0x10 appears in every mask in executeBindings, so a new model re-reads all four
            // rows, both titles and the loading flag.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(13) tells observers of this binding that variable 13 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateRegistration in executeBindings or
        // setSecurityDetails, and each handler sets bit 1 << id. For example, case 13, the
        // closeInRow title label, sets 0x2000. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOwnerActivity((com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel) object, fieldId);
            case 1 :
                return onChangeOwnerName((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 2 :
                return onChangeParticipantsActivity((com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel) object, fieldId);
            case 3 :
                return onChangeSecurityOptions((com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel) object, fieldId);
            case 4 :
                return onChangeSecurityDetails((com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel) object, fieldId);
            case 5 :
                return onChangeParticipantsCount((com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel) object, fieldId);
            case 6 :
                return onChangeOwnerEmail((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 7 :
                return onChangeOwnerPhone((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 8 :
                return onChangeOwnerCount((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 9 :
                return onChangeParticipantName((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 10 :
                return onChangeParticipantEmail((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 11 :
                return onChangeParticipantPhone((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 12 :
                return onChangeParticipantCount((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 13 :
                return onChangeSecurityOptionName((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 14 :
                return onChangeSecurityOptionValue((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the closeInRow object. As in every handler below, only property id 0 sets
     * the bit and returns true; other property ids return false, so no rebind follows.
     */
    private boolean onChangeOwnerActivity(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel OwnerActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is safeboxIdRow's value label; its bit 0x2 passes only the 0x809a row read, the
     * 0x801a label read and the securityOptionValue2 setter.
     */
    private boolean onChangeOwnerName(com.mibenor.sendsecure.b.k.viewmodel.LabelState OwnerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 is securityProfileRow; bit 0x4 re-reads the row and both of its labels.
     */
    private boolean onChangeParticipantsActivity(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel ParticipantsActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is safeboxIdRow; bit 0x8 refreshes securityOptionValue1 and securityOptionValue2.
     */
    private boolean onChangeSecurityOptions(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel SecurityOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is the model itself, the same bit that setSecurityDetails sets.
     */
    private boolean onChangeSecurityDetails(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel SecurityDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is createdAtRow; bit 0x20 lies in 0x9830, 0x8830 and 0x9030, so both createdAt views
     * are refreshed.
     */
    private boolean onChangeParticipantsCount(com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel ParticipantsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 is securityProfileRow's title label; bit 0x40 reaches securityOptionValue7 only.
     */
    private boolean onChangeOwnerEmail(com.mibenor.sendsecure.b.k.viewmodel.LabelState OwnerEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is safeboxIdRow's title label; bit 0x80 reaches securityOptionValue1 only.
     */
    private boolean onChangeOwnerPhone(com.mibenor.sendsecure.b.k.viewmodel.LabelState OwnerPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 is securityProfileRow's value label; bit 0x100 passes 0x8154 and 0x8114 and so
     * reaches securityOptionValue8 only.
     */
    private boolean onChangeOwnerCount(com.mibenor.sendsecure.b.k.viewmodel.LabelState OwnerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is the owner title; bit 0x200 rewrites ownerActivityTitle only.
     */
    private boolean onChangeParticipantName(com.mibenor.sendsecure.b.k.viewmodel.LabelState ParticipantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is the participants title; bit 0x400 rewrites participantsActivityTitle only.
     */
    private boolean onChangeParticipantEmail(com.mibenor.sendsecure.b.k.viewmodel.LabelState ParticipantEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 is createdAtRow's value label, bit 0x800, which feeds securityOptionValue4.
     */
    private boolean onChangeParticipantPhone(com.mibenor.sendsecure.b.k.viewmodel.LabelState ParticipantPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 is createdAtRow's title label, bit 0x1000, which feeds securityOptionValue3.
     */
    private boolean onChangeParticipantCount(com.mibenor.sendsecure.b.k.viewmodel.LabelState ParticipantCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 is closeInRow's title label, bit 0x2000, which feeds securityOptionValue5.
     */
    private boolean onChangeSecurityOptionName(com.mibenor.sendsecure.b.k.viewmodel.LabelState SecurityOptionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 is closeInRow's value label; bit 0x4000 passes 0xe011 and 0xc011 but not 0xa011, so
     * securityOptionValue6 is rewritten and securityOptionValue5 is not.
     */
    private boolean onChangeSecurityOptionValue(com.mibenor.sendsecure.b.k.viewmodel.LabelState SecurityOptionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits together under the lock lets a change that arrives during
        // the pass set new bits for the following pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0 on each pass; nothing read in an earlier pass is
        // reused, which is why label branches must re-read their row.
        com.mibenor.sendsecure.b.k.viewmodel.LabelState createdAtSecurityDetailsCreatedAtRowTitleLabel = null;
        com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel securityDetails = mSecurityDetails;
        boolean loadingIndicatorSecurityDetailsIsLoadingIndicatorVisible = false;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState participantsTitleSecurityDetailsParticipantsTitle = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState createdAtValueSecurityDetailsCreatedAtRowValueLabel = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState ownerTitleSecurityDetailsOwnerTitle = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue5SecurityOptionValue5SecurityDetailsCreatedAtRowTitleLabelSecurityDetailsSecurityProfileRowTitleLabelSecurityDetailsParticipantsCountRowTitleLabel = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState securityProfileValueSecurityDetailsSecurityProfileRowValueLabel = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue7SecurityOptionValue7SecurityDetailsSecurityOptionsOwnerCountTitle = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState securityOptionNameSecurityDetailsSecurityOptionsOwnerActivityTitleLabel = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState securityOptionValueSecurityDetailsSecurityOptionsOwnerActivityValueLabel = null;
        com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow = null;
        com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel securityProfileSecurityDetailsSecurityProfileRow = null;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState safeboxIdValueSecurityDetailsSecurityOptionsSafeboxIdRowValueLabel = null;
        com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel closeInRowSecurityDetailsSecurityOptionsCloseInRow = null;
        com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionRowViewModel createdAtSecurityDetailsCreatedAtRow = null;
        int loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleViewGONEViewVISIBLE2 = 0;

        // 0xffff is bits 0–15, every bit that a handler or invalidateAll can set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // A row is re-read when the row, the model, invalidate-all or either of its labels
            // changed, because reaching a label requires the row. For example, with flags 0x2000
            // (closeInRow title), 0x2000 & 0xe011 is non-zero, so closeInRow is read; 0xa011 then
            // matches and the title is read, while 0xc011 does not and the value label is skipped.
            if ((dirtyFlags & 0xe011L) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.closeInRow
                        closeInRowSecurityDetailsSecurityOptionsCloseInRow = securityDetails.getCloseInRow();
                    }
                    // Registering the row on each pass keeps field 0 pointed at the row the model
                    // now returns; with no model, the row and its labels stay null.
                    updateRegistration(0, closeInRowSecurityDetailsSecurityOptionsCloseInRow);


                if ((dirtyFlags & 0xa011L) != 0) {

                        if (closeInRowSecurityDetailsSecurityOptionsCloseInRow != null) {
                            // read securityDetails.closeInRow.titleLabel
                            securityOptionNameSecurityDetailsSecurityOptionsOwnerActivityTitleLabel = closeInRowSecurityDetailsSecurityOptionsCloseInRow.getTitleLabel();
                        }
                        // Field 13 follows the current title label, so its later change sets
                        // 0x2000.
                        updateRegistration(13, securityOptionNameSecurityDetailsSecurityOptionsOwnerActivityTitleLabel);
                }
                // 0xc011 omits bit 13, so a title-only change does not re-read the value label.
                if ((dirtyFlags & 0xc011L) != 0) {

                        if (closeInRowSecurityDetailsSecurityOptionsCloseInRow != null) {
                            // read securityDetails.closeInRow.valueLabel
                            securityOptionValueSecurityDetailsSecurityOptionsOwnerActivityValueLabel = closeInRowSecurityDetailsSecurityOptionsCloseInRow.getValueLabel();
                        }
                        updateRegistration(14, securityOptionValueSecurityDetailsSecurityOptionsOwnerActivityValueLabel);
                }
            }
            // 0x8154 is bits 2, 4, 6, 8 and 15: securityProfileRow, the model, its title label,
            // its value label and invalidate-all.
            if ((dirtyFlags & 0x8154L) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.securityProfileRow
                        securityProfileSecurityDetailsSecurityProfileRow = securityDetails.getSecurityProfileRow();
                    }
                    // Field 2 follows the current securityProfileRow; a null model leaves both of
                    // its labels null.
                    updateRegistration(2, securityProfileSecurityDetailsSecurityProfileRow);


                // 0x8054 drops bit 8, so a change to the value label alone skips this title read.
                if ((dirtyFlags & 0x8054L) != 0) {

                        if (securityProfileSecurityDetailsSecurityProfileRow != null) {
                            // read securityDetails.securityProfileRow.titleLabel
                            loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue5SecurityOptionValue5SecurityDetailsCreatedAtRowTitleLabelSecurityDetailsSecurityProfileRowTitleLabelSecurityDetailsParticipantsCountRowTitleLabel = securityProfileSecurityDetailsSecurityProfileRow.getTitleLabel();
                        }
                        updateRegistration(6, loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue5SecurityOptionValue5SecurityDetailsCreatedAtRowTitleLabelSecurityDetailsSecurityProfileRowTitleLabelSecurityDetailsParticipantsCountRowTitleLabel);
                }
                if ((dirtyFlags & 0x8114L) != 0) {

                        if (securityProfileSecurityDetailsSecurityProfileRow != null) {
                            // read securityDetails.securityProfileRow.valueLabel
                            securityProfileValueSecurityDetailsSecurityProfileRowValueLabel = securityProfileSecurityDetailsSecurityProfileRow.getValueLabel();
                        }
                        // Field 8 follows this value label, so its change sets 0x100.
                        updateRegistration(8, securityProfileValueSecurityDetailsSecurityProfileRowValueLabel);
                }
            }
            // Only the model and invalidate-all bits gate this, since the boolean itself has no
            // registration. A null model leaves the flag false, so detailsContainer is VISIBLE,
            // and true makes it GONE.
            if ((dirtyFlags & 0x8010L) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.isLoadingIndicatorVisible
                        loadingIndicatorSecurityDetailsIsLoadingIndicatorVisible = securityDetails.isLoadingIndicatorVisible();
                    }
                if ((dirtyFlags & 0x8010L) != 0) {
                    // record which visibility branch was taken
                    if (loadingIndicatorSecurityDetailsIsLoadingIndicatorVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read securityDetails.isLoadingIndicatorVisible ? View.GONE : View.VISIBLE
                    loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleViewGONEViewVISIBLE2 = loadingIndicatorSecurityDetailsIsLoadingIndicatorVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x809a is bits 1, 3, 4, 7 and 15: safeboxIdRow's value label, the row, the model,
            // its title label and invalidate-all.
            if ((dirtyFlags & 0x809aL) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.safeboxIdRow
                        safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow = securityDetails.getSafeboxIdRow();
                    }
                    // Field 3 follows the current safeboxIdRow.
                    updateRegistration(3, safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow);


                // 0x801a omits bit 7, so a change to the title label alone (0x80) leaves the value
                // label unread and securityOptionValue2 untouched.
                if ((dirtyFlags & 0x801aL) != 0) {

                        if (safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow != null) {
                            // read securityDetails.safeboxIdRow.valueLabel
                            safeboxIdValueSecurityDetailsSecurityOptionsSafeboxIdRowValueLabel = safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow.getValueLabel();
                        }
                        updateRegistration(1, safeboxIdValueSecurityDetailsSecurityOptionsSafeboxIdRowValueLabel);
                }
                // 0x8098 omits bit 1, so a change to the value label alone skips this title read.
                if ((dirtyFlags & 0x8098L) != 0) {

                        if (safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow != null) {
                            // read securityDetails.safeboxIdRow.titleLabel
                            loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue7SecurityOptionValue7SecurityDetailsSecurityOptionsOwnerCountTitle = safeboxIdSecurityDetailsSecurityOptionsSafeboxIdRow.getTitleLabel();
                        }
                        updateRegistration(7, loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue7SecurityOptionValue7SecurityDetailsSecurityOptionsOwnerCountTitle);
                }
            }
            // 0x9830 is bits 4, 5, 11, 12 and 15: the model, createdAtRow, its value label, its
            // title label and invalidate-all.
            if ((dirtyFlags & 0x9830L) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.createdAtRow
                        createdAtSecurityDetailsCreatedAtRow = securityDetails.getCreatedAtRow();
                    }
                    // Field 5 follows the current createdAtRow; its two labels are tracked by
                    // fields 11 and 12 below.
                    updateRegistration(5, createdAtSecurityDetailsCreatedAtRow);


                if ((dirtyFlags & 0x8830L) != 0) {

                        if (createdAtSecurityDetailsCreatedAtRow != null) {
                            // read securityDetails.createdAtRow.valueLabel
                            createdAtValueSecurityDetailsCreatedAtRowValueLabel = createdAtSecurityDetailsCreatedAtRow.getValueLabel();
                        }
                        updateRegistration(11, createdAtValueSecurityDetailsCreatedAtRowValueLabel);
                }
                if ((dirtyFlags & 0x9030L) != 0) {

                        if (createdAtSecurityDetailsCreatedAtRow != null) {
                            // read securityDetails.createdAtRow.titleLabel
                            createdAtSecurityDetailsCreatedAtRowTitleLabel = createdAtSecurityDetailsCreatedAtRow.getTitleLabel();
                        }
                        // Field 12 follows the title label, so its change sets 0x1000 and rewrites
                        // securityOptionValue3.
                        updateRegistration(12, createdAtSecurityDetailsCreatedAtRowTitleLabel);
                }
            }
            // ownerTitle is read straight off the model, so its mask needs only its own bit 0x200,
            // the model bit and invalidate-all.
            if ((dirtyFlags & 0x8210L) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.ownerTitle
                        ownerTitleSecurityDetailsOwnerTitle = securityDetails.getOwnerTitle();
                    }
                    updateRegistration(9, ownerTitleSecurityDetailsOwnerTitle);
            }
            // participantsTitle follows the same pattern with bit 0x400.
            if ((dirtyFlags & 0x8410L) != 0) {

                    if (securityDetails != null) {
                        // read securityDetails.participantsTitle
                        participantsTitleSecurityDetailsParticipantsTitle = securityDetails.getParticipantsTitle();
                    }
                    updateRegistration(10, participantsTitleSecurityDetailsParticipantsTitle);
            }
        }
        // Each setter below is gated by the same mask that assigned its local, so a value left
        // null by a skipped branch never reaches a view, and since each writes a different view
        // their order does not matter.
        if ((dirtyFlags & 0x9030L) != 0) {

            // createdAtRow's title label goes to securityOptionValue3; bindLabelViewModel receives
            // null when the row or the model is absent.
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue3, createdAtSecurityDetailsCreatedAtRowTitleLabel);
        }
        if ((dirtyFlags & 0x8830L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue4, createdAtValueSecurityDetailsCreatedAtRowValueLabel);
        }
        if ((dirtyFlags & 0x801aL) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue2, safeboxIdValueSecurityDetailsSecurityOptionsSafeboxIdRowValueLabel);
        }
        if ((dirtyFlags & 0xc011L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue6, securityOptionValueSecurityDetailsSecurityOptionsOwnerActivityValueLabel);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            // GONE while the loading flag is true, VISIBLE otherwise, as computed under 0x8010
            // above.
            this.detailsContainer.setVisibility(loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0x8210L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.ownerActivityTitle, ownerTitleSecurityDetailsOwnerTitle);
        }
        if ((dirtyFlags & 0x8410L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.participantsActivityTitle, participantsTitleSecurityDetailsParticipantsTitle);
        }
        // securityOptionValue7 takes securityProfileRow's title label under 0x8054.
        if ((dirtyFlags & 0x8054L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue7, loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue5SecurityOptionValue5SecurityDetailsCreatedAtRowTitleLabelSecurityDetailsSecurityProfileRowTitleLabelSecurityDetailsParticipantsCountRowTitleLabel);
        }
        if ((dirtyFlags & 0x8114L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue8, securityProfileValueSecurityDetailsSecurityProfileRowValueLabel);
        }
        if ((dirtyFlags & 0xa011L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue5, securityOptionNameSecurityDetailsSecurityOptionsOwnerActivityTitleLabel);
        }
        // The last setter writes safeboxIdRow's title label to securityOptionValue1 under 0x8098,
        // bits 3, 4, 7 and 15.
        if ((dirtyFlags & 0x8098L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.securityOptionValue1, loadingIndicatorSecurityDetailsIsLoadingIndicatorVisibleSecurityOptionValue7SecurityOptionValue7SecurityDetailsSecurityOptionsOwnerCountTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): securityDetails.closeInRow
        flag 1 (0x2L): securityDetails.safeboxIdRow.valueLabel
        flag 2 (0x4L): securityDetails.securityProfileRow
        flag 3 (0x8L): securityDetails.safeboxIdRow
        flag 4 (0x10L): securityDetails
        flag 5 (0x20L): securityDetails.createdAtRow
        flag 6 (0x40L): securityDetails.securityProfileRow.titleLabel
        flag 7 (0x80L): securityDetails.safeboxIdRow.titleLabel
        flag 8 (0x100L): securityDetails.securityProfileRow.valueLabel
        flag 9 (0x200L): securityDetails.ownerTitle
        flag 10 (0x400L): securityDetails.participantsTitle
        flag 11 (0x800L): securityDetails.createdAtRow.valueLabel
        flag 12 (0x1000L): securityDetails.createdAtRow.titleLabel
        flag 13 (0x2000L): securityDetails.closeInRow.titleLabel
        flag 14 (0x4000L): securityDetails.closeInRow.valueLabel
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): loading indicator not visible
        flag 17 (0x20000L): loading indicator visible
    flag mapping end*/
}
