/*
 * Hosts the screen where extra options for a new safebox are edited, with a view model built from
 * a security profile and a draft safebox doing the work. onCreate builds the view model, binds the
 * layout, wires each widget to one of the view model's pickers and shows only the sections the
 * view model lists. onStart subscribes so the visible sections follow later changes. The back key
 * and toolbar arrow go through the view model. When the view model calls onEvent, the edited
 * safebox is returned to the caller and the activity finishes. The draft is saved across
 * recreation and preferred over the injected safebox on restart.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TimePicker;

import com.savvyapps.togglebuttonlayout.Toggle;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.android.databinding.SafeboxOptionsBinding;
import com.mibenor.sendsecure.model.NewSafebox;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DatePickerState;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.moreoptions.viewmodel.MoreOptionsField;
import com.mibenor.sendsecure.moreoptions.viewmodel.Listener;
import com.mibenor.sendsecure.moreoptions.viewmodel.AbstractMoreOptionsViewModel;
import com.mibenor.sendsecure.moreoptions.viewmodel.SettingsViewModel;
import com.mibenor.sendsecure.ui.base.BaseActivity;
import com.mibenor.sendsecure.ui.common.BindingAdapters;
import com.mibenor.sendsecure.ui.common.MultiSelectSpinner;
import com.mibenor.sendsecure.util.PickerSpinnerBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;
import com.tinsuke.icekick.extension.ActivityExtensionKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Acts as the view model's Listener, so the view model can hand back the finished options through
 * onEvent.
 */
