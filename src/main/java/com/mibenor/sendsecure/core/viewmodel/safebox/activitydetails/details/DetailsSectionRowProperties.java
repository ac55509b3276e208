/*
 * Declares the two bindable keys of a details row, each built from two name strings, the matching
 * setter name on DetailsSectionRowViewModel and the LabelState type, and hands both to
 * AbstractAttributes with the row and its enabled/visible flags.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DetailsSectionRowProperties extends AbstractAttributes<DetailsSectionRowViewModel> {
    public static final ServiceKey<LabelState> titleLabelProperty = new ServiceKey<>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);
    public static final ServiceKey<LabelState> valueLabelProperty = new ServiceKey<>("valueLabel", "valueLabel", "setValueLabel", LabelState.class);

    public DetailsSectionRowProperties(DetailsSectionRowViewModel detailsSectionRowViewModel, boolean enabled, boolean visible) {
        super(detailsSectionRowViewModel, enabled, visible, allProperties);
    }

    /**
     * Static fields initialize in textual order, so this list must stay below the two keys it
     * holds or it would capture nulls.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
            titleLabelProperty, valueLabelProperty
    ));
}
