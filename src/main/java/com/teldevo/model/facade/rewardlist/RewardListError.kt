/*
 * A model-layer exception for reward list failures that always uses the reward list category for
 * MODEL, with the given subcategory.
 */
package com.teldevo.model.facade.rewardlist

import com.teldevo.model.error.ModelError

import errors.ErrorCategory

import rewardlisterrors.RewardListCategories
import rewardlisterrors.RewardListSubcategory

class RewardListError(
    subcategory: RewardListSubcategory,
    message: String? = null,
    cause: Throwable? = null
) : ModelError(
    RewardListCategories.category(ErrorCategory.MODEL),
    subcategory,
    message,
    cause
)
