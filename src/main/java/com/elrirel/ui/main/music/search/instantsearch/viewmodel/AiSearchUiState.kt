package com.elrirel.ui.main.music.search.instantsearch.viewmodel

import com.elrirel.ui.main.music.search.AlgoliaMix

sealed class AiSearchUiState {
    object Idle : AiSearchUiState()
    object Loading : AiSearchUiState()
    object Empty : AiSearchUiState()
    /**
     * isPaging marks a next-page fetch in progress while the current items stay shown.
     */
    data class Success(val items: List<AlgoliaMix>, val total: Int, val isPaging: Boolean = false) : AiSearchUiState()
    data class Error(val message: String?) : AiSearchUiState()
}
