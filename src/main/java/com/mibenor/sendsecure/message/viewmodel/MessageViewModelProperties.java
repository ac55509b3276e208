/*
 * Declares one typed key for each MessageViewModel field, each naming its matching setter. It
 * collects all eight keys into an unmodifiable list and hands that list to the AbstractAttributes
 * base, along with the target and its flags. MessageViewModel's setters put these keys in their
 * change events.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessageViewModelProperties extends AbstractAttributes<MessageViewModel> {
    /**
     * The third argument is the name of the matching setter on MessageViewModel, and the last is
     * the value type.
     */
    public static final ServiceKey<Integer> idProperty = new ServiceKey<>("id", "id", "setId", Integer.class);
    public static final ServiceKey<Boolean> isMeProperty = new ServiceKey<>("isMe", "isMe", "setIsMe", Boolean.class);
    public static final ServiceKey<Boolean> isReadProperty = new ServiceKey<>("isRead", "isRead", "setIsRead", Boolean.class);
    public static final ServiceKey<LabelState> authorProperty = new ServiceKey<>("author", "author", "setAuthor", LabelState.class);
    public static final ServiceKey<LabelState> messageProperty = new ServiceKey<>("message", "message", "setMessage", LabelState.class);
    /**
     * Uses the raw List.class because Java has no class literal for List<DocumentViewModelBase>.
     */
    public static final ServiceKey<List<DocumentViewModelBase>> documentsProperty = new ServiceKey<>("documents", "documents", "setDocuments", List.class);
    public static final ServiceKey<LabelState> dateAndReadStatusProperty = new ServiceKey<>("dateAndReadStatus", "dateAndReadStatus", "setDateAndReadStatus", LabelState.class);
    public static final ServiceKey<ImageViewModelContract> readStatusIconProperty = new ServiceKey<>("readStatusIcon", "readStatusIcon", "setReadStatusIcon", ImageViewModelContract.class);
    /**
     * Holds every key declared above, in declaration order, and the wrapper rejects changes.
     */
    public static final List<? extends ServiceKey<?>> allProperties = Collections.unmodifiableList(Arrays.asList(MessageViewModelProperties.idProperty, MessageViewModelProperties.isMeProperty, MessageViewModelProperties.isReadProperty, MessageViewModelProperties.authorProperty, MessageViewModelProperties.messageProperty, MessageViewModelProperties.documentsProperty, MessageViewModelProperties.dateAndReadStatusProperty, MessageViewModelProperties.readStatusIconProperty));

    public MessageViewModelProperties(MessageViewModel target, boolean enabled, boolean visible) {
        // Every instance gets the same shared key list.
        super(target, enabled, visible, MessageViewModelProperties.allProperties);
    }
}
