/*
 * Translates between long codes and three enums: PriraRaType, MessageStatus and
 * SearchParameterType. Each public method delegates to a private mapper. Each code table is
 * written twice, once per direction, so a change on one side must be mirrored on the other or
 * round trips break. Decoding an unknown code throws ConversationError with the invalid-message
 * type. Encoding goes through an exhaustive switch whose default throws
 * NoWhenBranchMatchedException.
 */
package app.conversation.model;

import app.model.prirara.PriraRaType;
import app.search.parameters.SearchParameterType;
import com.teldevo.sdk.model.facade.conversation.ConversationError;

import kotlin.NoWhenBranchMatchedException;

public abstract class ConversationMappers {
    /**
     * Codes 0 to 4 map in order to OFFERS, NO_OFFERS_FOUND, OPTIONS, QUERY and ERROR. For example,
     * 4 gives ERROR, while 5 or -1 falls through to the throw below.
     */
    private static final PriraRaType mapConversationType(long value) {
        PriraRaType priraRaType;
        if (value == 0) {
            priraRaType = PriraRaType.OFFERS;
        } else if (value == 1) {
            priraRaType = PriraRaType.NO_OFFERS_FOUND;
        } else if (value == 2) {
            priraRaType = PriraRaType.OPTIONS;
        } else if (value == 3) {
            priraRaType = PriraRaType.QUERY;
        } else {
            if (value != 4) {
                throw new ConversationError(ConversationErrorType.Companion.getInvalidMessage(), "Unable to map conv ai type " + value, null);
            }
            priraRaType = PriraRaType.ERROR;
        }
        return priraRaType;
    }

    /**
     * Inverse of mapMessageStatusToLong: 0 is UNSENT, 1 IN_PROGRESS, 2 SUCCESS and 3 FAILURE; any
     * other value throws ConversationError naming the value.
     */
    private static final MessageStatus mapMessageStatus(long value) {
        MessageStatus messageStatus;
        if (value == 0) {
            messageStatus = MessageStatus.UNSENT;
        } else if (value == 1) {
            messageStatus = MessageStatus.IN_PROGRESS;
        } else if (value == 2) {
            messageStatus = MessageStatus.SUCCESS;
        } else {
            if (value != 3) {
                throw new ConversationError(ConversationErrorType.Companion.getInvalidMessage(), "Unable to map message status " + value, null);
            }
            messageStatus = MessageStatus.FAILURE;
        }
        return messageStatus;
    }

    private static final long mapMessageStatusToLong(MessageStatus messageStatus) {
        // A null status makes the enum switch throw NullPointerException before any case is
        // checked.
        switch (messageStatus) {
            case UNSENT:
                return 0;
            case IN_PROGRESS:
                return 1;
            case SUCCESS:
                return 2;
            case FAILURE:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final long mapSearchParameterTypeToLong(SearchParameterType searchParameterType) {
        switch (searchParameterType) {
            case SINGLE:
                return 0L;
            case COLLECTION:
                return 1L;
            case UNIQUE_COLLECTION:
                return 2L;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Must stay the exact inverse of mapConversationType; for example, QUERY encodes to 3 and 3
     * decodes back to QUERY.
     */
    private static final long mapConversationTypeToLong(PriraRaType priraRaType) {
        switch (priraRaType) {
            case OFFERS:
                return 0;
            case NO_OFFERS_FOUND:
                return 1;
            case OPTIONS:
                return 2;
            case QUERY:
                return 3;
            case ERROR:
                return 4;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Codes 0, 1 and 2 decode to SINGLE, COLLECTION and UNIQUE_COLLECTION; anything else, such as
     * 3, throws.
     */
    private static final SearchParameterType mapSearchParameterType(long value) {
        SearchParameterType searchParameterType;
        if (value == 0) {
            searchParameterType = SearchParameterType.SINGLE;
        } else if (value == 1) {
            searchParameterType = SearchParameterType.COLLECTION;
        } else {
            if (value != 2) {
                throw new ConversationError(ConversationErrorType.Companion.getInvalidMessage(), "Unable to map search parameter type " + value, null);
            }
            searchParameterType = SearchParameterType.UNIQUE_COLLECTION;
        }
        return searchParameterType;
    }

    /**
     * Throws ConversationError for codes outside 0 to 4 rather than returning null.
     */
    public static final PriraRaType conversationTypeFromLong(long value) {
        return mapConversationType(value);
    }

    public static final long conversationTypeToLong(PriraRaType priraRaType) {
        return mapConversationTypeToLong(priraRaType);
    }

    public static final MessageStatus messageStatusFromLong(long value) {
        return mapMessageStatus(value);
    }

    public static final long messageStatusToLong(MessageStatus messageStatus) {
        return mapMessageStatusToLong(messageStatus);
    }

    public static final SearchParameterType searchParameterTypeFromLong(long value) {
        return mapSearchParameterType(value);
    }

    public static final long searchParameterTypeToLong(SearchParameterType searchParameterType) {
        return mapSearchParameterTypeToLong(searchParameterType);
    }
}
