/*
 * Lets the user type an amount into a text field and pick a unit from a list, and turns the pair
 * into a Duration held by the DurationPickerViewModel base. The constructor builds the unit
 * picker, fills the labels and inputs in initialize, then builds duration2. duration2 pairs text
 * changes with unit selections and maps each pair to a Duration, or null when the text is not a
 * number. observeDuration subscribes to it and stores non-null results through super.setDuration.
 * The overridden setDuration works the other way, copying an outside duration into the inputs.
 * dispose cancels the task queue given to that subscription.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.Duration;
import com.mibenor.sendsecure.model.Duration2;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.presentation.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model for a component that lets the user enter a duration value and unit.
 */
public class ExtendDurationViewModel extends DurationPickerViewModel {
    /**
     * Given to the handler in observeDuration and cancelled by dispose().
     */
    private com.dralanor.scratch.core.observable.TaskQueue disposables = new com.dralanor.scratch.core.observable.TaskQueue();

    /**
     * Label and text field start with localized strings; initialize replaces the title text, and
     * the header text only when a header is given.
     */
    private final LabelViewModelCopy titleText = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_EXTEND_DURATION));
    private final LabelViewModelCopy headerText = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_EXTEND_DURATION_HEADER));
    private final ObservableTextFieldViewModel durationValue2 = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOX_EXTEND_TIME_PLACEHOLDER));
    /**
     * Assigned in the constructor before initialize, which selects a unit in it.
     */
    private final SelectablePickerViewModel durationUnit;
    /**
     * Emits one Duration per paired input change, or null when the typed text is not a valid
     * integer.
     */
    public final com.dralanor.scratch.core.observable.Observable<Duration> duration2;


    /**
     * @param title         the title displayed for the component.
     * @param header        a header text displayed at the top of inputs.
     * @param durationValue the initial value for the duration.
     * @param timeUnit      the initial unit for the duration.
     */
    public ExtendDurationViewModel(String title, String header, Integer durationValue, TimeUnit2 timeUnit) {
        // Uses a new list of hours, days, weeks and months on every call.
        this(title, header, durationValue, timeUnit, defaultUnits());
    }

    /**
     * @param title         the title displayed for the component.
     * @param header        a header text displayed at the top of inputs.
     * @param durationValue the initial value for the duration.
     * @param timeUnit      the initial unit for the duration.
     */
    public ExtendDurationViewModel(String title, String header, Integer durationValue, TimeUnit2 timeUnit, List<TimeUnit2> units) {
        super();

        // Must run before initialize, which calls selectByValue on durationUnit.
        durationUnit = ViewModelFactory.createSelectionList(toDurationOptions(units));

        // initialize runs before duration2 is built and before observeDuration subscribes.
        initialize(title, header, durationValue, timeUnit);

        // Example: text "3" with a picker item valued for days becomes a Duration of 3 DAYS. Text
        // "", "abc" or a value too large for an int throws NumberFormatException and maps to null.
        duration2 = new com.dralanor.scratch.core.observable.PairObservable<>(SessionProvider.getSession(), durationValue2.textChanges, durationUnit.selectionEvents).map(new com.dralanor.scratch.core.observable.Mapper<com.dralanor.scratch.core.observable.PairObservable.PairValue<String, PickerItem>, Duration>() {
            @Override
            public Duration map(com.dralanor.scratch.core.observable.PairObservable.PairValue<String, PickerItem> pair) {
                Duration result;
                try {
                    int value = Integer.valueOf(pair.getFirst());
                    // The item value was set from TimeUnit2.getName() in toDurationOptions; it is
                    // upper-cased before TimeUnit2.valueOf looks it up.
                    TimeUnit2 unit = TimeUnit2.valueOf(pair.getSecond().getValue().toUpperCase());
                    result = Duration2.builder().withValue(value).withUnit(unit).build();
                } catch (NumberFormatException e) {
                    // The user may not have input a valid number yet.
                    result = null;
                }

                return result;
            }
        });

        observeDuration();
    }

    /**
     * One choice per unit, in list order: the label comes from getUnknownLabel and the value from
     * getName. An empty list gives a picker with no choices.
     */
    private static List<PickerItem> toDurationOptions(List<TimeUnit2> units) {
        List<PickerItem> options = new ArrayList<>();
        for (TimeUnit2 unit : units) {
            options.add(ViewModelFactory.createChoice(unit.getUnknownLabel(), unit.getName()));
        }
        return options;
    }

    private void initialize(String title, String header, Integer durationValue, TimeUnit2 timeUnit) {
        final boolean enabled = true;

        this.setEnabled(enabled);
        this.titleText.setText(title);
        this.setTitle(titleText);

        // With a null header, setHeader is not called, so the base keeps whatever header it
        // already had.
        if (header != null) {
            this.headerText.setText(header);
            this.setHeader(headerText);
        }

        // A null durationValue leaves the field's text untouched, but the field is still attached
        // through setDurationValue.
        if (durationValue != null) {
            this.durationValue2.setText(String.valueOf(durationValue));
        }
        this.setDurationValue(durationValue2);

        // timeUnit is dereferenced without a check, so callers must pass a non-null unit.
        this.durationUnit.selectByValue(timeUnit.getName());
        this.setTimeUnit(durationUnit);
        // duration here is the inherited field; when the base already holds one, it overrides the
        // durationValue and timeUnit just applied.
        updateFromDuration(duration);
    }

    /**
     * A null duration leaves both inputs unchanged.
     */
    private void updateFromDuration(Duration duration) {
        if (duration != null) {
            durationValue2.setText(String.valueOf(duration.getAmount()));
            durationUnit.selectByValue(duration.getUnit().getName());
        }
    }

    private void observeDuration() {
        // Null results are skipped, so partly typed text never clears the stored duration. Calling
        // super.setDuration bypasses the override, so a change typed by the user is not written
        // back into the inputs that produced it.
        duration2.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<Duration, ExtendDurationViewModel>(disposables, this) {
            @Override
            public void deliverTo(Duration duration, ExtendDurationViewModel viewModel) {
                if (duration != null) {
                    ExtendDurationViewModel.super.setDuration(duration);
                }
            }
        }, SessionProvider.getSession());
    }

    private static List<TimeUnit2> defaultUnits() {
        List<TimeUnit2> units = new ArrayList<>();
        units.add(TimeUnit2.HOURS);
        units.add(TimeUnit2.DAYS);
        units.add(TimeUnit2.WEEKS);
        units.add(TimeUnit2.MONTHS);
        return units;
    }

    /**
     * For callers outside this class: stores the duration, then mirrors it into the text field and
     * unit picker. A null duration is stored, but the inputs keep their values.
     */
    @Override
    public void setDuration(Duration duration) {
        super.setDuration(duration);
        updateFromDuration(duration);
    }

    public void dispose() {
        disposables.cancel();
    }
}
