/*
 * Three-way state holder; covariant out T lets Idle and Error stand in for any UiState<T>.
 */
package com.elrirel.ui.organize_favorites.event

sealed class UiState<out T> {
    object Idle : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
