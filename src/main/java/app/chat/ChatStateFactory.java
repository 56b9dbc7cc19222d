/*
 * Dagger factory for ChatStateReducer, which needs no dependencies. create always returns one
 * shared factory, but get still builds a new reducer on each call.
 */
package app.chat;

import com.teldevo.feature.supportchat.ChatStateReducer;

public final class ChatStateFactory implements dagger.internal.Factory<ChatStateReducer> {

    @Override
    public ChatStateReducer get() {
        return newInstance();
    }

    public static ChatStateFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ChatStateReducer newInstance() {
        return new ChatStateReducer();
    }

    /**
     * Separately initializes the holder class only when required
     */
    private abstract static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely without explicit locking.
         */
        private static final ChatStateFactory INSTANCE = new ChatStateFactory();

        static ChatStateFactory getInstance() {
            return INSTANCE;
        }
    }
}
