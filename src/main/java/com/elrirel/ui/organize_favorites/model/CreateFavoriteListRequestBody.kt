package com.elrirel.ui.organize_favorites.model

/**
 * Body of creating a custom favorites list. key is the session token; mix_id, when given, is put
 * into the new list at once. Name-based serialization sees the property names.
 */
data class CreateFavoriteListRequestBody(
    val key: String,
    val name: String,
    val mix_id: String? = null
)
