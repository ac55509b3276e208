/*
 * Binds an about screen's title and subtitle text views to two label states read from an
 * AboutState model. It builds on a toolbar binding that holds the app bar and toolbar views.
 * Setting the model, invalidateAll and change notifications from the model or either label each
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the labels whose masks match, re-registers listeners on them and pushes them into
 * the text views through BindingAdapters.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.settings.about.AboutState;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class AboutActivityBinding extends ToolbarBinding {
    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * slots 3 and 4 go to the superclass as app bar and toolbar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutAppBar, 3);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.aboutToolbar, 4);
    }
    /**
     * Dirty bits: 0x1 comes from observable slot 0 (subtitle label), 0x2 from slot 1 (title
     * label), 0x4 from the model and 0x8 asks for a full rebind. The field starts at all ones, but
     * the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout contentLayout;
    private final TextView titleText;
    private final TextView subtitleText;

    public AboutActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are collected: the three tagged content views at 0 to 2, plus the app bar and
        // toolbar at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: the two labels and the
        // model.
        super(bindingComponent, root, 3
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Makes the first pass fill both labels even before a model is set; with no model they
        // receive null.
        invalidateAll();
    }

    private boolean onChangeTitle(LabelState Title, int fieldId) {
        // Only field id 0 sets a bit; a notification for any other property id returns false. This
        // handler is reached from slot 0, which executeBindings fills with the subtitle label, and
        // bit 0x1 falls only inside the subtitle mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AboutState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(LabelState Subtitle, int fieldId) {
        // Reached from slot 1, which holds the title label; bit 0x2 falls only inside the title
        // mask 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted; any other id returns false.
        if (variableId == 8) {
            setModel((AboutState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(AboutState ViewModel) {
        // Registering slot 2 before storing the model moves the listener from the old model to the
        // new one, or drops it for null, so later whole-model notifications set 0x4.
        updateRegistration(2, ViewModel);

        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        // Schedules a later executeBindings pass instead of updating the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LabelState) object, fieldId);
            case 1 :
                return onChangeSubtitle((LabelState) object, fieldId);
            case 2 :
                return onChangeViewModel((AboutState) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set by a notification during this pass
        // is kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelState titleViewModel = null;
        LabelState subtitleViewModel = null;
        AboutState viewModel = this.mModel;

        // 0xd = 0x8|0x4|0x1 and 0xe = 0x8|0x4|0x2, so a full rebind or a model change refreshes
        // both labels, while one label's notification refreshes only that label. Example: the
        // title label notifies on slot 1 and the flags become 0x2. 0x2 & 0xd is 0, so the subtitle
        // is skipped; 0x2 & 0xe is 2, so only titleText is rebound.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.subtitle
                        subtitleViewModel = viewModel.getTextLabel();
                    }
                    // Re-registering with the label just read, or with null when there is no
                    // model, keeps slot 0 listening to the label currently shown.
                    updateRegistration(0, subtitleViewModel);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.title
                        titleViewModel = viewModel.getTitleLabel();
                    }
                    updateRegistration(1, titleViewModel);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabelViewModel(this.titleText, titleViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindLabelViewModel(this.subtitleText, subtitleViewModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x8 alone already falls inside every mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again whenever a notification sets
            // a bit.
            return mDirtyFlags != 0;
        }
    }
}
