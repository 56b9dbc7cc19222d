/*
 * Models what a chat screen shows: an error with body text and one action button, a loading state,
 * or content. Content text comes either alone or with a list of menu items, each carrying an id, a
 * title, an optional icon and subtitle, and a click callback.
 */
package app.ui.chat

import bridge.TypedBridge

sealed class UiState {
    data class Error(
        val bodyText: String,
        val button: Button
    ) : UiState() {
        data class Button(
            val title: String,
            val onClick: () -> Unit
        )
    }

    data object Loading: UiState()

    data class Content(
        val text: String,
        val type: ContentType = ContentType.TextOnly
    ) : UiState() {
        sealed class ContentType {
            data object TextOnly : ContentType()
            data class  MenuItems(
                val items: List<Item>
            ) : ContentType() {

                /**
                 * Data-class equality includes onClick, and lambdas compare by reference.
                 */
                data class Item(
                    val id: String,
                    val visual: Visual? = null,
                    val title: String,
                    val subtitle: String? = null,
                    val onClick: (Any) -> Unit
                ) {
                    sealed class Visual {
                        data class Icon(
                            val icon: TypedBridge
                        ) : Visual()
                    }

                }
            }
        }
    }
}
