/*
 * Bundles the children count item, the chosen child ages and the age ranges read alongside them
 * into one parcelable value.
 */
package com.teldevo.shared.common.model.guests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuestsChildrenCollection(
    val value: GuestsItem,
    val ages: GuestsItemCollection,
    val ranges: List<GuestsItemCollectionRange>
) : Parcelable
