/*
 * Static helpers that assemble configured view models for screens. Most build a base model with
 * its builder and wrap it in a companion type such as a copy, observable or toggle model. Several
 * overloads delegate to a fuller one, filling defaults such as the first list item, DEFAULT return
 * key or enabled true. Dialog helpers build first and set button texts afterwards on the wrapped
 * instance.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.model.TimeUnit2;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ViewModelFactory {
    public static LabelViewModelCopy createLabel(String text) {
        // Builds a label with only its text and wraps it in a LabelViewModelCopy.
        return new LabelViewModelCopy(LabelViewModel.builder().withText(text).build());
    }

    public static SelectablePickerViewModel createSelectionList(List<PickerItem> items) {
        // Preselects the first item; an empty list makes List.get throw IndexOutOfBoundsException.
        return ViewModelFactory.createSelectionList(items, items.get(0));
    }

    public static SelectablePickerViewModel createSelectionList(List<PickerItem> items, PickerItem selectedItem) {
        // Single-selection picker: the selected item is also the only entry in selectedItems, and
        // empty selection is disallowed.
        return new SelectablePickerViewModel(SelectablePickerViewModel.builder()
                .withItems(items)
                .withSelectedItem(selectedItem)
                .withSelectedItems(Collections.singletonList(selectedItem))
                .withMultiSelectionEnabled(false)
                .withAllowsEmptySelection(false)
                .withEnabled(true)
                .build());
    }

    public static SelectablePickerViewModel createSelectionList(List<PickerItem> items, PickerItem selectedItem, String title) {
        return new SelectablePickerViewModel(SelectablePickerViewModel.builder()
                .withItems(items)
                .withSelectedItem(selectedItem)
                .withSelectedItems(Collections.singletonList(selectedItem))
                .withMultiSelectionEnabled(false)
                .withAllowsEmptySelection(false)
                .withTitle(title)
                .withEnabled(true)
                .build());
    }

    public static SelectablePickerViewModel createSelectionList(List<PickerItem> items, String title) {
        // Defaults the selection to the first item, which needs a non-empty list, then adds the
        // title.
        return ViewModelFactory.createSelectionList(items, items.get(0), title);
    }

    public static SelectablePickerViewModel createSelectionList(List<PickerItem> items, List<PickerItem> selectedItems, String title) {
        // Multi-selection with empty selection disallowed by default.
        return ViewModelFactory.createSelectionList(items, selectedItems, title, false);
    }

    public static SelectablePickerViewModel createSelectionList(List<PickerItem> items, List<PickerItem> selectedItems, String title, boolean allowsEmptySelection) {
        // The primary selection is the first chosen item. If none are chosen it falls back to
        // items.get(0), so two empty lists throw.
        return new SelectablePickerViewModel(SelectablePickerViewModel.builder()
                .withItems(items)
                .withSelectedItem(selectedItems.size() > 0 ? selectedItems.get(0) : items.get(0))
                .withSelectedItems(selectedItems)
                .withMultiSelectionEnabled(true)
                .withAllowsEmptySelection(allowsEmptySelection)
                .withTitle(title)
                .withEnabled(true)
                .build());
    }

    public static ProgressViewModelCopy createCounter() {
        // Counters start at progress 0.
        return new ProgressViewModelCopy(ProgressViewModel.builder().withProgress(0).build());
    }

    public static ToggleSwitchViewModel createToggle(String title, boolean on) {
        // The built SwitchViewModel is copied into a new ToggleSwitchViewModel through its
        // package-private constructor, reachable here because both share a package. Hidden stays
        // false.
        return new ToggleSwitchViewModel(SwitchViewModel.builder().setText(title).setIsOn(on).setEnabled(true).build());
    }

    public static ObservableTextFieldViewModel createTextField(String placeholder, String value) {
        // Defaults the return key to DEFAULT.
        return createTextField(placeholder, value, ReturnKeyType.DEFAULT);
    }

    public static ObservableTextFieldViewModel createTextField(String placeholder, String value, ReturnKeyType type) {
        // ObservableTextFieldViewModel.builder() is the static method inherited from
        // TextFieldViewModelImpl. It builds a plain impl, which the observable constructor then
        // copies.
        return new ObservableTextFieldViewModel(ObservableTextFieldViewModel.builder().setText(value).setPlaceholderText(placeholder).setReturnKeyType(type).build());
    }

    public static ObservableTextFieldViewModel createTextField(String placeholder) {
        // Passes null as the value, so the built field has no text and its setter emits nothing.
        return createTextField(placeholder, (String) null);
    }

    public static FormattedDatePickerViewModel createDateField(String title, Date value) {
        // Date fields always use DATETIME and start enabled.
        return new FormattedDatePickerViewModel(DatePickerViewModel.builder()
                .withMode(DateDisplayType.DATETIME)
                .withTitle(title)
                .withDate(value)
                .withEnabled(true)
                .build());
    }

    public static DialogButtonsViewModel createConfirmDialog(String title, String message, String yesText, String noText) {
        DialogButtonsViewModel model = new DialogButtonsViewModel(DialogButtonsViewModel.builder()
                .withTitle(title)
                .withMessage(message)
                .build());
        // Button texts are set after construction, on the wrapped model rather than through the
        // builder.
        model.setButtonText(yesText, DialogButtonsViewModel.DialogButtonType.POSITIVE);
        model.setButtonText(noText, DialogButtonsViewModel.DialogButtonType.NEGATIVE);
        return model;
    }

    public static DialogButtonsViewModel createDangerDialog(String title, String message, String dangerText, String neutralText) {
        DialogButtonsViewModel model = new DialogButtonsViewModel(DialogButtonsViewModel.builder()
                .withTitle(title)
                .withMessage(message)
                .build());
        // Pairs a DANGEROUS action with a NEGATIVE one instead of a POSITIVE one.
        model.setButtonText(dangerText, DialogButtonsViewModel.DialogButtonType.DANGEROUS);
        model.setButtonText(neutralText, DialogButtonsViewModel.DialogButtonType.NEGATIVE);
        return model;
    }

    public static ExtendDurationViewModel createAlertItem(String header, String footer, Integer delay, TimeUnit2 unit) {
        return new ExtendDurationViewModel(header, footer, delay, unit);
    }

    public static ExtendDurationViewModel createAlertItem(String header, String footer, Integer delay, TimeUnit2 unit, List<TimeUnit2> supportedUnits) {
        return new ExtendDurationViewModel(header, footer, delay, unit, supportedUnits);
    }

    public static ExtendDurationViewModel createAlertItemWithSingleUnit(String header, String footer, Integer delay, TimeUnit2 timeUnit) {
        // The supported units list holds only the given unit, so no other unit is offered.
        return new ExtendDurationViewModel(header, footer, delay, timeUnit, Collections.singletonList(timeUnit));
    }

    public static PickerItem createChoice(String text, String value) {
        // Returns the built item directly, without a wrapper.
        return PickerItemViewModel.builder().withDisplayText(text).withValue(value).build();
    }

    public static PickerItem createChoice(String text, String detailText, String value) {
        return PickerItemViewModel.builder().withDisplayText(text).withDetailDisplayText(detailText).withValue(value).build();
    }

    public static ObservableButtonViewModel createButton(String text) {
        // Text buttons start enabled and have no icon.
        return new ObservableButtonViewModel(ButtonViewModel.builder().setText(text).setEnabled(true).build());
    }

    public static ObservableButtonViewModel createButton(String text, Icon imageResource) {
        return new ObservableButtonViewModel(ButtonViewModel.builder().setText(text).setImageResource(imageResource).setEnabled(true).build());
    }

    public static ObservableButtonViewModel createButton(Icon imageResource) {
        // Icon-only buttons default to enabled.
        return ViewModelFactory.createButton(imageResource, true);
    }

    public static ObservableButtonViewModel createButton(Icon imageResource, boolean enabled) {
        // ObservableButtonViewModel.builder() is ButtonViewModel's inherited static builder. The
        // plain model it builds is copied into the observable one. Text stays null.
        return new ObservableButtonViewModel(ObservableButtonViewModel.builder().setImageResource(imageResource).setEnabled(enabled).build());
    }

    /**
     * Same construction as createLabel, with the Markdown flag added.
     */
    public static LabelViewModelCopy createFixedLabel(String text) {
        // Fixed labels render their text as Markdown.
        return new LabelViewModelCopy(LabelViewModel.builder().withText(text).withMarkdown(true).build());
    }

    public static EmptyListViewModel createIconItem(String text, Icon imageResource) {
        // Returned as built, with no copy wrapper.
        return EmptyListViewModel.builder().text(text).imageResource(imageResource).build();
    }

    public static ImageViewModelCopy createImage(Icon imageResource) {
        // Builds an image with only its icon and wraps it in an ImageViewModelCopy.
        return new ImageViewModelCopy(ImageViewModel.builder().imageResource(imageResource).build());
    }
}
