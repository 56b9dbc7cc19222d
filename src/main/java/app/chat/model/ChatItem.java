package app.chat.model;

/**
 * getType returns a ChatItemType, which compares by its int code.
 */
public interface ChatItem {

    long getId();

    ChatItemType getType();
}
