/*
 * Builds a ModelError whose category always comes from SdkIdentifier.rewardList(), with the given
 * LoadError as subcategory; message and cause default to null.
 */
package com.teldevo.sdk.model.facade.rewardlist

import com.teldevo.sdk.model.error.ModelError
import app.reward.LoadError
import app.reward.rewardList
import app.sdk.SdkIdentifier

class RewardListError(
    subcategory: LoadError,
    message: String? = null,
    cause: Throwable? = null,
) : ModelError(
    category = SdkIdentifier.rewardList(),
    subcategory = subcategory,
    message = message,
    cause = cause,
)
