/*
 * Binds one document row to a DocumentViewModelBase: its size, name and fingerprint labels fill
 * three text views, its icon model drives an image view's visibility and content, and its download
 * progress model drives a DownloadProgressView. The constructor maps the inflated views into
 * slots, then invalidateAll schedules a first full bind. setViewModel and the change handlers only
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Each nested model is
 * registered again on every pass, so later changes to it come back through onFieldChange.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;

import com.mibenor.sendsecure.android.R;

public class DocumentDownloadBinding extends MessageDocumentBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings stores the view with id safeboxMessageDocument at index 6 and the one with
     * documentIconSection at index 7; the other indices are filled from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.ImageView mDocumentIcon;
    private final com.mibenor.sendsecure.ui.safebox.DownloadProgressView mDownloadProgress;
    private final android.widget.LinearLayout mDocumentRow;
    /**
     * Dirty bits: 0x1 size label (slot 0), 0x2 download progress (slot 1), 0x4 icon (slot 2), 0x8
     * view model (slot 3), 0x10 fingerprint label (slot 4), 0x20 name label (slot 5), 0x40 full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true even before
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.safeboxMessageDocument, 6);
        sViewsWithIds.put(R.id.documentIconSection, 7);
    }

    public DocumentDownloadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots, indices 0 through 7, which covers the highest index that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DocumentDownloadBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one observation slot for each of the ids 0 to 5 handled in
        // onFieldChange; the views are passed in the order the base class constructor declares
        // them.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.support.constraint.ConstraintLayout) bindings[6]
        );
        // These views were located through their binding tags, and the tags are cleared once the
        // views are held in fields.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.mDocumentRow = (android.widget.LinearLayout) bindings[0];
        this.mDocumentRow.setTag(null);
        this.mDocumentIcon = (android.widget.ImageView) bindings[1];
        this.mDocumentIcon.setTag(null);
        this.mDownloadProgress = (com.mibenor.sendsecure.ui.safebox.DownloadProgressView) bindings[2];
        this.mDownloadProgress.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show only what the
        // layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone matches every group mask in executeBindings
            // (0x49, 0x4a, 0x4c, 0x58, 0x68), so one pass refreshes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 is the only variable accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (variableId == 33) {
            setViewModel((com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase ViewModel) {
        // Slot 3 watches the view model itself; a whole-object change on it sets bit 0x8 through
        // onChangeViewModel, the same bit set here, so both paths re-read every nested model.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners of this binding learn that variable 33 changed; requestRebind then defers the
        // view updates to executeBindings instead of running them now.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each slot maps to one
        // handler and one dirty bit, e.g. slot 1 (download progress) sets 0x2, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDocument((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 1 :
                return onChangeDownload((com.mibenor.sendsecure.b.k.viewmodel.ProgressState) object, fieldId);
            case 2 :
                return onChangeFile((com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract) object, fieldId);
            case 3 :
                return onChangeViewModel((com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase) object, fieldId);
            case 4 :
                return onChangeDocumentIcon((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
            case 5 :
                return onChangeDocumentStatus((com.mibenor.sendsecure.b.k.viewmodel.LabelState) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the size label read in executeBindings, so bit 0x1 refreshes statusView.
     */
    private boolean onChangeDocument(com.mibenor.sendsecure.b.k.viewmodel.LabelState Document, int fieldId) {
        // fieldId 0 is the data-binding id for a change to the whole object; a notification for a
        // single property returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownload(com.mibenor.sendsecure.b.k.viewmodel.ProgressState Download, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFile(com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract File, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the fingerprint label, so bit 0x10 refreshes titleView.
     */
    private boolean onChangeDocumentIcon(com.mibenor.sendsecure.b.k.viewmodel.LabelState DocumentIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the name label, so bit 0x20 refreshes subtitleView.
     */
    private boolean onChangeDocumentStatus(com.mibenor.sendsecure.b.k.viewmodel.LabelState DocumentStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String documentFingerprintGetText = null;
        com.mibenor.sendsecure.b.k.viewmodel.ProgressState download = null;
        int fileIsHiddenViewGONEViewVISIBLE = 0;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState documentSize = null;
        com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase viewModel = this.viewModel;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState documentName = null;
        com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract file = null;
        java.lang.String documentNameGetText = null;
        boolean fileIsHidden = false;
        com.mibenor.sendsecure.b.k.viewmodel.LabelState documentFingerprint = null;
        java.lang.String documentSizeGetText = null;

        // 0x7f covers all seven bits; when none is set no model is read, and every write check
        // below fails as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 means full invalidation, view model or size label; e.g. when only the download
            // progress notifies (0x2), this group is skipped and the size text stays as it was.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.Size
                        documentSize = viewModel.getSize();
                    }
                // The registration runs even when viewModel is null, so slot 0 always follows the
                // size label read in this pass.
                updateRegistration(0, documentSize);
                if (documentSize != null) {
                    // read viewModel.Size.Text
                    documentSizeGetText = documentSize.getText();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.Download
                        download = viewModel.getDownloadProgress();
                    }
                updateRegistration(1, download);
            }
            // 0x4c means full invalidation, view model or icon; a null icon leaves fileIsHidden
            // false, so the icon view is made VISIBLE and the adapter receives null.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.Icon
                        file = viewModel.getIcon();
                    }
                updateRegistration(2, file);


                if (file != null) {
                    // read viewModel.Icon.isHidden
                    fileIsHidden = file.isHidden();
                }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(fileIsHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.Icon.isHidden ? View.GONE : View.VISIBLE
                    fileIsHiddenViewGONEViewVISIBLE = fileIsHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x58 means full invalidation, view model or fingerprint label (slot 4).
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.Fingerprint
                        documentFingerprint = viewModel.getFingerprint();
                    }
                updateRegistration(4, documentFingerprint);
                if (documentFingerprint != null) {
                    // read viewModel.Fingerprint.Text
                    documentFingerprintGetText = documentFingerprint.getText();
                }
            }
            // 0x68 means full invalidation, view model or name label (slot 5).
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.Name
                        documentName = viewModel.getName();
                    }
                updateRegistration(5, documentName);
                if (documentName != null) {
                    // read viewModel.Name.Text
                    documentNameGetText = documentName.getText();
                }
            }
        }
        // Views are written only after every needed value is read; each write repeats its read
        // mask, and a null model or label passes null text to the adapter.
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, documentFingerprintGetText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, documentNameGetText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, documentSizeGetText);
        }
        // Visibility is applied before the image adapter runs, both from the same icon model read
        // in this pass.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mDocumentIcon.setVisibility(fileIsHiddenViewGONEViewVISIBLE);
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindImageViewModel(this.mDocumentIcon, file);
        }
        // The progress view is rebound only under 0x4a: full invalidation, view model, or download
        // slot bit 0x2.
        if ((dirtyFlags & 0x4aL) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindProgressViewModel(this.mDownloadProgress, download);
        }
    }
}
