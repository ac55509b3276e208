/*
 * Binds a settings view model to a settings screen made of two switches, several text views and a
 * bottom bar whose clickability is driven by data. Some of these views are held here and some are
 * inherited from ScreenBinding. It reads eleven child view models (buttons, labels, switches, a
 * duration picker and the picker's title) and registers a listener on each and on the model
 * itself, twelve slots in all. It then copies each child into its view through Android or project
 * binding adapters. Every listener sets its own dirty bit, and executeBindings checks one mask per
 * view, so a single child's change touches only its view.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.model.Duration;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.settings.BaseSettingsViewModel;

/**
 * The model field, the setModel contract and the views titleText, subtitleText, footerText and
 * bottomBar used below come from ScreenBinding.
 */
public class SettingsActivityBindingImpl extends ScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // The six ids mapped here fill slots 13 to 18 by id lookup rather than by tag, and all of
        // them are handed to the ScreenBinding constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.settingsAppBar, 13);
        viewsWithIds.put(com.mibenor.sendsecure.R.id.settingsToolbar, 14);
        viewsWithIds.put(com.mibenor.sendsecure.R.id.settingsManageFavorites, 15);
        viewsWithIds.put(com.mibenor.sendsecure.R.id.settingsAbout, 16);
        viewsWithIds.put(com.mibenor.sendsecure.R.id.settingsPrivacyPolicy, 17);
        viewsWithIds.put(R.id.settingsUserIcon, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Switch enableSwitch;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final Switch secondarySwitch;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView aboutText;
    @NonNull
    private final TextView privacyText;
    @NonNull
    private final TextView versionText;
    // variables
    private long dirtyFlags = -1L;

    public SettingsActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 entries cover binding indices 0 to 18, which are the tagged views plus the six
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 listener slots, ids 0 to 11, one for each updateRegistration target in
        // executeBindings.
        super(bindingComponent, root, 12
            , (FrameLayout) bindings[16]
            , (AppBarLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[17]
            , (Toolbar) bindings[14]
            , (ImageView) bindings[18]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enableSwitch = (Switch) bindings[1];
        this.enableSwitch.setTag(null);
        this.summaryText = (TextView) bindings[12];
        this.summaryText.setTag(null);
        this.secondarySwitch = (Switch) bindings[2];
        this.secondarySwitch.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.aboutText = (TextView) bindings[6];
        this.aboutText.setTag(null);
        this.privacyText = (TextView) bindings[7];
        this.privacyText.setTag(null);
        this.versionText = (TextView) bindings[8];
        this.versionText.setTag(null);
        // The inherited views that receive data have their tags reset just like this class's own
        // views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // Runs the first pass even without a model, leaving texts null and the bottom bar not
        // clickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 4096 is 0x1000, a bit no listener sets, and it lies in every view mask, so
                // everything is rebound.
                dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is a slot used in updateRegistration: 0 favorites button, 1 model, 2
        // privacy policy button, 3 version label, 4 mark-as-read picker, 5 connected-user value, 6
        // the picker's title, 7 connected-user label, 8 auto-open switch, 9 logout button, 10
        // about button, 11 mark-as-read switch.
        switch (localFieldId) {
            case 0 :
                return onParticipantChanged((BaseViewModel) object, fieldId);
            case 1 :
                return onViewModelChanged((BaseSettingsViewModel) object, fieldId);
            case 2 :
                return onSecondaryParticipantChanged((BaseViewModel) object, fieldId);
            case 3 :
                return onSubjectChanged((LabelState) object, fieldId);
            case 4 :
                return onSettingChanged((DurationPickerState) object, fieldId);
            case 5 :
                return onSummaryChanged((LabelState) object, fieldId);
            case 6 :
                return onEmailChanged((LabelState) object, fieldId);
            case 7 :
                return onAboutChanged((LabelState) object, fieldId);
            case 8 :
                return onSwitchChanged((SwitchViewModelBase) object, fieldId);
            case 9 :
                return onOwnerChanged((BaseViewModel) object, fieldId);
            case 10 :
                return onSenderChanged((BaseViewModel) object, fieldId);
            case 11 :
                return onSecondarySwitchChanged((SwitchViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onParticipantChanged(BaseViewModel ParticipantViewModel, int fieldId) {
        // Only field id 0 sets the bit; other property ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(BaseSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is in every view mask below, so a whole-model change refreshes the
                    // entire screen.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryParticipantChanged(BaseViewModel SecondaryParticipantViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubjectChanged(LabelState SubjectLabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSettingChanged(DurationPickerState SettingDurationPickerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(LabelState SummaryLabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(LabelState EmailLabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onAboutChanged(LabelState AboutLabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchChanged(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onOwnerChanged(BaseViewModel OwnerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSenderChanged(BaseViewModel SenderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondarySwitchChanged(SwitchViewModelBase SecondarySwitchViewModelBase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 is the model variable id; other ids return false.
        if (variableId == 15) {
            setModel((BaseSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable BaseSettingsViewModel Model) {
        // Moves listener slot 1 to the new model so that its later changes reach
        // onViewModelChanged.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            // Because 0x2 appears in every view mask, installing a model rebinds all views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; bits set while this pass runs wait for the next
            // pass.
            this.dirtyFlags = 0L;
        }
        BaseSettingsViewModel model = this.model;
        BaseViewModel modelParticipant = null;
        String modelParticipantValue = null;
        BaseViewModel modelSecondaryParticipant = null;
        String modelSecondaryParticipantValue = null;
        LabelState modelSubject = null;
        DurationPickerState modelSetting = null;
        LabelState modelSettingSliderTitle = null;
        String modelSettingSliderTitleValue = null;
        Duration modelSettingDuration = null;
        String modelSettingDurationText = null;
        boolean modelSettingEnabled = false;
        LabelState modelSummary = null;
        LabelState modelAbout = null;
        SwitchViewModelBase modelAutoOpenSwitch = null;
        BaseViewModel modelOwner = null;
        BaseViewModel modelSender = null;
        String modelSenderValue = null;
        SwitchViewModelBase modelSecondarySwitch = null;

        // 0x1fff covers all thirteen bits, and each nested block reads only the children whose
        // mask matches.
        if ((dirtyFlags & 0x1fffL) != 0) {


                if ((dirtyFlags & 0x1003L) != 0) {
                        if (model != null) {
                            // read model.participant
                            modelParticipant = model.getFavoritesButton();
                        }
                    // Re-registering follows the current favorites button. With a null model or
                    // child, slot 0 has no listener and the text becomes null.
                    updateRegistration(0, modelParticipant);


                        if (modelParticipant != null) {
                            // read model.participant.value
                            modelParticipantValue = modelParticipant.getText();
                        }
                }
                if ((dirtyFlags & 0x1006L) != 0) {
                        if (model != null) {
                            // read model.secondaryParticipant
                            modelSecondaryParticipant = model.getPrivacyPolicyButton();
                        }
                    updateRegistration(2, modelSecondaryParticipant);


                        if (modelSecondaryParticipant != null) {
                            // read model.secondaryParticipant.value
                            modelSecondaryParticipantValue = modelSecondaryParticipant.getText();
                        }
                }
                if ((dirtyFlags & 0x100aL) != 0) {
                        if (model != null) {
                            // read model.subject
                            modelSubject = model.getApplicationVersionLabel();
                        }
                    updateRegistration(3, modelSubject);


                }
                // Example: a change on the picker's title label sets 0x40. Since 0x40 & 0x1052 is
                // nonzero, the picker and title are re-read, but 0x40 & 0x1012 is zero, so
                // duration and enabled state are left untouched.
                if ((dirtyFlags & 0x1052L) != 0) {
                        if (model != null) {
                            // read model.setting
                            modelSetting = model.getMarkAsReadPicker();
                        }
                    // The picker is registered before its title is read, so the title always comes
                    // from the current picker.
                    updateRegistration(4, modelSetting);



                        if (modelSetting != null) {
                            // read model.setting.sliderTitle
                            modelSettingSliderTitle = modelSetting.getTitle();
                        }
                    updateRegistration(6, modelSettingSliderTitle);


                        if (modelSettingSliderTitle != null) {
                            // read model.setting.sliderTitle.value
                            modelSettingSliderTitleValue = modelSettingSliderTitle.getText();
                        }
                    // Nested because duration and enabled come from the same picker. Mask 0x1012
                    // leaves out the title bit 0x40.
                    if ((dirtyFlags & 0x1012L) != 0) {
                            if (modelSetting != null) {
                                // read model.setting.duration
                                modelSettingDuration = modelSetting.getDuration();
                                // read model.setting.enabled
                                modelSettingEnabled = modelSetting.isEnabled();
                            }


                            // A null duration leaves the text null, which clears nameText.
                            if (modelSettingDuration != null) {
                                // read model.setting.duration.displayText
                                modelSettingDurationText = modelSettingDuration.format();
                            }
                    }
                }
                if ((dirtyFlags & 0x1022L) != 0) {
                        if (model != null) {
                            // read model.summary
                            modelSummary = model.getConnectedUserValue();
                        }
                    updateRegistration(5, modelSummary);


                }
                if ((dirtyFlags & 0x1082L) != 0) {
                        if (model != null) {
                            // read model.about
                            modelAbout = model.getConnectedUserLabel();
                        }
                    updateRegistration(7, modelAbout);


                }
                if ((dirtyFlags & 0x1102L) != 0) {
                        if (model != null) {
                            // read model.autoOpenSwitch
                            modelAutoOpenSwitch = model.getAutoOpenSwitch();
                        }
                    updateRegistration(8, modelAutoOpenSwitch);


                }
                if ((dirtyFlags & 0x1202L) != 0) {
                        if (model != null) {
                            // read model.owner
                            modelOwner = model.getLogoutButton();
                        }
                    updateRegistration(9, modelOwner);


                }
                if ((dirtyFlags & 0x1402L) != 0) {
                        if (model != null) {
                            // read model.sender
                            modelSender = model.getAboutButton();
                        }
                    updateRegistration(10, modelSender);


                        if (modelSender != null) {
                            // read model.sender.value
                            modelSenderValue = modelSender.getText();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        if (model != null) {
                            // read model.secondarySwitch
                            modelSecondarySwitch = model.getMarkAsReadSwitch();
                        }
                    updateRegistration(11, modelSecondarySwitch);


                }
        }
        // Example: the auto-open switch reporting a change sets 0x100. Only mask 0x1102 contains
        // that bit, so enableSwitch alone is rebound.
        if ((dirtyFlags & 0x1102L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindSwitchViewModel(this.enableSwitch, modelAutoOpenSwitch);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

            // summaryText receives the label from getApplicationVersionLabel through the project's
            // label adapter.
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.summaryText, modelSubject);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindSwitchViewModel(this.secondarySwitch, modelSecondarySwitch);
        }
        if ((dirtyFlags & 0x1052L) != 0) {

            // emailText shows the text of the picker's title label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, modelSettingSliderTitleValue);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelSettingDurationText);
            // modelSettingEnabled starts false, so with no model or picker the bottom bar becomes
            // unclickable.
            this.bottomBar.setClickable(modelSettingEnabled);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, modelSenderValue);
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.privacyText, modelSecondaryParticipantValue);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // versionText shows the favorites button's text, refreshed for bits 0x1, 0x2 or
            // 0x1000.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, modelParticipantValue);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.titleText, modelAbout);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            com.mibenor.sendsecure.ui.common.BindingAdapters.bindLabelViewModel(this.subtitleText, modelSummary);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            // footerText is bound to the logout button through the project's button adapter. Only
            // bit 0x200, a model change (0x2) or a full refresh triggers it.
            com.mibenor.sendsecure.ui.common.BindingAdapters.bindTextViewToButtonViewModel(this.footerText, modelOwner);
        }
    }

}
