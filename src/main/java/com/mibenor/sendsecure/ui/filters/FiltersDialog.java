/*
 * Shows a full-screen dialog that builds its filter controls from a SafeboxFiltersViewModel. Call
 * setSafeboxFiltersViewModel before the view is created; otherwise the null checks leave no rows
 * and no title. onCreateView inflates the layout, fills its root LinearLayout through
 * configureFilters, and wires the toolbar. A click on a filter button runs the button's onRefresh
 * and then rebuilds the whole list. The apply button runs its own onRefresh and then closes the
 * dialog.
 */
package com.mibenor.sendsecure.ui.filters;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersDialog extends DialogFragment {
    /**
     * Every read is null-checked, so a missing model gives an empty dialog instead of an
     * exception.
     */
    private SafeboxFiltersViewModel safeboxFiltersViewModel;
    // Cache of looked-up views
    private HashMap findViewCache;

    /**
     * The close icon dismisses without touching the model. The apply button calls onRefresh on the
     * model's apply button and then dismisses. The title comes from the model's title label, or is
     * null when either is missing.
     */
    private final void configureToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.filtersToolbar);
        Button button = (Button) toolbar.findViewById(R.id.apply);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                FiltersDialog.this.dismiss();
            }
        });
        button.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The field is read when the click happens, not when the listener is created.
                SafeboxFiltersViewModel viewModel = FiltersDialog.this.safeboxFiltersViewModel;
                if (viewModel != null) {
                    BaseViewModel applyButton = viewModel.getApplyButton();
                    if (applyButton != null) {
                        applyButton.onRefresh();
                    }
                }
                // Dismissal happens even when there is no model or no apply button.
                FiltersDialog.this.dismiss();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        SafeboxFiltersViewModel safeboxFiltersViewModel = this.safeboxFiltersViewModel;
        LabelState titleLabel;
        String title;
        if (safeboxFiltersViewModel != null && (titleLabel = safeboxFiltersViewModel.getTitle()) != null) {
            title = titleLabel.getText();
        } else {
            title = null;
        }
        toolbar.setTitle((CharSequence) title);
    }

    /**
     * Clears the container first, so each call rebuilds it instead of appending. Clicks from
     * addFilterButton rely on this to refresh without duplicating rows. Children are added in this
     * order: one row per picker, then the default-filters button, then the save-default button,
     * each only if present.
     */
    private final void configureFilters(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        SafeboxFiltersViewModel safeboxFiltersViewModel = this.safeboxFiltersViewModel;
        if (safeboxFiltersViewModel != null) {
            List<BasePickerViewModel> filters = safeboxFiltersViewModel.getFilters();
            if (filters != null) {
                for (BasePickerViewModel basePickerViewModel : filters) {
                    // attachToRoot is false so the row gets the parent's layout params. It is
                    // added only after its items are filled.
                    View root = LayoutInflater.from(getContext()).inflate(R.layout.item_filters_row, (ViewGroup) linearLayout, false);
                    LinearLayout linearLayout2 = (LinearLayout) root.findViewById(R.id.container);
                    List<PickerItem> items = basePickerViewModel.getItems();
                    Intrinsics.checkExpressionValueIsNotNull(items, "it.items()");
                    for (PickerItem pickerItem : items) {
                        PickerItemView pickerItemView = new PickerItemView(getContext());
                        pickerItemView.setPickerItemViewModel(pickerItem);
                        pickerItemView.setPickerViewModel(basePickerViewModel);
                        pickerItemView.bind();
                        linearLayout2.addView((View) pickerItemView);
                        // A 16dp Space follows every item, the last one included, so a row with n
                        // items holds 2n children.
                        Space space = new Space(getContext());
                        space.setMinimumWidth(DimenUtils.getDensityPixels(getContext(), 16));
                        linearLayout2.addView((View) space);
                    }
                    linearLayout.addView(root);
                }
            }
        }
        SafeboxFiltersViewModel safeboxFiltersViewModel2 = this.safeboxFiltersViewModel;
        if (safeboxFiltersViewModel2 != null) {
            BaseViewModel defaultFiltersButton = safeboxFiltersViewModel2.getDefaultFiltersButton();
            if (defaultFiltersButton != null) {
                Intrinsics.checkExpressionValueIsNotNull(defaultFiltersButton, "it");
                addFilterButton(linearLayout, defaultFiltersButton);
            }
        }
        SafeboxFiltersViewModel safeboxFiltersViewModel3 = this.safeboxFiltersViewModel;
        if (safeboxFiltersViewModel3 != null) {
            BaseViewModel saveDefaultFiltersButton = safeboxFiltersViewModel3.getSaveDefaultFiltersButton();
            if (saveDefaultFiltersButton != null) {
                Intrinsics.checkExpressionValueIsNotNull(saveDefaultFiltersButton, "it");
                addFilterButton(linearLayout, saveDefaultFiltersButton);
            }
        }
    }

    /**
     * Creates a flat, full-width-text button that uses the primary color. On click it calls the
     * model's onRefresh and then rebuilds the entire container. Any picker state the model changed
     * then appears in fresh views.
     */
    private final void addFilterButton(final LinearLayout linearLayout, final BaseViewModel buttonViewModel) {
        Button button = new Button(getContext());
        button.setText((CharSequence) buttonViewModel.getText());
        button.setMinimumHeight(DimenUtils.getDensityPixels(getContext(), 48));
        button.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.colorPrimary));
        // Color 0 is fully transparent. The themed resource background set below replaces it.
        button.setBackgroundColor(0);
        TypedValue typedValue = new TypedValue();
        Context context = linearLayout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "root.context");
        // resolveRefs is true, so typedValue.resourceId ends up holding the drawable resource that
        // the theme attribute points to.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        button.setBackgroundResource(typedValue.resourceId);
        button.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                buttonViewModel.onRefresh();
                FiltersDialog.this.configureFilters(linearLayout);
            }
        });
        linearLayout.addView((View) button);
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Throws on null. This must run before onCreateView, because the view is built from the model
     * only at that point.
     */
    public final void setSafeboxFiltersViewModel(SafeboxFiltersViewModel safeboxFiltersViewModel) {
        Intrinsics.checkParameterIsNotNull(safeboxFiltersViewModel, "safeboxFiltersViewModel");
        this.safeboxFiltersViewModel = safeboxFiltersViewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL. The custom theme supplies the full-screen
        // appearance.
        setStyle(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The super result is discarded. The view returned is the one inflated below.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.dialog_filters, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.root);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "container");
        configureFilters(linearLayout);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        configureToolbar(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause closes the dialog, for example when the app goes to the background. It closes
        // without calling the apply button's onRefresh.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the window
            // fills the screen. This is done in onStart because the dialog's window exists by
            // then.
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}
