/*
 * Finds a mix's title by id in a favorites JSON string, which Gson parses on every call. Blank
 * input, parse errors, no match and a null title all give an empty string.
 */
package com.elrirel.ui.organize_favorites.task

import com.elrirel.model.FavoriteMixes
import com.elrirel.model.response.GetFavoritesResponse
import com.elrirel.model.response.Mix
import com.google.gson.GsonBuilder

class FavoriteUtils {

    companion object {
        fun getMixTitleById(jsonResponse: String?, mixId: String): String {
            if (jsonResponse.isNullOrBlank()) return ""

            val gson = GsonBuilder().create()
            return try {
                val favoritesResponse = gson.fromJson(jsonResponse, GetFavoritesResponse::class.java)
                // The return inside both forEach lambdas leaves the whole function, so the first
                // matching id wins and later duplicates are ignored.
                favoritesResponse?.mixes?.forEach { favoriteMix: FavoriteMixes ->
                    favoriteMix.mixes?.forEach { mix: Mix ->
                        if (mix.id == mixId) return mix.title ?: ""
                    }
                }
                "" // Return empty if no matching mix is found
            } catch (e: Exception) {
                "" // Return empty on error
            }
        }
    }
}
