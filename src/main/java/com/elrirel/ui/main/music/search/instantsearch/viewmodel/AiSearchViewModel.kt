/*
 * Turns typed text into search states: queries are debounced by 300 ms, deduplicated and collected
 * latest-only, so a newer query cancels a running search. Each search publishes Loading, then
 * Empty, Success or Error. loadNextPage appends later pages to a Success state, using isLoading to
 * block overlapping requests and the captured query to drop stale pages.
 */
package com.elrirel.ui.main.music.search.instantsearch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrirel.ui.main.music.search.AlgoliaSearchManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AiSearchViewModel : ViewModel() {

    private val searchManager = AlgoliaSearchManager()

    private val _uiState = MutableStateFlow<AiSearchUiState>(AiSearchUiState.Idle)
    val uiState: StateFlow<AiSearchUiState> = _uiState

    private val queryFlow = MutableStateFlow("")
    /**
     * Blocks overlapping page requests in loadNextPage and is cleared on each new query.
     */
    private var isLoading = false
    /**
     * Holds the last collected query; paging compares against it to drop stale pages, and retry
     * runs it again.
     */
    private var currentQuery = ""

    init {
        observeQuery()
    }

    private fun observeQuery() {
        viewModelScope.launch {
            queryFlow
                .debounce(300)
                .distinctUntilChanged()
                .collectLatest { q ->
                    searchManager.reset()
                    currentQuery = q
                    isLoading = false
                    // Blank text returns the state to Idle without searching, for example after
                    // the user clears the field.
                    if (q.isBlank()) {
                        _uiState.value = AiSearchUiState.Idle
                        return@collectLatest
                    }
                    search(q)
                }
        }
    }

    private suspend fun search(q: String) {
        _uiState.value = AiSearchUiState.Loading
        runCatching {
            searchManager.setQueryString(q)
            // The total is the hit count from the manager, which paging later compares with
            // items.size.
            val (items, total) = searchManager.searchWithTotal(q, "mixes_neural-search")
            if (items.isEmpty()) {
                _uiState.value = AiSearchUiState.Empty
            } else {
                _uiState.value = AiSearchUiState.Success(items, total)
            }
        }.onFailure { t ->
            _uiState.value = AiSearchUiState.Error(t.message)
        }
    }

    /**
     * Searches the last query again (Retry after a failed search): the same text given to
     * onQueryChanged again would not pass the query flow a second time.
     */
    fun retry() {
        viewModelScope.launch { search(currentQuery) }
    }

    fun onQueryChanged(text: String) {
        queryFlow.value = text
    }

    fun loadNextPage() {
        val current = _uiState.value
        if (current !is AiSearchUiState.Success) return
        if (isLoading) return
        // Stops once every hit is loaded, for example 40 items with a total of 40.
        if (current.items.size >= current.total) return
        viewModelScope.launch {
            isLoading = true
            // current is captured before the launch, so both the paging flag and the appended
            // result build on that snapshot.
            _uiState.value = current.copy(isPaging = true)
            val query = currentQuery
            try {
                val moreItems = searchManager.loadMoreWithExistQuery(
                    searchManager.currentPage + 1,
                    "mixes_neural-search"
                )
                // Drop the page if the query changed while it was loading
                if (query == currentQuery) {
                    _uiState.value = current.copy(
                        items = current.items + moreItems,
                        isPaging = false
                    )
                }
            } catch (e: Throwable) {
                // On failure the existing items stay and only the paging flag is cleared, so a
                // later call can try again.
                if (query == currentQuery) {
                    _uiState.value = current.copy(isPaging = false)
                }
            } finally {
                isLoading = false
            }
        }
    }
}
