/*
 * Closed set of dialog header elements: a drag handle, or a close button whose click action may be
 * null.
 */
package app.ui.layout

sealed class DialogHeaderItem {

  data object DragHandle : DialogHeaderItem()

  data class CloseButton(
    val onClick: (() -> Unit)? = null
  ) : DialogHeaderItem()
}
