/*
 * Helpers for safebox participant lists: converting between participants and favorite contacts,
 * building a comma-separated description of participants, and filtering or reordering lists of
 * FavoriteParticipant cards. Identity checks go through one rule in matchesParticipant: an OWNER
 * is matched by id, and anyone else by user id. describeParticipants, findByEmail and
 * isOwnerOrMatches all rely on that rule, while removeMatching and extractOwnerOrMatching apply
 * their own comparisons. The list methods change the caller's lists in place, except
 * wrapParticipants and filterVisible, which return new lists.
 */
package com.mibenor.sendsecure.safebox.text;

import static com.mibenor.sendsecure.model.Participant.ParticipantRole.OWNER;
import static com.mibenor.sendsecure.model.Participant.ParticipantRole.PRIVILEGED;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.Favorite;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.presentation.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Participants
{
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^.+@.+\\..+$");

    public static Contact toFavorite(Participant participant)
    {
        return toFavorite(participant, null);
    }

    /**
     * The numeric id comes from parseId, so a missing or non-numeric participant id leaves the
     * favorite's id null. The SendSecure-user flag is set after build through a setter.
     */
    public static Contact toFavorite(Participant participant, Integer orderNumber)
    {
        Favorite favorite = Favorite.builder()
                .withId(parseId(participant))
                .withFirstName(participant.getFirstName())
                .withLastName(participant.getLastName())
                .withEmail(participant.getEmail())
                .withCompanyName(participant.getCompanyName())
                .withContactMethods(participant.getContactMethods())
                .withOrderNumber(orderNumber)
                .build();
        favorite.setSendSecureUser(participant.isSendSecureUser());
        return favorite;
    }

    public static Participant fromFavorite(Contact favorite)
    {
        // Every participant built here is typed FAVORITE and flagged both favorited and
        // always-promote, whatever the source contact held.
        return FavoriteParticipant.builder()
                .withId(String.valueOf(favorite.getId()))
                .withType(Participant.ParticipantType.FAVORITE)
                .withFirstName(favorite.getFirstName())
                .withLastName(favorite.getLastName())
                .withEmail(favorite.getEmail())
                .withCompanyName(favorite.getCompanyName())
                .withContactMethods(favorite.getContactMethods())
                .withSendSecureUser(favorite.isSendSecureUser())
                .withFavorited(true)
                .withAlwaysPromote(true)
                .build();
    }

    /**
     * Walks participants in order and collects at most limit non-empty names; skipped participants
     * do not count toward the limit, and a limit of 0 gives "". Every participant must have a
     * non-null role, since it is read without a check.
     */
    public static String describeParticipants(List<? extends Participant> participants,
                                              StringKey topic,
                                              String selfEmail,
                                              boolean showOwner,
                                              boolean includeCompany,
                                              boolean boldSelf,
                                              boolean codeHighlighted,
                                              int limit)
    {
        List<String> displayList = new ArrayList<>();

        Participant me = findByEmail((List) participants, selfEmail);
        // The viewer counts as admin only when matched in the list with an OWNER or PRIVILEGED
        // role; this decides below whether a blank email falls back to the first name.
        boolean amIAdminParticipant = me != null && me.getRole() != null && isPrivileged(me);

        for (int i = 0; i < participants.size() && displayList.size() < limit; i++)
        {
            Participant participant = participants.get(i);

            boolean owner = participant.getRole().equals(Participant.ParticipantRole.OWNER);
            boolean privileged = participant.getRole().equals(Participant.ParticipantRole.PRIVILEGED);
            boolean admin = participant.getRole().equals(Participant.ParticipantRole.OWNER) || participant.getRole().equals(Participant.ParticipantRole.PRIVILEGED);
            boolean highlighted = participant.getPermissions() != null && participant.getPermissions().isHighlighted();
            // Applies the same owner-by-id, others-by-user-id rule as matchesParticipant, so an
            // owner is recognized as "me" only when its id equals selfEmail.
            boolean me1 = StringUtils.emptyIfNull(owner ? participant.getId() : participant.getUserId()).equals(selfEmail);
            String participantName = participant.getEmail();

            if (!amIAdminParticipant && StringUtils.isBlank(participant.getEmail()))
            {
                participantName = participant.getFirstName();
            }

            // When includeCompany is false, the display name replaces both the email and the
            // first-name fallback chosen above.
            if (!includeCompany)
            {
                participantName = participant.getDisplayName(true);
            }

            // Precedence: self text first, then code formatting for highlighted participants, then
            // admin handling. Because the branches are exclusive, a highlighted admin is
            // code-formatted and never bolded. boldSelf also bolds other admins, not only the
            // viewer.
            if (me1)
            {
                participantName = StringResources.getString(StringKey.SAFEBOX_OWNER_PARTICIPANT_ME);
                if (admin && boldSelf)
                {
                    participantName = Markdown.bold(participantName);
                }
            }
            else if (codeHighlighted && highlighted)
            {
                participantName = Markdown.code(participantName);
            }
            else if (admin)
            {
                if (owner && !showOwner)
                {
                    // An owner hidden this way gets an empty name, so the isNotEmpty check below
                    // drops it.
                    participantName = "";
                }
                else if (boldSelf)
                {
                    participantName = Markdown.bold(participantName);
                }
            }

            if (StringUtils.isNotEmpty(participantName))
            {
                // Self is inserted at the front and others are appended. For example, names A,
                // self, B yield "me-text, A, B".
                displayList.add(me1 ? 0 : displayList.size(), participantName);
            }
        }

        String participantsDescription = StringUtils.join(displayList, ", ");

        if (StringUtils.isNotEmpty(participantsDescription))
        {
            if (topic != null)
            {
                // The localized topic text is prefixed directly with no added separator, and only
                // when there is at least one name.
                participantsDescription = StringResources.getString(topic).concat(participantsDescription);
            }
        }
        else
        {
            // Normalizes any empty or null join result to "", so callers always get a non-null
            // string.
            participantsDescription = "";
        }

        return participantsDescription;
    }

    public static List<FavoriteParticipant> wrapParticipants(List<Participant> participants)
    {
        List<FavoriteParticipant> cards = new ArrayList<>();
        for (Participant p : participants)
        {
            cards.add(new FavoriteParticipant(p));
        }

        return cards;
    }

    public static void removeMatching(List<FavoriteParticipant> cards, String selfEmail)
    {
        Iterator<FavoriteParticipant> iterator = cards.iterator();
        while (iterator.hasNext())
        {
            FavoriteParticipant p = iterator.next();
            // Removes a card when selfEmail equals either its id or its user id, regardless of
            // role. selfEmail must be non-null.
            if (selfEmail.equals(p.getId()) || selfEmail.equals(p.getUserId()))
            {
                iterator.remove();
            }
        }
    }

    public static void extractOwnerOrMatching(List<FavoriteParticipant> cards,
                                              List<FavoriteParticipant> ownerOrMatchingCards,
                                              String email)
    {
        for (FavoriteParticipant card : cards)
        {
            // Since && binds tighter than ||, a card is taken when its user id equals email, or
            // when it is the OWNER whatever its user id.
            if (card.getUserId() != null && card.getUserId().equals(email)
                    || Participant.ParticipantRole.OWNER == card.getRole())
            {
                ownerOrMatchingCards.add(card);
            }
        }

        // Removal happens in a second pass because removing from cards inside the first for-each
        // would throw ConcurrentModificationException. Anything already in ownerOrMatchingCards is
        // also removed from cards.
        for (FavoriteParticipant ownerOrMatchingCard : ownerOrMatchingCards)
        {
            cards.remove(ownerOrMatchingCard);
        }
    }

    public static void sortOwnerFirst(List<FavoriteParticipant> cards, boolean andRemoveOwner)
    {
        if (CollectionUtils.isNotEmpty(cards))
        {
            int ownerIndex = -1;
            String ownerUsername = null;
            Map<String, Integer> usernamesMap = new HashMap<>();

            for (int i = 0; i < cards.size(); i++)
            {
                FavoriteParticipant card = cards.get(i);
                // Roles are compared by their name; a card with a null role is never taken as the
                // owner. If several owners exist, the last one's index wins, and a repeated email
                // keeps its last index in the map.
                String role = card.getRole() != null ? card.getRole().getName() : null;

                if (OWNER.getName().equals(role))
                {
                    ownerIndex = i;

                    ownerUsername = card.getEmail();
                }
                else if (card.getEmail() != null)
                {
                    usernamesMap.put(card.getEmail(), i);
                }
            }

            if (ownerIndex > -1)
            {
                // After the owner moves to index 0, a non-owner card sharing the owner's email is
                // moved to index 1. Example: [O(x), P1, P2(x)] has ownerIndex 0 and map x→2, so 2
                // is kept, and moving index 2 to 1 gives [O, P2, P1].
                cards.add(0, cards.remove(ownerIndex));

                if (ownerUsername != null)
                {
                    int ownerRealIndex = -1;
                    Integer realIndexMe = usernamesMap.get(ownerUsername);
                    if (realIndexMe != null)
                    {
                        // Entries that stood before the owner moved down by one when the owner was put first
                        ownerRealIndex = (ownerIndex > realIndexMe) ? realIndexMe + 1 : realIndexMe;
                    }
                    if (ownerRealIndex > -1 && ownerRealIndex < cards.size())
                    {
                        cards.add(1, cards.remove(ownerRealIndex));
                    }
                }
                if (andRemoveOwner)
                {
                    // Dropping index 0 after the reordering leaves the card sharing the owner's
                    // email, if any, at the front; with no owner found, the list is untouched.
                    cards.remove(0);
                }
            }
        }
    }

    public static boolean isOwnerOrMatches(Participant possibleOwner, String selfEmail)
    {
        // True for any owner at all; non-owners must match selfEmail by user id.
        return OWNER == possibleOwner.getRole() || matchesParticipant(possibleOwner, selfEmail);
    }

    public static boolean isValidEmail(String email)
    {
        if (StringUtils.isNotEmpty(email))
        {
            return EMAIL_PATTERN.matcher(email).matches();
        }
        return false;
    }

    /**
     * Returns the first participant that matchesParticipant accepts, or null. Despite the
     * parameter name, an owner is compared by its id.
     */
    public static Participant findByEmail(List<Participant> participants, String email)
    {
        Participant myParticipant = null;
        for (Participant p : participants)
        {
            if (matchesParticipant(p, email))
            {
                myParticipant = p;
                break;
            }
        }

        return myParticipant;
    }

    public static List<FavoriteParticipant> filterVisible(List<FavoriteParticipant> cards)
    {
        List<FavoriteParticipant> visibleCards = new ArrayList<>();
        // Cards with null permissions are excluded, and null or empty input gives a new empty
        // list.
        if (CollectionUtils.isNotEmpty(cards))
        {
            for (FavoriteParticipant card : cards)
            {
                if (card.getPermissions() != null && card.getPermissions().isVisible())
                {
                    visibleCards.add(card);
                }
            }
        }

        return visibleCards;
    }

    public static boolean isPrivileged(Participant participant)
    {
        return participant.getRole() != null &&
                (participant.getRole() == OWNER || participant.getRole() == PRIVILEGED);
    }

    public static boolean matchesParticipant(Participant p, String rhsId)
    {
        if (p != null)
        {
            boolean owner = p.getRole() != null && p.getRole().equals(OWNER);

            String id = StringUtils.emptyIfNull(p.getId());
            String username = StringUtils.emptyIfNull(p.getUserId());

            // Example: an OWNER with id "x" matches "x" whatever its user id, while a PRIVILEGED
            // participant with id "x" and user id "y" matches only "y". A null role is treated as
            // non-owner, and a null rhsId never matches.
            return owner && id.equals(rhsId) || !owner && username.equals(rhsId);
        }
        else
        {
            return false;
        }
    }

    private static Integer parseId(Participant participant)
    {
        // "42" gives 42, while null, empty or non-numeric ids such as "abc" give null instead of
        // throwing.
        if (StringUtils.isNotEmpty(participant.getId()))
        {
            try
            {
                return Integer.parseInt(participant.getId());
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }

        return null;
    }
}
