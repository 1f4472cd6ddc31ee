/*
 * Models the search screen as one of five states, with derived properties so the UI can read
 * loading, error, hits and total without matching on the variant.
 */
package com.elrirel.ui.main.music.search.instantsearch.viewmodel

import com.elrirel.ui.main.music.search.AlgoliaMix

sealed class AiSearchUiState {
    val isLoading: Boolean get() = this is Loading
    val isError: Boolean get() = this is Error
    /** Hits shown; only Success holds any. */
    open val items: List<AlgoliaMix> get() = emptyList()
    /**
     * Every state other than Success reports zero.
     */
    val totalHits: Int get() = (this as? Success)?.total ?: 0

    object Idle : AiSearchUiState()
    object Loading : AiSearchUiState()
    object Empty : AiSearchUiState()
    data class Success(override val items: List<AlgoliaMix>, val total: Int, val isPaging: Boolean = false) : AiSearchUiState()
    data class Error(val message: String?) : AiSearchUiState()
}