public final class CreateSafeboxMoreOptionsActivity
  extends BaseActivity
  implements Listener
{
  private static final String TAG = CreateSafeboxMoreOptionsActivity.class.getSimpleName();
  public static final Companion Companion = new Companion();
  /**
   * Created in onCreate. Every configure method and the back handler read it, so none of them may
   * run before onCreate.
   */
  private AbstractMoreOptionsViewModel moreOptionsViewModel;
  /**
   * Nullable until setContentView returns. It is unbound in onDestroy.
   */
  private SafeboxOptionsBinding moreOptionsBinding;
  /**
   * Read in onCreate to build the view model, so it must be assigned before onCreate runs. Nothing
   * in this class assigns it.
   */
  public NewSafebox newSafebox;
  /**
   * Passed to the view model factory in onCreate together with the draft safebox.
   */
  public SecurityProfile securityProfile;
  // Kept across recreation through the saved instance state
  private final ReadWriteProperty pendingNewSafeboxDelegate = ActivityExtensionKt.serialNullableState(this);
  // Property descriptor handed to the saved-state delegate
  static final KProperty[] delegatedProperties = { (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateSafeboxMoreOptionsActivity.class), "pendingNewSafebox", "getPendingNewSafebox()Lcom/mibenor/sendsecure/core/model/NewSafebox;")) };
  /**
   * Lazily created map from view id to view, filled by findCachedViewById.
   */
  private HashMap findViewCache;
  
  /**
   * Reads the saved draft through the saved-state delegate. It is null unless onSaveInstanceState
   * stored one.
   */
  private final NewSafebox getPendingNewSafebox()
  {
    return (NewSafebox)this.pendingNewSafeboxDelegate.getValue(this, delegatedProperties[0]);
  }
  
  private final void setPendingNewSafebox(NewSafebox paramNewSafebox)
  {
    this.pendingNewSafeboxDelegate.setValue(this, delegatedProperties[0], paramNewSafebox);
  }
  
  @Override
  public void onBackPressed()
  {
    // Does not call super, so the activity does not finish here. What happens next is left to the
    // view model's back button, for example a later call to onEvent.
    this.moreOptionsViewModel.getBackButton().onRefresh();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The view model must exist before the layout is bound and before the configure calls below,
    // because each of them reads one of its pickers.
    AbstractMoreOptionsViewModel localMoreOptionsViewModel = ComponentFactory.createMoreOptionsViewModel(this.securityProfile, getNewSafeboxNewOrPending(), (Listener)this);
    this.moreOptionsViewModel = localMoreOptionsViewModel;
    // The content view is set before any findCachedViewById call below, so the lookups find views
    // in this layout.
    this.moreOptionsBinding = ((SafeboxOptionsBinding)DataBindingUtil.setContentView((Activity)this, com.mibenor.sendsecure.R.layout.activity_create_safebox_more_options));
    SafeboxOptionsBinding localBinding = this.moreOptionsBinding;
    if (localBinding != null)
    {
      localBinding.setViewModel(this.moreOptionsViewModel);
    }
    // The auto-close toggles are built before the other sections are wired. Every step here only
    // attaches listeners or adapters, so a section works even while it is hidden.
    configureToolbar();
    configureAutoClose();
    configureContentRetentionSpinner();
    configureSecurityDeliveryMethodSpinner();
    configureAutoCloseAfter();
    configureContentDuration();
    configureAutoCloseOn();
    configureAutoCloseRetrievalDelay();
    hideAllFields();
    // Sets the first visible set straight from the view model, because the subscription that
    // tracks later changes starts only in onStart.
    List<MoreOptionsField> localList = this.moreOptionsViewModel.getVisibleFields();
    updateVisibleFields(localList);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Notifies the view model after super, then unbinds the binding so it stops observing the view
    // model.
    this.moreOptionsViewModel.onChanged();
    SafeboxOptionsBinding localBinding = this.moreOptionsBinding;
    if (localBinding != null) {
      localBinding.unbind();
    }
  }
  
  @Override
  protected void onSaveInstanceState(Bundle paramBundle)
  {
    // Copies the view model's current draft into the saved-state property before super runs. On
    // recreation, getNewSafeboxNewOrPending then picks it up instead of the original safebox.
    setPendingNewSafebox((NewSafebox)this.moreOptionsViewModel.getPendingEvent());
    super.onSaveInstanceState(paramBundle);
  }
  
  // Prefers the options saved before a recreation over the injected safebox
  private final NewSafebox getNewSafeboxNewOrPending()
  {
    // Returns the saved draft when there is one, otherwise the injected newSafebox. The result is
    // null only if both are null.
    if (getPendingNewSafebox() != null)
    {
      NewSafebox localNewSafebox = getPendingNewSafebox();
      if (localNewSafebox != null) {
        return localNewSafebox;
      }
    }
    return this.newSafebox;
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    Observable<Store.Snapshot<AbstractMoreOptionsViewModel>> localObservable = this.moreOptionsViewModel.observe();
    final class VisibleFieldsObserver
      implements Observable.Consumer<Store.Snapshot<AbstractMoreOptionsViewModel>>
    {
      @Override
      public void onNext(Observable.Subscription paramSubscription, Store.Snapshot<AbstractMoreOptionsViewModel> paramSnapshot)
      {
        // Null keys mean the whole snapshot changed. Otherwise the visible sections are refreshed
        // only when the visibleFields key is among the changed keys.
        if (paramSnapshot.getKeys() == null || paramSnapshot.getKeys().contains(SettingsViewModel.visibleFields)) {
          invoke(paramSnapshot.getValue());
        }
      }
      
      public final void invoke(AbstractMoreOptionsViewModel paramMoreOptionsViewModel)
      {
        // A snapshot without a view model is ignored, which leaves the current sections as they
        // are.
        if (paramMoreOptionsViewModel != null)
        {
          CreateSafeboxMoreOptionsActivity localCreateSafeboxMoreOptionsActivity = CreateSafeboxMoreOptionsActivity.this;
          List<MoreOptionsField> localList = paramMoreOptionsViewModel.getVisibleFields();
          localCreateSafeboxMoreOptionsActivity.updateVisibleFields(localList);
        }
      }
    }
    // Subscribes through the base activity on every onStart.
    subscribe(localObservable, new VisibleFieldsObserver());
  }
  
  @Override
  public void onEvent(NewSafeboxInfo paramNewSafebox)
  {
    // Packs the result under the key extra_new_safebox, so the calling screen must read it with
    // that key.
    Intent localIntent = new Intent();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("extra_new_safebox", (Serializable)paramNewSafebox);
    localIntent.putExtras(localBundle);
    // -1 is Activity.RESULT_OK. Finishing right after hands the caller the result.
    setResult(-1, localIntent);
    finish();
  }
  
  private final void configureToolbar()
  {
    // The arrow's click calls onBackPressed, so the arrow and the hardware back key follow the
    // same view-model path.
    setSupportActionBar((Toolbar)findCachedViewById(R.id.moreOptionsToolbar));
    ((Toolbar)findCachedViewById(R.id.moreOptionsToolbar)).setNavigationOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        CreateSafeboxMoreOptionsActivity.this.onBackPressed();
      }
    });
    Object localObject = getSupportActionBar();
    if (localObject != null) {
      ((ActionBar)localObject).setDisplayHomeAsUpEnabled(true);
    }
    localObject = getSupportActionBar();
    if (localObject != null)
    {
      AbstractMoreOptionsViewModel localMoreOptionsViewModel = this.moreOptionsViewModel;
      ((ActionBar)localObject).setTitle((CharSequence)localMoreOptionsViewModel.getTitleLabel().getText());
    }
  }
  
  private final void configureContentRetentionSpinner()
  {
    PickerSpinnerBinder localPickerSpinnerBinder = PickerSpinnerBinder.INSTANCE;
    Context localContext = (Context)this;
    BasePickerViewModel localBasePickerViewModel = this.moreOptionsViewModel.getContentRetentionPicker();
    Spinner localSpinner = (Spinner)findCachedViewById(R.id.moreOptionsContentRetentionSpinner);
    // Binds the single-choice retention picker to its spinner, using one layout for the shown item
    // and another for the dropdown rows.
    localPickerSpinnerBinder.bindSpinner(localContext, com.mibenor.sendsecure.R.layout.item_spinner_selected, com.mibenor.sendsecure.R.layout.item_spinner_dropdown, localBasePickerViewModel, localSpinner);
  }
  
  private final void configureSecurityDeliveryMethodSpinner()
  {
    PickerSpinnerBinder localPickerSpinnerBinder = PickerSpinnerBinder.INSTANCE;
    BasePickerViewModel localBasePickerViewModel = this.moreOptionsViewModel.getDeliveryMethodsPicker();
    MultiSelectSpinner localMultiSelectSpinner = (MultiSelectSpinner)findCachedViewById(R.id.moreOptionsSecurityCodeDeliverySpinner);
    bindMultiSelectSpinner(localBasePickerViewModel, localMultiSelectSpinner);
  }
  
  /**
   * The spinner shows the chosen delivery methods; a tap opens a list where each one is checked or
   * unchecked, and each change goes to the picker.
   */
  private final void bindMultiSelectSpinner(final BasePickerViewModel paramPicker, final MultiSelectSpinner paramSpinner)
  {
    // The item list is captured once. Each tap rebuilds its dialog from this list, so items added
    // to the picker later would not appear.
    final List<PickerItem> localItems = paramPicker.getItems();
    // The adapter holds a single entry, the joined names of the selected items, so the closed
    // spinner shows the whole selection as one line.
    final ArrayAdapter<String> localAdapter = new ArrayAdapter<String>((Context)this, com.mibenor.sendsecure.R.layout.item_spinner_selected, new ArrayList<String>());
    paramSpinner.setAdapter(localAdapter);
    showSelectedItems(paramPicker, localAdapter);
    // Enabled state is read once at bind time for the look of the spinner. The touch handler
    // checks it again on each tap.
    paramSpinner.setEnabled(paramPicker.isEnabled());
    paramSpinner.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent)
      {
        // Only ACTION_UP opens the dialog, so a press-and-release opens it once rather than on
        // every move event.
        if (paramAnonymousMotionEvent.getAction() == MotionEvent.ACTION_UP && paramPicker.isEnabled())
        {
          String[] localTexts = new String[localItems.size()];
          // Checked flags come from the picker's current selection on each tap. For example, with
          // items A, B, C and B selected, the dialog opens with only B checked.
          boolean[] localChecked = new boolean[localItems.size()];
          for (int i = 0; i < localTexts.length; i++)
          {
            localTexts[i] = localItems.get(i).getDisplayText();
            localChecked[i] = paramPicker.getSelectedItems().contains(localItems.get(i));
          }
          new AlertDialog.Builder((Context)CreateSafeboxMoreOptionsActivity.this).setTitle(paramPicker.getTitle()).setMultiChoiceItems(localTexts, localChecked, new DialogInterface.OnMultiChoiceClickListener()
          {
            @Override
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt, boolean paramAnonymousBoolean)
            {
              // Every check or uncheck passes the tapped item to select, so the picker decides
              // whether to add or remove it. The label is then rebuilt from the updated selection.
              paramPicker.select(localItems.get(paramAnonymousInt));
              CreateSafeboxMoreOptionsActivity.this.showSelectedItems(paramPicker, localAdapter);
            }
          }).setPositiveButton(com.mibenor.sendsecure.R.string.ok, null).show();
        }
        // Consuming every touch event keeps the spinner's own dropdown from opening, so the dialog
        // is the only way to change the selection.
        return true;
      }
    });
  }
  
  private final void showSelectedItems(BasePickerViewModel paramPicker, ArrayAdapter<String> paramAdapter)
  {
    StringBuilder localText = new StringBuilder();
    for (PickerItem localItem : paramPicker.getSelectedItems())
    {
      // A separator is added only once text exists. Selecting A then B gives "A, B", and an empty
      // selection gives an empty label.
      localText.append(localText.length() > 0 ? ", " : "").append(localItem.getDisplayText());
    }
    // Clearing before adding keeps the adapter at exactly one entry.
    paramAdapter.clear();
    paramAdapter.add(localText.toString());
  }
  
  private final void configureAutoClose()
  {
    // Links each auto-close mode item to the toggle made for it. The listener below uses the same
    // map to turn a toggled button back into its item.
    final HashMap localHashMap = new HashMap();
    List<PickerItem> localList = this.moreOptionsViewModel.getAutoCloseModePicker().getItems();
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      PickerItem localPickerItem = (PickerItem)localIterator.next();
      // generateViewId gives each toggle its own id, which setToggled and the reverse lookup rely
      // on.
      Toggle localToggle = new Toggle(View.generateViewId(), null, (CharSequence)localPickerItem.getDisplayText());
      Map localMap = (Map)localHashMap;
      localMap.put(localPickerItem, localToggle);
      ((ToggleButtonLayout)findCachedViewById(R.id.moreOptionsAutoCloseToggle)).addToggle(localToggle);
    }
    PickerItem localSelectedItem = this.moreOptionsViewModel.getAutoCloseModePicker().getSelectedItem();
    // Lookup uses the PickerItem's equals and hashCode, so the selected item must match one of the
    // picker's items.
    Toggle localSelectedToggle = (Toggle)localHashMap.get(localSelectedItem);
    ToggleButtonLayout localToggleButtonLayout = (ToggleButtonLayout)findCachedViewById(R.id.moreOptionsAutoCloseToggle);
    localToggleButtonLayout.setToggled(localSelectedToggle.getId(), true);
    final class AutoCloseToggleListener
      extends Lambda
      implements Function2
    {
      AutoCloseToggleListener()
      {
        // Arity 2 matches the toggle and checked-state arguments the layout passes.
        super(2);
      }
      
      @Override
      public Object invoke(Object paramObject1, Object paramObject2)
      {
        invoke((Toggle)paramObject1, ((Boolean)paramObject2).booleanValue());
        return Unit.INSTANCE;
      }
      
      public final void invoke(Toggle paramToggle, boolean paramBoolean)
      {
        // Only the toggle being switched on selects a mode. The switch-off event of the previously
        // chosen toggle is ignored, so each change reaches the picker once.
        if (paramBoolean)
        {
          PickerItem localPickerItem = (PickerItem)CreateSafeboxMoreOptionsActivity.this.findKeyByValue((Map)localHashMap, paramToggle);
          if (localPickerItem != null) {
            CreateSafeboxMoreOptionsActivity.this.moreOptionsViewModel.getAutoCloseModePicker().select(localPickerItem);
          }
        }
      }
    }
    ((ToggleButtonLayout)findCachedViewById(R.id.moreOptionsAutoCloseToggle)).setOnToggledListener((Function2)new AutoCloseToggleListener());
  }
  
  private final void configureAutoCloseAfter()
  {
    final DurationPickerState localDurationPickerViewModel = this.moreOptionsViewModel.getAutoCloseAfterPicker();
    // Enabled state is checked only here. If the picker is disabled when the screen is built, the
    // section never gets a click listener, even if it becomes enabled later.
    if (localDurationPickerViewModel.isEnabled()) {
      ((LinearLayout)findCachedViewById(R.id.moreOptionsAutoCloseAfterSection)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          showDurationDialog(CreateSafeboxMoreOptionsActivity.this, localDurationPickerViewModel);
        }
      });
    }
  }
  
  private final void configureAutoCloseOn()
  {
    final DatePickerState localDatePickerViewModel = this.moreOptionsViewModel.getAutoCloseOnPicker();
    // As with auto-close-after, the date section gets a listener only if the picker is enabled
    // during onCreate.
    if (localDatePickerViewModel.isEnabled()) {
      ((LinearLayout)findCachedViewById(R.id.moreOptionsAutoCloseOnSection)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          CreateSafeboxMoreOptionsActivity.this.openAutoCloseOnDatePicker(localDatePickerViewModel);
        }
      });
    }
  }
  
  private final void configureAutoCloseRetrievalDelay()
  {
    final DurationPickerState localDurationPickerViewModel = this.moreOptionsViewModel.getAutoCloseOnContentRetrievalDelayPicker();
    ((LinearLayout)findCachedViewById(R.id.moreOptionsAutoCloseOnRetrievalDelaySection)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        // Unlike the other duration sections, the listener is always attached and the enabled
        // check happens on each click, so this section follows later changes to the picker's
        // state.
        if (localDurationPickerViewModel.isEnabled()) {
          showDurationDialog(CreateSafeboxMoreOptionsActivity.this, localDurationPickerViewModel);
        }
      }
    });
  }
  
  private final void configureContentDuration()
  {
    final DurationPickerState localDurationPickerViewModel = this.moreOptionsViewModel.getContentRetentionDurationPicker();
    // The listener is added only when enabled at creation. The dialog it builds matches
    // showDurationDialog step by step.
    if (localDurationPickerViewModel.isEnabled()) {
      ((LinearLayout)findCachedViewById(R.id.moreOptionsContentRetentionDurationSection)).setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          AlertDialog.Builder localBuilder = new AlertDialog.Builder((Context)CreateSafeboxMoreOptionsActivity.this);
          View localView = CreateSafeboxMoreOptionsActivity.this.getLayoutInflater().inflate(com.mibenor.sendsecure.R.layout.view_duration_picker, null);
          PickerSpinnerBinder localPickerSpinnerBinder = PickerSpinnerBinder.INSTANCE;
          Context localContext = (Context)CreateSafeboxMoreOptionsActivity.this;
          DurationPickerState localPicker = localDurationPickerViewModel;
          Spinner localSpinner = (Spinner)localView.findViewById(R.id.unitSpinner);
          // The unit spinner uses the filter item layouts, not the ones used by the retention
          // spinner.
          localPickerSpinnerBinder.bindSpinner(localContext, com.mibenor.sendsecure.R.layout.item_safeboxes_filter_selected, com.mibenor.sendsecure.R.layout.item_safeboxes_filter, localPicker, localSpinner);
          TextInputEditText localTextInputEditText = (TextInputEditText)localView.findViewById(R.id.durationTimeValue);
          EditText localEditText = (EditText)localTextInputEditText;
          TextFieldViewModel localTextFieldViewModel = localDurationPickerViewModel.getDurationValue();
          BindingAdapters.bindTextFieldViewModel(localEditText, localTextFieldViewModel);
          TextInputLayout localTextInputLayout = (TextInputLayout)localView.findViewById(R.id.durationTextInputLayout);
          localTextInputLayout.setHint((CharSequence)localDurationPickerViewModel.getDurationValue().getPlaceholderText());
          localBuilder.setTitle((CharSequence)localDurationPickerViewModel.getTitle().getText());
          localBuilder.setView(localView).setPositiveButton(com.mibenor.sendsecure.R.string.ok, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
          {
            @Override
            public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
            {
              // OK only dismisses. Values reach the picker through the spinner and text-field
              // bindings made above, not on confirmation.
              paramAnonymousDialogInterface.dismiss();
            }
          });
          localBuilder.create().show();
        }
      });
    }
  }
  
  /**
   * Must list the same sections that viewForField returns, so a section added to one of them also
   * needs adding to the other.
   */
  private final void hideAllFields()
  {
    // GONE, so hidden sections also take no space in the layout.
    findCachedViewById(R.id.moreOptionsParticipantCanReplySection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsParticipantCanSeeEachOtherSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsAutoCloseSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsAutoCloseOnSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsAutoCloseAfterSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsContentRetentionSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsContentRetentionDurationSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsEncryptAttachmentsSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsEncryptMessagesSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsDoubleEncryptionSection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsSecurityCodeDeliverySection).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsParticipantsKeepAccessAfterClose).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsAutocloseAfterRetrieval).setVisibility(View.GONE);
    findCachedViewById(R.id.moreOptionsAutoCloseOnRetrievalDelaySection).setVisibility(View.GONE);
  }
  
  private final void updateVisibleFields(List<? extends MoreOptionsField> paramList)
  {
    // Hides everything first, so a section the view model dropped since the last call disappears.
    // List order does not matter, and a field listed twice is simply shown again.
    hideAllFields();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      MoreOptionsField localMoreOptionField = (MoreOptionsField)localIterator.next();
      View localView = viewForField(localMoreOptionField);
      if (localView != null) {
        // Fields without a view are skipped.
        localView.setVisibility(View.VISIBLE);
      }
    }
  }
  
  private final View viewForField(MoreOptionsField paramMoreOptionField)
  {
    // A constant not listed here ends in NoWhenBranchMatchedException through the default branch,
    // so each new MoreOptionsField needs a case.
    switch (paramMoreOptionField)
    {
    default: 
      throw new NoWhenBranchMatchedException();
    case PARTICIPANTS_CAN_REPLY: 
      return findCachedViewById(R.id.moreOptionsParticipantCanReplySection);
    case PARTICIPANTS_CAN_SEE_EACH_OTHER: 
      return findCachedViewById(R.id.moreOptionsParticipantCanSeeEachOtherSection);
    case AUTOCLOSE_MODE: 
      return findCachedViewById(R.id.moreOptionsAutoCloseSection);
    case AUTOCLOSE_AFTER: 
      return findCachedViewById(R.id.moreOptionsAutoCloseAfterSection);
    case AUTOCLOSE_ON: 
      return findCachedViewById(R.id.moreOptionsAutoCloseOnSection);
    case CONTENT_RETENTION: 
      return findCachedViewById(R.id.moreOptionsContentRetentionSection);
    case CONTENT_RETENTION_DURATION: 
      return findCachedViewById(R.id.moreOptionsContentRetentionDurationSection);
    case DELIVERY_METHODS: 
      return findCachedViewById(R.id.moreOptionsSecurityCodeDeliverySection);
    case ENCRYPT_MESSAGES: 
      return findCachedViewById(R.id.moreOptionsEncryptMessagesSection);
    case ENCRYPT_ATTACHMENTS: 
      return findCachedViewById(R.id.moreOptionsEncryptAttachmentsSection);
    case DOUBLE_ENCRYPTION: 
      return findCachedViewById(R.id.moreOptionsDoubleEncryptionSection);
    case PARTICIPANTS_KEEP_ACCESS_AFTER_CLOSE: 
      return findCachedViewById(R.id.moreOptionsParticipantsKeepAccessAfterClose);
    case AUTOCLOSE_AFTER_RETRIEVAL: 
      return findCachedViewById(R.id.moreOptionsAutocloseAfterRetrieval);
    case AUTOCLOSE_AFTER_RETRIEVAL_DELAY: 
      return findCachedViewById(R.id.moreOptionsAutoCloseOnRetrievalDelaySection);
    case SPACING: 
      // SPACING has no section of its own, and updateVisibleFields skips its null view.
      return null;
    }
  }
  
  /**
   * Scans the entries in order and returns the key of the first value equal to the given one, with
   * a null-safe comparison. It returns null when nothing matches.
   */
  private final <Key, Value> Key findKeyByValue(Map<Key, ? extends Value> paramMap, Value paramValue)
  {
    Iterator localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      Object localObject = localEntry.getKey();
      if (Intrinsics.areEqual(localEntry.getValue(), paramValue)) {
        return (Key)localObject;
      }
    }
    return null;
  }
  
  private final void openAutoCloseOnDatePicker(final DatePickerState paramDatePickerViewModel)
  {
    final Calendar localCalendar = Calendar.getInstance();
    // Starts the dialogs from the picker's current date, so hour, minute and smaller fields carry
    // over unless changed.
    localCalendar.setTime(paramDatePickerViewModel.getDate());
    DatePickerDialog localDatePickerDialog = new DatePickerDialog((Context)this, (DatePickerDialog.OnDateSetListener)new DatePickerDialog.OnDateSetListener()
    {
      @Override
      public final void onDateSet(DatePicker paramAnonymousDatePicker, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
        // Only the date part changes here. The time is picked next, and the view model is updated
        // only once the time dialog is confirmed.
        localCalendar.set(paramAnonymousInt1, paramAnonymousInt2, paramAnonymousInt3);
        CreateSafeboxMoreOptionsActivity.this.openAutoCloseOnTimePicker(paramDatePickerViewModel, localCalendar);
      }
    }, localCalendar.get(1), localCalendar.get(2), localCalendar.get(5));
    Date localDate = paramDatePickerViewModel.getMinimumDate();
    // Limits are optional. Without them the date picker allows any date.
    if (localDate != null)
    {
      DatePicker localDatePicker = localDatePickerDialog.getDatePicker();
      localDatePicker.setMinDate(localDate.getTime());
    }
    localDate = paramDatePickerViewModel.getMaximumDate();
    if (localDate != null)
    {
      DatePicker localDatePicker = localDatePickerDialog.getDatePicker();
      localDatePicker.setMaxDate(localDate.getTime());
    }
    localDatePickerDialog.show();
  }
  
  private final void openAutoCloseOnTimePicker(final DatePickerState paramDatePickerViewModel, final Calendar paramCalendar)
  {
    TimePickerDialog.OnTimeSetListener localOnTimeSetListener = new TimePickerDialog.OnTimeSetListener()
    {
      @Override
      public final void onTimeSet(TimePicker paramAnonymousTimePicker, int paramAnonymousInt1, int paramAnonymousInt2)
      {
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. Picking 14:30 sets hour 14 and minute 30,
        // while seconds stay as they were in the starting date.
        paramCalendar.set(11, paramAnonymousInt1);
        paramCalendar.set(12, paramAnonymousInt2);
        // The picker receives the combined date and time only here. Cancelling either dialog
        // leaves the picker's date as it was.
        paramDatePickerViewModel.onDateSelected(paramCalendar.getTime());
      }
    };
    Context localContext = (Context)this;
    // The last argument selects the 24-hour clock.
    new TimePickerDialog(localContext, localOnTimeSetListener, paramCalendar.get(11), paramCalendar.get(12), true).show();
  }
  
  /**
   * Static so it can be used with any Activity, which supplies both the context and the layout
   * inflater.
   */
  public static void showDurationDialog(Activity activity, DurationPickerState paramDurationPickerViewModel)
  {
    Context localContext = (Context)activity;
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(localContext);
    View localView = activity.getLayoutInflater().inflate(com.mibenor.sendsecure.R.layout.view_duration_picker, null);
    PickerSpinnerBinder localPickerSpinnerBinder = PickerSpinnerBinder.INSTANCE;
    Spinner localSpinner = (Spinner)localView.findViewById(R.id.unitSpinner);
    localPickerSpinnerBinder.bindSpinner(localContext, com.mibenor.sendsecure.R.layout.item_safeboxes_filter_selected, com.mibenor.sendsecure.R.layout.item_safeboxes_filter, paramDurationPickerViewModel, localSpinner);
    TextInputEditText localTextInputEditText = (TextInputEditText)localView.findViewById(R.id.durationTimeValue);
    EditText localEditText = (EditText)localTextInputEditText;
    TextFieldViewModel localTextFieldViewModel = paramDurationPickerViewModel.getDurationValue();
    BindingAdapters.bindTextFieldViewModel(localEditText, localTextFieldViewModel);
    TextInputLayout localTextInputLayout = (TextInputLayout)localView.findViewById(R.id.durationTextInputLayout);
    localTextInputLayout.setHint((CharSequence)paramDurationPickerViewModel.getDurationValue().getPlaceholderText());
    localBuilder.setTitle((CharSequence)paramDurationPickerViewModel.getTitle().getText());
    localBuilder.setView(localView).setPositiveButton(com.mibenor.sendsecure.R.string.ok, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener()
    {
      @Override
      public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        paramAnonymousDialogInterface.dismiss();
      }
    });
    localBuilder.create().show();
  }
  
  @Override
  public View findCachedViewById(int paramInt)
  {
    // The map is created on first use.
    if (this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }
    // A missing entry and a cached null are treated alike: both fall through to findViewById, so a
    // failed lookup is retried on the next call.
    View localView1 = (View)this.findViewCache.get(Integer.valueOf(paramInt));
    View localView2 = localView1;
    if (localView1 == null)
    {
      localView2 = findViewById(paramInt);
      // Entries are never removed, so cached views stay tied to the layout set in onCreate.
      this.findViewCache.put(Integer.valueOf(paramInt), localView2);
    }
    return localView2;
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
