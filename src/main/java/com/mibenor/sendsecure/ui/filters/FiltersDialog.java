package com.mibenor.sendsecure.ui.filters;

import a.f.b.j;
import a.m;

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
import com.mibenor.sendsecure.core.viewmodel.components.ButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersViewModel;

import java.util.HashMap;
import java.util.List;

@m(a = {1, 1, 13}, b = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0002J\u0010\u0010\u000b\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u0010\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0012\u0010\u000f\u001a\u00020\u00062\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J&\u0010\u0012\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u00162\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\b\u0010\u0017\u001a\u00020\u0006H\u0016J\b\u0010\u0018\u001a\u00020\u0006H\u0016J\u000e\u0010\u0019\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", c = {"Lcom/mibenor/sendsecure/ui/filters/FiltersDialog;", "Landroid/support/v4/app/DialogFragment;", "()V", "safeboxFiltersViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/safeboxes/filters/SafeboxFiltersViewModel;", "addFilterButton", "", "root", "Landroid/widget/LinearLayout;", "buttonViewModel", "Lcom/mibenor/sendsecure/core/viewmodel/components/ButtonViewModel;", "configureFilters", "configureToolbar", "view", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onPause", "onStart", "setSafeboxFiltersViewModel", "app_productionRelease"})
public final class FiltersDialog extends DialogFragment {
    private SafeboxFiltersViewModel safeboxFiltersViewModel;
    // Cache of looked-up views
    private HashMap findViewCache;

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
                SafeboxFiltersViewModel viewModel = FiltersDialog.this.safeboxFiltersViewModel;
                if (viewModel != null) {
                    ButtonViewModel applyButton = viewModel.getApplyButton();
                    if (applyButton != null) {
                        applyButton.execute();
                    }
                }
                FiltersDialog.this.dismiss();
            }
        });
        j.a(toolbar, "toolbar");
        SafeboxFiltersViewModel safeboxFiltersViewModel = this.safeboxFiltersViewModel;
        LabelState titleLabel;
        String title;
        if (safeboxFiltersViewModel != null && (titleLabel = safeboxFiltersViewModel.getTitleLabel()) != null) {
            title = titleLabel.getText();
        } else {
            title = null;
        }
        toolbar.setTitle((CharSequence) title);
    }

    private final void configureFilters(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        SafeboxFiltersViewModel safeboxFiltersViewModel = this.safeboxFiltersViewModel;
        if (safeboxFiltersViewModel != null) {
            List<BasePickerViewModel> filters = safeboxFiltersViewModel.getFilters();
            if (filters != null) {
                for (BasePickerViewModel basePickerViewModel : filters) {
                    View root = LayoutInflater.from(getContext()).inflate(R.layout.item_filters_row, (ViewGroup) linearLayout, false);
                    LinearLayout linearLayout2 = (LinearLayout) root.findViewById(R.id.container);
                    List<PickerItem> items = basePickerViewModel.items();
                    j.a(items, "it.items()");
                    for (PickerItem pickerItem : items) {
                        PickerItemView pickerItemView = new PickerItemView(getContext());
                        pickerItemView.setPickerItemViewModel(pickerItem);
                        pickerItemView.setPickerViewModel(basePickerViewModel);
                        pickerItemView.bind();
                        linearLayout2.addView((View) pickerItemView);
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
            ButtonViewModel defaultFiltersButton = safeboxFiltersViewModel2.getDefaultFiltersButton();
            if (defaultFiltersButton != null) {
                j.a(defaultFiltersButton, "it");
                addFilterButton(linearLayout, defaultFiltersButton);
            }
        }
        SafeboxFiltersViewModel safeboxFiltersViewModel3 = this.safeboxFiltersViewModel;
        if (safeboxFiltersViewModel3 != null) {
            ButtonViewModel saveDefaultFiltersButton = safeboxFiltersViewModel3.getSaveDefaultFiltersButton();
            if (saveDefaultFiltersButton != null) {
                j.a(saveDefaultFiltersButton, "it");
                addFilterButton(linearLayout, saveDefaultFiltersButton);
            }
        }
    }

    private final void addFilterButton(final LinearLayout linearLayout, final ButtonViewModel buttonViewModel) {
        Button button = new Button(getContext());
        button.setText((CharSequence) buttonViewModel.getText());
        button.setMinimumHeight(DimenUtils.getDensityPixels(getContext(), 48));
        button.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.colorPrimary));
        button.setBackgroundColor(0);
        TypedValue typedValue = new TypedValue();
        Context context = linearLayout.getContext();
        j.a(context, "root.context");
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        button.setBackgroundResource(typedValue.resourceId);
        button.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                buttonViewModel.execute();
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

    public final void setSafeboxFiltersViewModel(SafeboxFiltersViewModel safeboxFiltersViewModel) {
        j.b(safeboxFiltersViewModel, "safeboxFiltersViewModel");
        this.safeboxFiltersViewModel = safeboxFiltersViewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.b(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.dialog_filters, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.root);
        j.a(linearLayout, "container");
        configureFilters(linearLayout);
        j.a(inflate, "view");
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
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}
