/*
 * Declares the views and the participant variable for the item_create_safebox_participant row
 * layout, and inflates that layout through DataBindingUtil. The constructor only records view
 * references that the subclass has already looked up, so each public view field is fixed once the
 * binding exists. setParticipant is abstract. getParticipant returns mParticipant, which this
 * class never writes itself, so it stays null until a subclass stores a value.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;

public abstract class ItemCreateSafeboxParticipantBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setParticipant and read back by getParticipant.
   */
  protected ParticipantViewModelBase mParticipant;

  public final TextView actionLabel;

  public final FrameLayout backgroundContainer;

  public final TextView title;

  public final ConstraintLayout root;

  public final TextView subtitle;

  public final ImageView avatar;

  public final TextView status;

  public final ImageView checkIcon;

  public final ImageView removeIcon;

  public final LinearLayout buttonErrorContainer;

  protected ItemCreateSafeboxParticipantBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView actionLabel, FrameLayout backgroundContainer, TextView title,
      ConstraintLayout root, TextView subtitle, ImageView avatar, TextView status,
      ImageView checkIcon, ImageView removeIcon, LinearLayout buttonErrorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLabel = actionLabel;
    this.backgroundContainer = backgroundContainer;
    this.title = title;
    this.root = root;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.status = status;
    this.checkIcon = checkIcon;
    this.removeIcon = removeIcon;
    this.buttonErrorContainer = buttonErrorContainer;
  }

  /**
   * Convenience overload that passes DataBindingUtil's default component on to the four-argument
   * version.
   */
  public static ItemCreateSafeboxParticipantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreateSafeboxParticipantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning a binding of this type for this layout. With
    // attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return (ItemCreateSafeboxParticipantBinding)DataBindingUtil.inflate(inflater, R.layout.item_create_safebox_participant, root, attachToRoot, bindingComponent);
  }

  public abstract void setParticipant(ParticipantViewModelBase participant);

  public ParticipantViewModelBase getParticipant() {
    return mParticipant;
  }
}
