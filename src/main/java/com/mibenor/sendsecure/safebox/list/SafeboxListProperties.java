/*
 * Declares the binding keys of the safebox list model. There are fifteen keys, and each gives the
 * property name twice, the name of its setter and the runtime class of its value. They are
 * gathered into one read-only list that is passed to AbstractAttributes. The keys cover the
 * loading and empty states, the title and item count labels, the search field, the filter label
 * and filter header model, two buttons, the safebox rows, the active status filters and the
 * selected row index.
 */
package com.mibenor.sendsecure.safebox.list;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.safebox.filters.FiltersHeaderViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeboxListProperties extends AbstractAttributes<SafeboxesViewModel> {

    public static final ServiceKey<Boolean> isLoadingIndicatorVisibleProperty = new ServiceKey<>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
    public static final ServiceKey<EmptyListViewModelContract> emptyPlaceholderProperty = new ServiceKey<>("emptyPlaceholder", "emptyPlaceholder", "setEmptyPlaceholder", EmptyListViewModelContract.class);
    public static final ServiceKey<LabelState> titleProperty = new ServiceKey<>("title", "title", "setTitle", LabelState.class);
    public static final ServiceKey<LabelState> totalItemsLabelProperty = new ServiceKey<>("totalItemsLabel", "totalItemsLabel", "setTotalItemsLabel", LabelState.class);
    public static final ServiceKey<LabelState> totalItemsCountProperty = new ServiceKey<>("totalItemsCount", "totalItemsCount", "setTotalItemsCount", LabelState.class);
    public static final ServiceKey<LabelState> totalUnreadItemsLabelProperty = new ServiceKey<>("totalUnreadItemsLabel", "totalUnreadItemsLabel", "setTotalUnreadItemsLabel", LabelState.class);
    public static final ServiceKey<LabelState> totalUnreadItemsCountProperty = new ServiceKey<>("totalUnreadItemsCount", "totalUnreadItemsCount", "setTotalUnreadItemsCount", LabelState.class);
    public static final ServiceKey<TextFieldViewModel> searchTextFieldProperty = new ServiceKey<>("searchTextField", "searchTextField", "setSearchTextField", TextFieldViewModel.class);
    public static final ServiceKey<LabelState> filterLabelProperty = new ServiceKey<>("filterLabel", "filterLabel", "setFilterLabel", LabelState.class);
    /**
     * Typed by the abstract header, so any FiltersHeaderViewModel subclass can be set here,
     * including the one that holds the funnel button.
     */
    public static final ServiceKey<FiltersHeaderViewModel> filterHeaderViewModelProperty = new ServiceKey<>("filterHeaderViewModel", "filterHeaderViewModel", "setFilterHeaderViewModel", FiltersHeaderViewModel.class);
    public static final ServiceKey<BaseViewModel> settingsButtonProperty = new ServiceKey<>("settingsButton", "settingsButton", "setSettingsButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> createSafeboxButtonProperty = new ServiceKey<>("createSafeboxButton", "createSafeboxButton", "setCreateSafeboxButton", BaseViewModel.class);
    /**
     * Java class literals cannot carry type arguments, so this key and filtersProperty pass the
     * raw List.class. The element types are checked only by the generic declaration at compile
     * time.
     */
    public static final ServiceKey<List<AbstractSafeboxViewModel>> safeboxesProperty = new ServiceKey<>("safeboxes", "safeboxes", "setSafeboxes", List.class);
    /**
     * Holds the status filter values themselves, while filterLabel and filterHeaderViewModel hold
     * display models.
     */
    public static final ServiceKey<List<Safebox.SafeboxStatus>> filtersProperty = new ServiceKey<>("filters", "filters", "setFilters", List.class);
    /**
     * Boxed Integer, because a type argument must be a reference type.
     */
    public static final ServiceKey<Integer> selectedSafeboxIndexProperty = new ServiceKey<>("selectedSafeboxIndex", "selectedSafeboxIndex", "setSelectedSafeboxIndex", Integer.class);

    /**
     * Order follows the declarations above. Arrays.asList fixes the size and unmodifiableList
     * rejects writes, so a new key must also be added here, or it never reaches the base class.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
            isLoadingIndicatorVisibleProperty,
            emptyPlaceholderProperty,
            titleProperty,
            totalItemsLabelProperty,
            totalItemsCountProperty,
            totalUnreadItemsLabelProperty,
            totalUnreadItemsCountProperty,
            searchTextFieldProperty,
            filterLabelProperty,
            filterHeaderViewModelProperty,
            settingsButtonProperty,
            createSafeboxButtonProperty,
            safeboxesProperty,
            filtersProperty,
            selectedSafeboxIndexProperty
        )
    );

    /**
     * The list model decides whether all properties bind and whether the set starts enabled; the
     * key list passed on is always allProperties.
     */
    public SafeboxListProperties(SafeboxesViewModel component, boolean shouldBindAllProperties, boolean isEnabled) {
        super(component, shouldBindAllProperties, isEnabled, allProperties);
    }

}
