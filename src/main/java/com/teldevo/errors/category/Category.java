package com.teldevo.errors.category;

import androidx.annotation.NonNull;

/**
 * The category and subcategory a CategorizedException is reported under.
 */
public final class Category {

    @NonNull public final String categoryName;
    @NonNull public final String subcategoryName;

    public Category(@NonNull final String categoryName, @NonNull final String subcategoryName) {
        this.categoryName = categoryName;
        this.subcategoryName = subcategoryName;
    }
}
