/*
 * Abstract binding for the item_favorite layout. It exposes six views, stores the participant
 * variable, and inflates the layout through DataBindingUtil. The constructor records view
 * references the subclass has already resolved. getParticipant returns mParticipant, which this
 * class never writes, so it stays null until a subclass's setParticipant stores a value.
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
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;

public abstract class ItemFavoriteBinding extends ViewDataBinding {
  protected ParticipantViewModelBase mParticipant;

  public final TextView actionLabel;

  public final FrameLayout backgroundContainer;

  public final ConstraintLayout root;

  public final ImageView favoriteIcon;

  public final TextView title;

  public final TextView subtitle;

  protected ItemFavoriteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView actionLabel, FrameLayout backgroundContainer, ConstraintLayout root,
      ImageView favoriteIcon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLabel = actionLabel;
    this.backgroundContainer = backgroundContainer;
    this.root = root;
    this.favoriteIcon = favoriteIcon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static ItemFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil producing a binding of this type for
    // R.layout.item_favorite. With attachToRoot false, the caller adds the returned root view
    // itself.
    return (ItemFavoriteBinding)DataBindingUtil.inflate(inflater, R.layout.item_favorite, root, attachToRoot, bindingComponent);
  }

  public abstract void setParticipant(ParticipantViewModelBase participant);

  public ParticipantViewModelBase getParticipant() {
    return mParticipant;
  }
}
