/*
 * Pairs a list of items with the DiffUtil result computed for it.
 */
package app.ui.common

import androidx.recyclerview.widget.DiffUtil

data class DiffUtilResult<ChatItem>(
    val items: List<ChatItem>,
    val diffResult: DiffUtil.DiffResult
)
