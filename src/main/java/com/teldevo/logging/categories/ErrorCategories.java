package com.teldevo.logging.categories;

import androidx.annotation.NonNull;

import com.teldevo.errors.category.Category;

/**
 * Categories by name, such as "json_parsing" or "data_processing". The subcategory stays
 * "uncategorized", as CategorizedException's builder starts out.
 */
public abstract class ErrorCategories {

    @NonNull public static Category of(@NonNull final String categoryName) {
        return new Category(categoryName, "uncategorized");
    }
}
