/*
 * Two app visibility states, each overriding toString with a readable sentence.
 */
package app.resources2

enum class AppState {
    FOREGROUND {
        override fun toString(): String {
            return "App in foreground"
        }
    },
    BACKGROUND {
        override fun toString(): String {
            return "App in background"
        }
    };
}
