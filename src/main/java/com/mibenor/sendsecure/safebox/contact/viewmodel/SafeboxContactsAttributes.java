/*
 * Declares six keys, one per SafeboxContactsViewModel property, and gathers them into the fixed
 * list passed to the base attributes class. Each setter of that model calls enable() on the single
 * instance it builds, then emits a snapshot tagged with its key.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Bindable properties of SafeboxContactsViewModel with their setter names
public class SafeboxContactsAttributes extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxContactsViewModel> {
    public final static com.dralanor.scratch.store.ServiceKey<LabelState> TITLE = new com.dralanor.scratch.store.ServiceKey<>("title", "title", "setTitle", LabelState.class);
    public final static com.dralanor.scratch.store.ServiceKey<BasePickerViewModel> MODE_PICKER = new com.dralanor.scratch.store.ServiceKey<>("modePicker", "modePicker", "setModePicker", BasePickerViewModel.class);
    /**
     * Typed Boolean even though the model stores a primitive boolean, because a generic type
     * argument cannot be primitive.
     */
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> IS_LOADING_INDICATOR_VISIBLE = new com.dralanor.scratch.store.ServiceKey<>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
    public final static com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> SEARCH_TEXT_FIELD = new com.dralanor.scratch.store.ServiceKey<>("searchTextField", "searchTextField", "setSearchTextField", TextFieldViewModel.class);
    public final static com.dralanor.scratch.store.ServiceKey<EmptyListViewModelContract> EMPTY_LIST_VIEW_MODEL = new com.dralanor.scratch.store.ServiceKey<>("emptyListViewModel", "emptyListViewModel", "setEmptyListViewModel", EmptyListViewModelContract.class);
    /**
     * Uses the raw List.class because Java has no class literal for List<BaseContactViewModel>, so
     * the element type is not recorded in the key.
     */
    public final static com.dralanor.scratch.store.ServiceKey<List<BaseContactViewModel>> CONTACT_VIEW_MODELS = new com.dralanor.scratch.store.ServiceKey<>("contactViewModels", "contactViewModels", "setContactViewModels", List.class);
    /**
     * Order follows the declarations above. Since the list is unmodifiable, a new property needs
     * its own key added to this array.
     */
    final public static List<? extends com.dralanor.scratch.store.ServiceKey> ATTRIBUTES = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{
            SafeboxContactsAttributes.TITLE,
            SafeboxContactsAttributes.MODE_PICKER,
            SafeboxContactsAttributes.IS_LOADING_INDICATOR_VISIBLE,
            SafeboxContactsAttributes.SEARCH_TEXT_FIELD,
            SafeboxContactsAttributes.EMPTY_LIST_VIEW_MODEL,
            SafeboxContactsAttributes.CONTACT_VIEW_MODELS
    }));

    /**
     * enabled and hidden pass straight to the base class; SafeboxContactsViewModel passes true and
     * false.
     */
    public SafeboxContactsAttributes(SafeboxContactsViewModel owner, boolean enabled, boolean hidden) {
        super(owner, enabled, hidden, ATTRIBUTES);
    }
}
