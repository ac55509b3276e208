package com.mibenor.sendsecure.ui.safebox.participants;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.graphics.Canvas;
import android.support.constraint.ConstraintLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralanor.coffeeshop.extensions.ContextEntensionsKt;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ItemSafeboxParticipantBinding;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantViewModel;
import com.mibenor.sendsecure.ui.common.SafeboxesDiffCallback;

import java.util.HashMap;
import java.util.List;

@kotlin.Metadata(
    mv = {1, 1, 13},
    d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\f\u0012\b\u0012\u00060\u0002R\u00020\u00000\u0001:\u00011B\u0017\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\bJ\u001c\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020\u001b2\n\u0010#\u001a\u00060\u0002R\u00020\0H\u0002J\b\u0010$\u001a\u00020\u000eH\u0016J\u001c\u0010%\u001a\u00020!2\n\u0010&\u001a\u00060\u0002R\u00020\u00002\u0006\u0010'\u001a\u00020\u000eH\u0016J\u001c\u0010(\u001a\u00060\u0002R\u00020\u00002\u0006\u0010)\u001a\u00020*2\u0006\u0010+\u001a\u00020\u000eH\u0016J\u000e\u0010,\u001a\u00020!2\u0006\u0010-\u001a\u00020.J\u0014\u0010/\u001a\u00020!2\f\u00100\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001aR\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001b\u0010\r\u001a\u00020\u000e8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010R\u001b\u0010\u0013\u001a\u00020\u000e8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0012\u001a\u0004\b\u0014\u0010\u0010R\u001b\u0010\u0016\u001a\u00020\u000e8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0018\u0010\u0012\u001a\u0004\b\u0017\u0010\u0010R \u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001f\u00a8\u00062"},
    d2 = {"Lcom/mibenor/sendsecure/ui/safebox/participants/ParticipantsAdapter;", "Landroid/support/v7/widget/RecyclerView$Adapter;", "Lcom/mibenor/sendsecure/ui/safebox/participants/ParticipantsAdapter$ParticipantViewHolder;", "context", "Landroid/content/Context;", "bindClicks", "", "(Landroid/content/Context;Z)V", "(Landroid/content/Context;)V", "getBindClicks", "()Z", "setBindClicks", "(Z)V", "colorAccentSecondary", "", "getColorAccentSecondary", "()I", "colorAccentSecondary$delegate", "Lkotlin/Lazy;", "colorError", "getColorError", "colorError$delegate", "colorLightBackground", "getColorLightBackground", "colorLightBackground$delegate", "participants", "", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/participant/SafeboxParticipantViewModel;", "getParticipants", "()Ljava/util/List;", "setParticipants", "(Ljava/util/List;)V", "configureBackgroundCell", "", "participantViewModel", "viewHolder", "getItemCount", "onBindViewHolder", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setupSwipe", "recyclerView", "Landroid/support/v7/widget/RecyclerView;", "updateParticipants", "newParticipants", "ParticipantViewHolder", "app_productionRelease"}
)
public final class ParticipantsAdapter extends RecyclerView.Adapter {
  static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantsAdapter.class), "colorError", "getColorError()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantsAdapter.class), "colorAccentSecondary", "getColorAccentSecondary()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantsAdapter.class), "colorLightBackground", "getColorLightBackground()I"))};

  private final Lazy colorError$delegate;

  private final Lazy colorAccentSecondary$delegate;

  private final Lazy colorLightBackground$delegate;

  private boolean bindClicks = true;
  private List<? extends SafeboxParticipantViewModel> participants;

  public final int getColorError() {
    Lazy colorError$delegate = this.colorError$delegate;
    KProperty propertyDelegate = propertyDelegates[0];

    return ((Number) colorError$delegate.getValue()).intValue();
  }

  public final int getColorAccentSecondary() {
    Lazy colorAccentSecondary$delegate = this.colorAccentSecondary$delegate;
    KProperty propertyDelegate = propertyDelegates[1];

    return ((Number) colorAccentSecondary$delegate.getValue()).intValue();
  }

  public final int getColorLightBackground() {
    Lazy colorLightBackground$delegate = this.colorLightBackground$delegate;
    KProperty propertyDelegate = propertyDelegates[2];

    return ((Number) colorLightBackground$delegate.getValue()).intValue();
  }

  public final List<SafeboxParticipantViewModel> getParticipants() {
    return (List<SafeboxParticipantViewModel>) this.participants;
  }

  public int getItemCount() {
    return this.participants.size();
  }

  public void onBindParticipantViewHolder(ParticipantViewHolder holder, int position) {
    holder.bind(participants.get(position));
  }

  public ParticipantViewHolder createParticipantViewHolder(ViewGroup parent, int viewType) {
    ItemSafeboxParticipantBinding participantBinding = ItemSafeboxParticipantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    final ParticipantViewHolder viewHolder = new ParticipantViewHolder(participantBinding, participantBinding.getRoot());
    if (this.bindClicks) {
      participantBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        public final void onClick(View view) {
          if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            participants.get(viewHolder.getAdapterPosition()).onShow();
          }
        }
      });
      participantBinding.safeboxParticipantInitials.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View view) {
          if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            participants.get(viewHolder.getAdapterPosition()).getFavoriteButton().onRefresh();
          }
        }
      });
      participantBinding.statusIcon.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View view) {
          if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            participants.get(viewHolder.getAdapterPosition()).getIsPrivilegedUserButton().onRefresh();
          }
        }
      });
    }
    else {
      ((ConstraintLayout) viewHolder.findCachedViewById(com.mibenor.sendsecure.android.R.id.foreground_container)).setBackgroundColor(getColorLightBackground());
    }

    participantBinding.statusTextIcon.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
          participants.get(viewHolder.getAdapterPosition()).getIsSendSecureUserButton().onRefresh();
        }
      }
    });

    return viewHolder;
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createParticipantViewHolder(parent, viewType);
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      onBindParticipantViewHolder((ParticipantsAdapter.ParticipantViewHolder)holder, position);
  }

  private final void configureBackgroundCell(SafeboxParticipantViewModel participantViewModel,
      ParticipantViewHolder viewHolder) {
    int backgroundColor = getColorError();
    if (participantViewModel.isRevoked()) {
      backgroundColor = getColorAccentSecondary();
    }

    viewHolder.getParticipantBinding().safeboxParticipantAvatarBackground.setBackgroundColor(backgroundColor);
    TextView actionLabel = viewHolder.getParticipantBinding().nameText;
    ParticipantViewModelBase viewModel = viewHolder.getParticipantBinding().getViewModel();
    BaseViewModel swipeActionButton = viewModel != null ? viewModel.getSwipeActionButton() : null;
    actionLabel.setText(swipeActionButton != null ? swipeActionButton.getText() : null);
  }

  public final void setupSwipe(RecyclerView recyclerView) {
    final ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, 4) {
      private boolean isSwiping;

      public final void setSwiping(boolean swiping) {
        isSwiping = swiping;
      }

      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
          RecyclerView.ViewHolder target) {
        return false;
      }

      public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          SafeboxParticipantViewModel participantViewModel = participants.get(position);
          isSwiping = true;
          participantViewModel.getSwipeActionButton().onRefresh();
          if (participantViewModel.isPending()) {
            isSwiping = false;
          }
          else {
            notifyItemChanged(position);
            ThreadUtil.runOnUiThread(new Runnable() {
              public final void run() {
                setSwiping(false);
              }
            }, 200);
          }
        }

      }

      public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null && viewHolder instanceof ParticipantViewHolder) {
          ItemTouchHelper.Callback.getDefaultUIUtil()
              .onSelected(((ParticipantViewHolder)viewHolder).getParticipantBinding().safeboxParticipantCard);
        }
        else {
          super.onSelectedChanged(viewHolder, actionState);
        }

      }

      public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return 4;
      }

      public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
          float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof ParticipantViewHolder) {
          ParticipantViewHolder holder = (ParticipantViewHolder)viewHolder;
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION && !isSwiping) {
            SafeboxParticipantViewModel viewModel = participants.get(position);
            configureBackgroundCell(viewModel, holder);
          }

          ItemTouchHelper.Callback.getDefaultUIUtil()
              .onDraw(canvas, recyclerView, holder.getParticipantBinding().safeboxParticipantCard, dX, dY, actionState,
                  isCurrentlyActive);
        }
        else {
          super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

      }

      public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
          float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof ParticipantViewHolder) {
          ItemTouchHelper.Callback.getDefaultUIUtil()
              .onDrawOver(canvas, recyclerView, ((ParticipantViewHolder)viewHolder).getParticipantBinding().safeboxParticipantCard,
                  dX, dY, actionState, isCurrentlyActive);
        }
        else {
          super.onChildDrawOver(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

      }

      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ParticipantViewHolder) {
          ItemTouchHelper.Callback.getDefaultUIUtil()
              .clearView(((ParticipantViewHolder)viewHolder).getParticipantBinding().safeboxParticipantCard);
        }
        else {
          super.clearView(recyclerView, viewHolder);
        }

      }
    };
    ItemTouchHelper helper = new ItemTouchHelper(swipeCallback);
    helper.attachToRecyclerView(recyclerView);
  }

  public final void updateParticipants(List<? extends SafeboxParticipantViewModel> newParticipants) {
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SafeboxesDiffCallback(participants, newParticipants));
    participants = newParticipants;
    result.dispatchUpdatesTo((RecyclerView.Adapter)this);
  }

  public ParticipantsAdapter(Context context) {
    super();
    colorError$delegate = ContextEntensionsKt.bindColor(context, R.color.mibenor_error);
    colorAccentSecondary$delegate = ContextEntensionsKt.bindColor(context, R.color.colorAccentSecondary);
    colorLightBackground$delegate = ContextEntensionsKt.bindColor(context, R.color.uneditableItem);
    participants = CollectionsKt.emptyList();
  }

  public ParticipantsAdapter(Context context, boolean bindClicks) {
    this(context);
    this.bindClicks = bindClicks;
  }

  @kotlin.Metadata(
      mv = {1, 1, 13},
      d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fR\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0010"},
      d2 = {"Lcom/mibenor/sendsecure/ui/safebox/participants/ParticipantsAdapter$ParticipantViewHolder;", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "Lkotlinx/android/extensions/LayoutContainer;", "participantBinding", "Lcom/mibenor/sendsecure/android/databinding/ItemSafeboxParticipantBinding;", "containerView", "Landroid/view/View;", "(Lcom/mibenor/sendsecure/ui/safebox/participants/ParticipantsAdapter;Lcom/mibenor/sendsecure/android/databinding/ItemSafeboxParticipantBinding;Landroid/view/View;)V", "getContainerView", "()Landroid/view/View;", "getParticipantBinding", "()Lcom/mibenor/sendsecure/android/databinding/ItemSafeboxParticipantBinding;", "bind", "", "participantViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/safebox/participant/SafeboxParticipantViewModel;", "app_productionRelease"}
  )
  public final class ParticipantViewHolder extends RecyclerView.ViewHolder {
    private final ItemSafeboxParticipantBinding participantBinding;
    private final View containerView;
    private HashMap findViewCache;

    public final ItemSafeboxParticipantBinding getParticipantBinding() {
      return this.participantBinding;
    }

    public final void bind(SafeboxParticipantViewModel participantViewModel) {
      this.participantBinding.setViewModel(participantViewModel);
      this.participantBinding.executePendingBindings();
    }

    public ParticipantViewHolder(ItemSafeboxParticipantBinding participantBinding, View containerView) {
      super(containerView);
      this.participantBinding = participantBinding;
      this.containerView = containerView;
    }

    public View getContainerView() {
      return this.containerView;
    }

    public View findCachedViewById(int id) {
      if(this.findViewCache == null) {
        this.findViewCache = new HashMap();
      }

      View view = (View)this.findViewCache.get(Integer.valueOf(id));
      if(view == null) {
        view = this.getContainerView();
        if(view == null) {
          return null;
        }

        view = view.findViewById(id);
        this.findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
    }
  }
}
