/*
 * Declares the three typed keys of the About screen, title, titleLabel and textLabel, and passes
 * them to AbstractAttributes with an AboutViewModel and its visible and enabled flags.
 * AboutViewModel names these keys when it reports which property changed.
 */
package com.mibenor.sendsecure.settings.about;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AboutProperties extends AbstractAttributes<AboutViewModel> {

    // ---------------------------------------------------------------------------------------------
    // REGION - Service keys

    public static final ServiceKey<String> title =
            new ServiceKey<>(
                    "title",
                    "title",
                    "setTitle",
                    String.class);

    /**
     * Both labels are LabelState values, while title is a plain String.
     */
    public static final ServiceKey<LabelState> titleLabel =
            new ServiceKey<>(
                    "titleLabel",
                    "titleLabel",
                    "setTitleLabel",
                    LabelState.class);

    public static final ServiceKey<LabelState> textLabel =
            new ServiceKey<>(
                    "textLabel",
                    "textLabel",
                    "setTextLabel",
                    LabelState.class);

    /**
     * Must follow the three keys, since static fields initialize in order; the list is fixed and
     * read-only.
     */
    public static final List<? extends ServiceKey> allFields = Collections.unmodifiableList(
            Arrays.asList(
                    title,
                    titleLabel,
                    textLabel
            )
    );

    // ENDREGION - Service keys
    // ---------------------------------------------------------------------------------------------

    public AboutProperties(AboutViewModel modelObject, boolean visible, boolean enabled) {
        // AboutViewModel builds this with visible true and enabled false.
        super(modelObject, visible, enabled, allFields);
    }

}
