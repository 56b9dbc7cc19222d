/*
 * dagger-android injector subcomponent whose Builder adds nothing to AndroidInjector.Factory.
 */
package app.chat;

import dagger.android.AndroidInjector;

public interface SupportChatSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
