/*
 * Converts a raw long into a MessageStatus. When fromValue returns null, it throws a
 * SupportConversationError with an invalid-message code and a message naming the value.
 */
package app.support.util;

import com.teldevo.sdk.model.facade.supportconversation.SupportConversationError;

import support.conversation.message.MessageStatus;

public abstract class MessageStatusMapper {
   public static final MessageStatus toMessageStatus(long value) {
      MessageStatus status = MessageStatus.Companion.fromValue(value);
      if (status == null) {
         throw new SupportConversationError(SupportConversationErrorCode.Companion.invalidMessage(), "Received unsupported message status " + value, null);
      } else {
         return status;
      }
   }
}
