/*
 * Binds one AbstractSafeboxViewModel item to a list-row view tree and keeps the row's text, images
 * and visibilities in step with the item and the ten observable sub-models it exposes. The item
 * and each sub-model are registered under local field ids 0–10, and a change notification sets
 * that id's bit (0x1–0x400) in mDirtyFlags; invalidateAll sets 0x800, which stands for a full
 * rebind. executeBindings snapshots and clears the bits, then re-reads and re-registers only the
 * sub-models whose section mask overlaps them, and writes the values to the matching views. Every
 * access to the flags is made under the binding's own monitor, so a notification that arrives
 * during a pass sets a bit the next pass will see.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.safebox.list.AbstractSafeboxViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.ui.common.BindingAdapters;

public class ParticipantItemBinding extends SafeboxItemBinding {
  
  /**
   * No layouts are included, so mapBindings has no included bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that are found by id rather than by tag to their slot in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    // These three ids fill slots 12–14, which the constructor passes to the superclass as its two
    // LinearLayouts and its plain View.
    sViewsWithIds.put(R.id.participantLabelContainer, 12);
    sViewsWithIds.put(R.id.iconContainer, 13);
    sViewsWithIds.put(R.id.safeboxSelectedIndicator, 14);
  }

  
  // views
  private final FrameLayout rootFrame;

  /**
   * Slot 10; it shows item.roleImage and is set to View.GONE when that model reports hidden.
   */
  private final ImageView iconImage;

  /**
   * Slot 7; its visibility comes from the 0x860 section and its image from the 0x848 section, so
   * two different sub-models drive it.
   */
  private final ImageView statusIcon;

  /**
   * Slot 8; it shows followedImage and takes that model's hidden state as GONE/VISIBLE.
   */
  private final ImageView avatarIcon;

  /**
   * Slot 9; it shows cloudImage and takes that model's hidden state as GONE/VISIBLE.
   */
  private final ImageView indicatorIcon;

  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * mapBindings scans root into a 15-entry array, slots 0–14, which the private constructor then
   * assigns to fields.
   */
  public ParticipantItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ParticipantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 is the number of observable local fields, ids 0–10, which onFieldChange and the
    // updateRegistration calls use.
    super(bindingComponent, root, 11
      , (LinearLayout) bindings[13]
      , (LinearLayout) bindings[12]
      , (TextView) bindings[6]
      , (ConstraintLayout) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[5]
      , (View) bindings[14]
      , (ImageView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[11]
      );
    this.rootFrame = (FrameLayout) bindings[0];
    // Each view's layout tag is cleared once the view sits in its slot; setRootTag below attaches
    // this binding to root so the binding can be looked up from the view.
    this.rootFrame.setTag(null);
    this.iconImage = (ImageView) bindings[10];
    this.iconImage.setTag(null);
    this.statusIcon = (ImageView) bindings[7];
    this.statusIcon.setTag(null);
    this.avatarIcon = (ImageView) bindings[8];
    this.avatarIcon.setTag(null);
    this.indicatorIcon = (ImageView) bindings[9];
    this.indicatorIcon.setTag(null);
    this.nameView.setTag(null);
    this.contentRoot.setTag(null);
    this.sizeView.setTag(null);
    this.dateView.setTag(null);
    this.iconView.setTag(null);
    this.statusView.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; the views show no item data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x800 alone is enough: every section mask in
        // executeBindings contains 0x800, so every section reruns.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit is set, including the initial -1 before the constructor's
    // invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Each of the handlers for local fields 0–10 marks one bit (field 0 → 0x1 up to field 10 →
   * 0x400) and returns true only when fieldId is 0; any other fieldId is ignored and returns
   * false, so no rebind is scheduled.
   */
  private boolean onOwnerChanged(ImageViewModelContract owner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }
  private boolean onSafeboxNameChanged(LabelState SafeboxName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }
  private boolean onParticipantChanged(ImageViewModelContract participant, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
        return true;
    }
    return false;
  }
  private boolean onSelectionChanged(ImageViewModelContract selection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
        return true;
    }
    return false;
  }
  private boolean onIconChanged(ImageViewModelContract icon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
        return true;
    }
    return false;
  }
  private boolean onSafeboxTypeChanged(LabelState SafeboxType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
        return true;
    }
    return false;
  }
  private boolean onModelChanged(AbstractSafeboxViewModel model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
        return true;
    }
    return false;
  }
  private boolean onVisibilityChanged(ImageViewModelContract visibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
        return true;
    }
    return false;
  }
  private boolean onSafeboxStatusChanged(LabelState SafeboxStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
        return true;
    }
    return false;
  }
  private boolean onSafeboxCountChanged(LabelState SafeboxCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
        return true;
    }
    return false;
  }
  private boolean onSafeboxDateChanged(LabelState SafeboxDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration slot; these numbers must match the first argument of each
    // updateRegistration call, or a notification would mark the wrong bit. An unknown slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onOwnerChanged((ImageViewModelContract) object, fieldId);
      case 1 :
        return onSafeboxNameChanged((LabelState) object, fieldId);
      case 2 :
        return onParticipantChanged((ImageViewModelContract) object, fieldId);
      case 3 :
        return onSelectionChanged((ImageViewModelContract) object, fieldId);
      case 4 :
        return onIconChanged((ImageViewModelContract) object, fieldId);
      case 5 :
        return onSafeboxTypeChanged((LabelState) object, fieldId);
      case 6 :
        return onModelChanged((AbstractSafeboxViewModel) object, fieldId);
      case 7 :
        return onVisibilityChanged((ImageViewModelContract) object, fieldId);
      case 8 :
        return onSafeboxStatusChanged((LabelState) object, fieldId);
      case 9 :
        return onSafeboxCountChanged((LabelState) object, fieldId);
      case 10 :
        return onSafeboxDateChanged((LabelState) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 22 is accepted, and it is taken as the item; any other id returns false so
    // the caller knows the value was not used. A value of the wrong type fails with
    // ClassCastException at the cast.
    if (variableId == 22) {
      setItem((AbstractSafeboxViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(AbstractSafeboxViewModel Item) {
    // Moves the slot-6 listener from the previous item to the new one, so later item notifications
    // set 0x40; a null item simply drops the listener.
    updateRegistration(6, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(22);
    // Only schedules the work; the views change when executeBindings runs, not inside this call.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives during this pass sets a fresh
    // bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item may be null; every read below is null-guarded and leaves models and text null and
    // hidden false, so each visibility falls back to View.VISIBLE.
    AbstractSafeboxViewModel item = this.mItem;
    ImageViewModelContract roleImage = null;
    boolean roleImageHidden = false;
    int roleImageVisibility = 0;
    LabelState participants = null;
    String participantsText = null;
    ImageViewModelContract followedImage = null;
    boolean followedImageHidden = false;
    int followedImageVisibility = 0;
    ImageViewModelContract participantsOverflowImage = null;
    ImageViewModelContract cloudImage = null;
    boolean cloudImageHidden = false;
    int cloudImageVisibility = 0;
    LabelState participantsOverflowLabel = null;
    boolean participantsOverflowLabelHidden = false;
    int participantsOverflowLabelVisibility = 0;
    ImageViewModelContract statusImage = null;
    Safebox.SafeboxStatus status = null;
    LabelState subject = null;
    String subjectText = null;
    LabelState unreadCount = null;
    String unreadCountText = null;
    boolean unreadCountHidden = false;
    int unreadCountVisibility = 0;
    LabelState latestActivityDate = null;
    String latestActivityDateText = null;

    // 0xfff covers the eleven field bits plus 0x800; when none is set, nothing is read and every
    // apply block below is skipped too.
    if ((dirtyFlags & 0xfffL) != 0) {


        // Each section mask is 0x800 | 0x40 | its own bit, so this one reruns on a full
        // invalidate, a new item or a roleImage notification. For example, an unreadCount
        // notification sets only 0x200: that matches 0xa40 but not 0x841, so only the unread-count
        // section runs.
        if ((dirtyFlags & 0x841L) != 0) {
                if (item != null) {
                    // read item.roleImage
                    roleImage = item.getRoleImage();
                }
                // Re-registers slot 0 on the current roleImage so that its later changes set 0x1;
                // passing null removes the listener on the previous image.
                updateRegistration(0, roleImage);


                if (roleImage != null) {
                    // read item.roleImage.hidden
                    roleImageHidden = roleImage.isHidden();
                }
            if((dirtyFlags & 0x841L) != 0) {
                if(roleImageHidden) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read item.roleImage.hidden ? View.GONE : View.VISIBLE
                roleImageVisibility = ((roleImageHidden) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x842L) != 0) {

                if (item != null) {
                    // read item.participants
                    participants = item.getParticipants();
                }
                updateRegistration(1, participants);


                if (participants != null) {
                    // read item.participants.text
                    participantsText = participants.getText();
                }
        }

        if ((dirtyFlags & 0x844L) != 0) {


                if (item != null) {
                    // read item.followedImage
                    followedImage = item.getFollowedImage();
                }
                // Slot 2 follows followedImage, so a change to its hidden flag sets 0x4 and reruns
                // only this section and the avatarIcon block.
                updateRegistration(2, followedImage);


                if (followedImage != null) {
                    // read item.followedImage.hidden
                    followedImageHidden = followedImage.isHidden();
                }
            if((dirtyFlags & 0x844L) != 0) {
                if(followedImageHidden) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read item.followedImage.hidden ? View.GONE : View.VISIBLE
                followedImageVisibility = ((followedImageHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // Only the image model is read and registered here; no hidden flag is read, so this
        // section sets no visibility.
        if ((dirtyFlags & 0x848L) != 0) {

                if (item != null) {
                    // read item.participantsOverflowImage
                    participantsOverflowImage = item.getParticipantsOverflowImage();
                }
                updateRegistration(3, participantsOverflowImage);

        }

        // Slot 4 tracks cloudImage; its hidden state becomes indicatorIcon's visibility through
        // bit 0x10.
        if ((dirtyFlags & 0x850L) != 0) {


                if (item != null) {
                    // read item.cloudImage
                    cloudImage = item.getCloudImage();
                }
                updateRegistration(4, cloudImage);


                if (cloudImage != null) {
                    // read item.cloudImage.hidden
                    cloudImageHidden = cloudImage.isHidden();
                }
            if((dirtyFlags & 0x850L) != 0) {
                if(cloudImageHidden) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read item.cloudImage.hidden ? View.GONE : View.VISIBLE
                cloudImageVisibility = ((cloudImageHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // Slot 5 tracks participantsOverflowLabel; this label and its hidden flag are applied
        // together in the 0x860 block below.
        if ((dirtyFlags & 0x860L) != 0) {

                if (item != null) {
                    // read item.participantsOverflowLabel
                    participantsOverflowLabel = item.getParticipantsOverflowLabel();
                }
                updateRegistration(5, participantsOverflowLabel);


                if (participantsOverflowLabel != null) {
                    // read item.participantsOverflowLabel.hidden
                    participantsOverflowLabelHidden = participantsOverflowLabel.isHidden();
                }
            if((dirtyFlags & 0x860L) != 0) {
                if(participantsOverflowLabelHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read item.participantsOverflowLabel.hidden ? View.GONE : View.VISIBLE
                participantsOverflowLabelVisibility = ((participantsOverflowLabelHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // The statusIcon getter's result is registered under slot 7 and applied in the 0x8c0 block
        // below.
        if ((dirtyFlags & 0x8c0L) != 0) {

                if (item != null) {
                    // read item.statusIcon
                    statusImage = item.getStatusIcon();
                }
                updateRegistration(7, statusImage);
        }

        // status is read but never registered, so its mask 0x840 has no bit of its own; a status
        // change reaches the view only through a new item or a full invalidate.
        if ((dirtyFlags & 0x840L) != 0) {

                if (item != null) {
                    // read item.status
                    status = item.getStatus();
                }
        }

        // Slot 8 follows subject; only its text is read, so hiding it has no effect on any view
        // here.
        if ((dirtyFlags & 0x940L) != 0) {

                if (item != null) {
                    // read item.subject
                    subject = item.getSubject();
                }
                updateRegistration(8, subject);


                if (subject != null) {
                    // read item.subject.text
                    subjectText = subject.getText();
                }
        }

        if ((dirtyFlags & 0xa40L) != 0) {

                if (item != null) {
                    // read item.unreadCount
                    unreadCount = item.getUnreadCount();
                }
                updateRegistration(9, unreadCount);


                // Text and hidden come from the same LabelState, and both are applied to one view
                // in the 0xa40 block.
                if (unreadCount != null) {
                    // read item.unreadCount.text
                    unreadCountText = unreadCount.getText();
                    // read item.unreadCount.hidden
                    unreadCountHidden = unreadCount.isHidden();
                }
            if((dirtyFlags & 0xa40L) != 0) {
                if(unreadCountHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read item.unreadCount.hidden ? View.GONE : View.VISIBLE
                unreadCountVisibility = ((unreadCountHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // Slot 10 follows latestActivityDate; bit 0x400 reruns only this section and its apply
        // block.
        if ((dirtyFlags & 0xc40L) != 0) {

                if (item != null) {
                    // read item.latestActivityDate
                    latestActivityDate = item.getLatestActivityDate();
                }
                updateRegistration(10, latestActivityDate);


                if (latestActivityDate != null) {
                    // read item.latestActivityDate.text
                    latestActivityDateText = latestActivityDate.getText();
                }
        }
    }
    // In the apply phase each block uses the same mask as its read section, so a view is touched
    // only when the values computed for it were refreshed in this pass.
    if ((dirtyFlags & 0x841L) != 0) {

        this.iconImage.setVisibility(roleImageVisibility);
        BindingAdapters.bindImageViewModel(this.iconImage, roleImage);
    }
    if ((dirtyFlags & 0x860L) != 0) {

        this.statusIcon.setVisibility(participantsOverflowLabelVisibility);
        BindingAdapters.bindLabelViewModel(this.nameView, participantsOverflowLabel);
    }
    if ((dirtyFlags & 0x848L) != 0) {

        BindingAdapters.bindImageViewModel(this.statusIcon, participantsOverflowImage);
    }
    if ((dirtyFlags & 0x844L) != 0) {

        this.avatarIcon.setVisibility(followedImageVisibility);
        BindingAdapters.bindImageViewModel(this.avatarIcon, followedImage);
    }
    if ((dirtyFlags & 0x850L) != 0) {

        this.indicatorIcon.setVisibility(cloudImageVisibility);
        BindingAdapters.bindImageViewModel(this.indicatorIcon, cloudImage);
    }
    // When the item is null, status is null here and bindStatusBackground receives null.
    if ((dirtyFlags & 0x840L) != 0) {

        BindingAdapters.bindStatusBackground(this.contentRoot, status);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, latestActivityDateText);
    }
    if ((dirtyFlags & 0x842L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, participantsText);
    }
    if ((dirtyFlags & 0x8c0L) != 0) {

        BindingAdapters.bindImageViewModel(this.iconView, statusImage);
    }
    if ((dirtyFlags & 0x940L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, subjectText);
    }
    // Text and visibility are applied together, so the text is set even when the view is being
    // hidden.
    if ((dirtyFlags & 0xa40L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, unreadCountText);
        this.actionView.setVisibility(unreadCountVisibility);
    }
  }
}
