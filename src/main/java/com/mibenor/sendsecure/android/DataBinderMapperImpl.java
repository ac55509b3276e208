/*
 * Picks the generated data-binding class for an inflated layout, and translates between layout
 * ids, view tag strings and binding variable names. `getDataBinder` first turns a layout resource
 * id into a dense index (1 to 40) through `layoutIndexes`. It then reads the root view's tag and
 * builds the binding class whose expected tag string matches, throwing when the tag is absent or
 * does not match. `getLayoutId` maps a tag string back to a layout id through `LayoutTags`, and
 * `convertBrIdToString` maps a numeric variable id to its name through `InnerBrLookup`. Every
 * table is static and filled once, when its class is initialized, and is only read after that.
 */
package com.mibenor.sendsecure.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mibenor.sendsecure.android.databinding.ActionRowBindingImpl;
import com.mibenor.sendsecure.android.databinding.ActivityDetailsBinding;
import com.mibenor.sendsecure.android.databinding.ActivityDetailsBindingImpl;
import com.mibenor.sendsecure.android.databinding.ActivityItemBinding;
import com.mibenor.sendsecure.android.databinding.ActivityMessageDocumentsBindingImpl;
import com.mibenor.sendsecure.android.databinding.AttachmentsBindingImpl;
import com.mibenor.sendsecure.android.databinding.AutomaticallyAddedParticipantBindingImpl;
import com.mibenor.sendsecure.android.databinding.ContactsBindingImpl;
import com.mibenor.sendsecure.android.databinding.DocumentDownloadBinding;
import com.mibenor.sendsecure.android.databinding.EmailFormBindingImpl;
import com.mibenor.sendsecure.android.databinding.EventsHistoryBinding;
import com.mibenor.sendsecure.android.databinding.FavoritesBinding;
import com.mibenor.sendsecure.android.databinding.FiltersDescriptionBinding;
import com.mibenor.sendsecure.android.databinding.ItemCreateSafeboxParticipantBindingImpl;
import com.mibenor.sendsecure.android.databinding.ItemEventHistoryBindingImpl;
import com.mibenor.sendsecure.android.databinding.ItemSafeboxHeaderBinding;
import com.mibenor.sendsecure.android.databinding.ItemSafeboxMessageBindingImpl;
import com.mibenor.sendsecure.android.databinding.ItemSummaryBindingImpl;
import com.mibenor.sendsecure.android.databinding.MoreOptionsBinding;
import com.mibenor.sendsecure.android.databinding.ParticipantBindingImpl;
import com.mibenor.sendsecure.android.databinding.ParticipantDownloadsBindingImpl;
import com.mibenor.sendsecure.android.databinding.ParticipantDragItemBinding;
import com.mibenor.sendsecure.android.databinding.ParticipantItemBinding;
import com.mibenor.sendsecure.android.databinding.ParticipantItemBindingImpl;
import com.mibenor.sendsecure.android.databinding.ParticipantSuggestionBindingImpl;
import com.mibenor.sendsecure.android.databinding.ParticipantsBinding;
import com.mibenor.sendsecure.android.databinding.PhoneEntryBinding;
import com.mibenor.sendsecure.android.databinding.ProductSectionBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxAttachmentBinding2;
import com.mibenor.sendsecure.android.databinding.SafeboxAttachmentBindingImpl;
import com.mibenor.sendsecure.android.databinding.SafeboxExtendDurationBindingImpl;
import com.mibenor.sendsecure.android.databinding.SafeboxSearchBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxesBinding;
import com.mibenor.sendsecure.android.databinding.SafeboxesBinding2;
import com.mibenor.sendsecure.android.databinding.SearchBarBindingImpl;
import com.mibenor.sendsecure.android.databinding.SecurityDetailsBinding;
import com.mibenor.sendsecure.android.databinding.SettingsActivityBindingImpl;
import com.mibenor.sendsecure.android.databinding.TransferStatusBinding;
import com.mibenor.sendsecure.android.databinding.UnlockOverlayBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this module; `collectDependencies` returns the base adapters mapper as
 * its one dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an `R.layout` id to a dense index from 1 to 40, and that index is the case label used in
   * `getDataBinder`. `SparseIntArray.get` returns 0 for a key that was never put, so 0 means the
   * layout is not handled by this mapper. That is why the stored indexes start at 1 and not at 0.
   * The initial capacity of 40 equals the number of entries put below.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(40);

  static {
    // Each index stored here must match a case label in `getDataBinder`. A layout added here
    // without a matching case falls out of the switch and yields null. Giving two layouts the same
    // index would route both to the same constructor.
    layoutIndexes.put(R.layout.activity_about, 1);
    layoutIndexes.put(R.layout.activity_create_safebox, 2);
    layoutIndexes.put(R.layout.activity_create_safebox_more_options, 3);
    layoutIndexes.put(R.layout.activity_favorites, 4);
    layoutIndexes.put(R.layout.activity_login, 5);
    layoutIndexes.put(R.layout.activity_safebox_activity_details, 6);
    layoutIndexes.put(R.layout.activity_safebox_add_from_contacts, 7);
    layoutIndexes.put(R.layout.activity_safebox_attachements, 8);
    layoutIndexes.put(R.layout.activity_safebox_extend_duration, 9);
    layoutIndexes.put(R.layout.activity_safebox_participant, 10);
    layoutIndexes.put(R.layout.activity_safebox_participants, 11);
    layoutIndexes.put(R.layout.activity_safeboxes, 12);
    layoutIndexes.put(R.layout.activity_service_configuration, 13);
    layoutIndexes.put(R.layout.activity_settings, 14);
    layoutIndexes.put(R.layout.item_activity_message, 15);
    layoutIndexes.put(R.layout.item_automatically_added_participant, 16);
    layoutIndexes.put(R.layout.item_contact, 17);
    layoutIndexes.put(R.layout.item_create_safebox_participant, 18);
    layoutIndexes.put(R.layout.item_event_history, 19);
    layoutIndexes.put(R.layout.item_favorite, 20);
    layoutIndexes.put(R.layout.item_participant_downloads, 21);
    layoutIndexes.put(R.layout.item_participant_suggestion, 22);
    layoutIndexes.put(R.layout.item_safebox, 23);
    layoutIndexes.put(R.layout.item_safebox_attachment, 24);
    layoutIndexes.put(R.layout.item_safebox_double_encryption_header, 25);
    layoutIndexes.put(R.layout.item_safebox_header, 26);
    layoutIndexes.put(R.layout.item_safebox_message, 27);
    layoutIndexes.put(R.layout.item_safebox_participant, 28);
    layoutIndexes.put(R.layout.view_contacts_search, 29);
    layoutIndexes.put(R.layout.view_participant_activity, 30);
    layoutIndexes.put(R.layout.view_participant_download, 31);
    layoutIndexes.put(R.layout.view_participant_phone, 32);
    layoutIndexes.put(R.layout.view_safebox, 33);
    layoutIndexes.put(R.layout.view_safebox_activity_details_section_details, 34);
    layoutIndexes.put(R.layout.view_safebox_activity_details_section_event_history, 35);
    layoutIndexes.put(R.layout.view_safebox_activity_details_section_messages, 36);
    layoutIndexes.put(R.layout.view_safebox_message_document, 37);
    layoutIndexes.put(R.layout.view_safeboxes_empty_list, 38);
    layoutIndexes.put(R.layout.view_safeboxes_filters, 39);
    layoutIndexes.put(R.layout.view_safeboxes_search, 40);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id selects the case, and the view
   * tag must then equal the tag string that case expects. For example,
   * `R.layout.activity_favorites` gives index 4, and a tag of `"layout/activity_favorites_0"`
   * yields a new `FavoritesBinding` over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id absent from `layoutIndexes` gives 0. That skips the tag check entirely and goes
    // straight to the final `return null`, so an unknown layout never throws here.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with `String.equals` called on the constant, so a non-String tag
      // object simply fails every comparison and leads to the `IllegalArgumentException` of its
      // case.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag throws a plain `RuntimeException`. This is a
      // different exception type from the `IllegalArgumentException` thrown when a tag is present
      // but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 40 stored in `layoutIndexes` has a case here. Each case either
      // returns a new binding or throws, so control never falls out of the switch for a known
      // layout.
      switch(localizedLayoutId) {
        case  1: {
          // Each expected tag is the resource folder plus the layout name plus the suffix `_0`.
          // The same strings are keys in `LayoutTags`, so the two places must be kept identical.
          if ("layout/activity_about_0".equals(tag)) {
            // The class is named fully qualified because it is not among the imports. It is
            // constructed from the same component and view that were passed in.
            return new com.mibenor.sendsecure.android.databinding.AboutActivityBinding(bindingComponent, view);
          }
          // The message embeds the tag that was received. For example, a view tagged
          // `"layout/item_contact_0"` but passed with `R.layout.activity_about` ends up here,
          // because only the about tag is accepted for index 1.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_create_safebox_0".equals(tag)) {
            return new com.mibenor.sendsecure.android.databinding.CreateSafeboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_safebox is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_create_safebox_more_options_0".equals(tag)) {
            // The binding class for each layout is fixed by its case, not derived from the layout
            // name. Here `activity_create_safebox_more_options` produces `MoreOptionsBinding`.
            return new MoreOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_safebox_more_options is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_favorites_0".equals(tag)) {
            return new FavoritesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_0".equals(tag)) {
            // The login layout is bound with `EmailFormBindingImpl`. Changing the class a layout
            // receives means editing its case here.
            return new EmailFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_safebox_activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safebox_activity_details is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_safebox_add_from_contacts_0".equals(tag)) {
            return new ContactsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safebox_add_from_contacts is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_safebox_attachements_0".equals(tag)) {
            return new AttachmentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safebox_attachements is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_safebox_extend_duration_0".equals(tag)) {
            return new SafeboxExtendDurationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safebox_extend_duration is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_safebox_participant_0".equals(tag)) {
            return new ParticipantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safebox_participant is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_safebox_participants_0".equals(tag)) {
            return new ParticipantsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safebox_participants is invalid. Received: " + tag);
        }
        // `activity_safeboxes` is the only layout here with two accepted tags, and each tag gives
        // its own binding class. The tag tells which resource folder the view was inflated from.
        case  12: {
          // The `layout-w800dp` variant is tested first and gives `SafeboxesBinding2`. The default
          // `layout` folder variant below gives `SafeboxesBinding`. The two are mutually
          // exclusive, because a tag equals at most one of the strings.
          if ("layout-w800dp/activity_safeboxes_0".equals(tag)) {
            return new SafeboxesBinding2(bindingComponent, view);
          }
          if ("layout/activity_safeboxes_0".equals(tag)) {
            return new SafeboxesBinding(bindingComponent, view);
          }
          // A tag matching neither variant, such as `"layout-w600dp/activity_safeboxes_0"`,
          // reaches this throw.
          throw new IllegalArgumentException("The tag for activity_safeboxes is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_service_configuration_0".equals(tag)) {
            return new ProductSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_configuration is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_activity_message_0".equals(tag)) {
            return new ActivityMessageDocumentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_message is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_automatically_added_participant_0".equals(tag)) {
            return new AutomaticallyAddedParticipantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_automatically_added_participant is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_contact_0".equals(tag)) {
            // `item_contact` produces `ItemSummaryBindingImpl`, which again shows that the class
            // follows the case rather than the layout name.
            return new ItemSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_create_safebox_participant_0".equals(tag)) {
            return new ItemCreateSafeboxParticipantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_safebox_participant is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_event_history_0".equals(tag)) {
            return new ItemEventHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_event_history is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_favorite_0".equals(tag)) {
            // `item_favorite` produces `ParticipantDragItemBinding`.
            return new ParticipantDragItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_participant_downloads_0".equals(tag)) {
            return new ParticipantDownloadsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_downloads is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_participant_suggestion_0".equals(tag)) {
            return new ParticipantSuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_suggestion is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_safebox_0".equals(tag)) {
            // Both `item_safebox` (this case) and `item_safebox_participant` (case 28) have
            // participant-item bindings. `ParticipantItemBinding` is used here and
            // `ParticipantItemBindingImpl` is used there, so the two are not interchangeable.
            return new ParticipantItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safebox is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_safebox_attachment_0".equals(tag)) {
            return new SafeboxAttachmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safebox_attachment is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_safebox_double_encryption_header_0".equals(tag)) {
            // The double-encryption header layout is bound with `UnlockOverlayBinding`.
            return new UnlockOverlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safebox_double_encryption_header is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_safebox_header_0".equals(tag)) {
            return new ItemSafeboxHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safebox_header is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_safebox_message_0".equals(tag)) {
            return new ItemSafeboxMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safebox_message is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_safebox_participant_0".equals(tag)) {
            return new ParticipantItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_safebox_participant is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/view_contacts_search_0".equals(tag)) {
            return new SearchBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_contacts_search is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/view_participant_activity_0".equals(tag)) {
            return new ActionRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_participant_activity is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/view_participant_download_0".equals(tag)) {
            // `view_participant_download` produces `ActivityItemBinding`.
            return new ActivityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_participant_download is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_participant_phone_0".equals(tag)) {
            return new PhoneEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_participant_phone is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_safebox_0".equals(tag)) {
            // `view_safebox` produces `SafeboxAttachmentBinding2`, a class distinct from the
            // `SafeboxAttachmentBindingImpl` built for `item_safebox_attachment` in case 24.
            return new SafeboxAttachmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safebox is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/view_safebox_activity_details_section_details_0".equals(tag)) {
            return new SecurityDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safebox_activity_details_section_details is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/view_safebox_activity_details_section_event_history_0".equals(tag)) {
            return new EventsHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safebox_activity_details_section_event_history is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/view_safebox_activity_details_section_messages_0".equals(tag)) {
            // The messages section layout produces `ActivityDetailsBinding`, while
            // `activity_safebox_activity_details` in case 6 produces `ActivityDetailsBindingImpl`.
            return new ActivityDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safebox_activity_details_section_messages is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_safebox_message_document_0".equals(tag)) {
            return new DocumentDownloadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safebox_message_document is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/view_safeboxes_empty_list_0".equals(tag)) {
            // The empty-list layout is bound with `TransferStatusBinding`.
            return new TransferStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safeboxes_empty_list is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/view_safeboxes_filters_0".equals(tag)) {
            return new FiltersDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safeboxes_filters is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/view_safeboxes_search_0".equals(tag)) {
            return new SafeboxSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safeboxes_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in `layoutIndexes`. Null tells the caller that this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It uses the same `layoutIndexes` lookup, but
   * it constructs no binding in any branch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so `views[0]` below is always in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it is checked only for null. Its value is never
      // compared with any tag string.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The one way this overload ends other than by returning null: the layout is known and the
        // first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, so this overload returns null both for known and
    // for unknown layouts.
    return null;
  }

  /**
   * Inverse of the tag check in `getDataBinder`: it turns a tag string into the layout resource id
   * it belongs to, or 0 when there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 right away. `HashMap.get(null)` would also find no entry, because no
    // null key is ever put.
    if (tag == null) {
      return 0;
    }
    // This first read of `layoutIdsByTag` is what triggers initialization of `LayoutTags`, so the
    // map is built only if `getLayoutId` is ever called.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // Unboxes a hit and maps a miss to 0. For example, `"layout-w800dp/activity_safeboxes_0"` and
    // `"layout/activity_safeboxes_0"` both return `R.layout.activity_safeboxes`.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class for the tag table. The JVM initializes it on first access to its static field,
   * which keeps the map off the path of `getDataBinder`.
   */
  private static class LayoutTags {
    /**
     * Maps each expected tag string to its layout id. It has 41 entries: one per layout, plus one
     * extra for the second variant of `activity_safeboxes`. The initial capacity of 41 equals that
     * count.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(41);

    static {
      // Every key here must equal, character for character, the string accepted by the matching
      // case in `getDataBinder`. Otherwise a tag would resolve in one direction but be rejected in
      // the other.
      layoutIdsByTag.put("layout/activity_about_0", R.layout.activity_about);
      layoutIdsByTag.put("layout/activity_create_safebox_0", R.layout.activity_create_safebox);
      layoutIdsByTag.put("layout/activity_create_safebox_more_options_0", R.layout.activity_create_safebox_more_options);
      layoutIdsByTag.put("layout/activity_favorites_0", R.layout.activity_favorites);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_safebox_activity_details_0", R.layout.activity_safebox_activity_details);
      layoutIdsByTag.put("layout/activity_safebox_add_from_contacts_0", R.layout.activity_safebox_add_from_contacts);
      layoutIdsByTag.put("layout/activity_safebox_attachements_0", R.layout.activity_safebox_attachements);
      layoutIdsByTag.put("layout/activity_safebox_extend_duration_0", R.layout.activity_safebox_extend_duration);
      layoutIdsByTag.put("layout/activity_safebox_participant_0", R.layout.activity_safebox_participant);
      layoutIdsByTag.put("layout/activity_safebox_participants_0", R.layout.activity_safebox_participants);
      // Two keys share one value here, so this map is many-to-one. Resolving a layout id back to a
      // tag is not possible from this table.
      layoutIdsByTag.put("layout-w800dp/activity_safeboxes_0", R.layout.activity_safeboxes);
      layoutIdsByTag.put("layout/activity_safeboxes_0", R.layout.activity_safeboxes);
      layoutIdsByTag.put("layout/activity_service_configuration_0", R.layout.activity_service_configuration);
      layoutIdsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIdsByTag.put("layout/item_activity_message_0", R.layout.item_activity_message);
      layoutIdsByTag.put("layout/item_automatically_added_participant_0", R.layout.item_automatically_added_participant);
      layoutIdsByTag.put("layout/item_contact_0", R.layout.item_contact);
      layoutIdsByTag.put("layout/item_create_safebox_participant_0", R.layout.item_create_safebox_participant);
      layoutIdsByTag.put("layout/item_event_history_0", R.layout.item_event_history);
      layoutIdsByTag.put("layout/item_favorite_0", R.layout.item_favorite);
      layoutIdsByTag.put("layout/item_participant_downloads_0", R.layout.item_participant_downloads);
      layoutIdsByTag.put("layout/item_participant_suggestion_0", R.layout.item_participant_suggestion);
      layoutIdsByTag.put("layout/item_safebox_0", R.layout.item_safebox);
      layoutIdsByTag.put("layout/item_safebox_attachment_0", R.layout.item_safebox_attachment);
      layoutIdsByTag.put("layout/item_safebox_double_encryption_header_0", R.layout.item_safebox_double_encryption_header);
      layoutIdsByTag.put("layout/item_safebox_header_0", R.layout.item_safebox_header);
      layoutIdsByTag.put("layout/item_safebox_message_0", R.layout.item_safebox_message);
      layoutIdsByTag.put("layout/item_safebox_participant_0", R.layout.item_safebox_participant);
      layoutIdsByTag.put("layout/view_contacts_search_0", R.layout.view_contacts_search);
      layoutIdsByTag.put("layout/view_participant_activity_0", R.layout.view_participant_activity);
      layoutIdsByTag.put("layout/view_participant_download_0", R.layout.view_participant_download);
      layoutIdsByTag.put("layout/view_participant_phone_0", R.layout.view_participant_phone);
      layoutIdsByTag.put("layout/view_safebox_0", R.layout.view_safebox);
      layoutIdsByTag.put("layout/view_safebox_activity_details_section_details_0", R.layout.view_safebox_activity_details_section_details);
      layoutIdsByTag.put("layout/view_safebox_activity_details_section_event_history_0", R.layout.view_safebox_activity_details_section_event_history);
      layoutIdsByTag.put("layout/view_safebox_activity_details_section_messages_0", R.layout.view_safebox_activity_details_section_messages);
      layoutIdsByTag.put("layout/view_safebox_message_document_0", R.layout.view_safebox_message_document);
      layoutIdsByTag.put("layout/view_safeboxes_empty_list_0", R.layout.view_safeboxes_empty_list);
      layoutIdsByTag.put("layout/view_safeboxes_filters_0", R.layout.view_safeboxes_filters);
      layoutIdsByTag.put("layout/view_safeboxes_search_0", R.layout.view_safeboxes_search);
    }
  }

  /**
   * `SparseArray.get` returns null for an id that was never put, so any id outside 0 to 33 gives
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first read loads `InnerBrLookup`, so its table is only built when a name is actually
    // requested.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class for the variable-name table, initialized on first access in the same way as
   * `LayoutTags`.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 33, giving 34 names, which is within the initial capacity of 35.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 is the fixed entry `"_all"`, and ids 1 upward name the view-model variables. Ids and
      // names must stay paired exactly as stored here, because callers receive the name for the
      // numeric id they pass.
      sKeys.put(0, "_all");
      sKeys.put(1, "doubleEncryptionVM");
      sKeys.put(2, "safeboxesVM");
      sKeys.put(3, "eventHistoryVM");
      sKeys.put(4, "headerVM");
      sKeys.put(5, "participantActivityVM");
      sKeys.put(6, "loginVM");
      sKeys.put(7, "participantDownloadsVM");
      sKeys.put(8, "aboutVM");
      sKeys.put(9, "createSafeboxVM");
      sKeys.put(10, "moreOptionsVM");
      sKeys.put(11, "participantVM");
      sKeys.put(12, "messageVM");
      sKeys.put(13, "detailsVM");
      sKeys.put(14, "contactsVM");
      sKeys.put(15, "settingsVM");
      sKeys.put(16, "attachmentVM");
      sKeys.put(17, "suggestionVM");
      sKeys.put(18, "eventVM");
      sKeys.put(19, "favoritesVM");
      sKeys.put(20, "manageAttachmentsVM");
      sKeys.put(21, "contactVM");
      sKeys.put(22, "safeboxVM");
      sKeys.put(23, "serviceConfigurationVM");
      sKeys.put(24, "activityDetailsVM");
      sKeys.put(25, "emptyVM");
      sKeys.put(26, "participantsVM");
      sKeys.put(27, "participantPhoneFieldVM");
      sKeys.put(28, "messagesVM");
      sKeys.put(29, "participantDetailVM");
      sKeys.put(30, "safeboxDetailVM");
      sKeys.put(31, "documentDownloadVM");
      sKeys.put(32, "extendDurationVM");
      sKeys.put(33, "documentVM");
    }
  }
}
