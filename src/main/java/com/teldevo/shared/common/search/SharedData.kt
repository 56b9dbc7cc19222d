/*
 * Common contract for shared data objects, each identified by a SharedDataId.
 */
package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.SharedDataId

interface SharedData {
    val id: SharedDataId
}
