/*
 * Waits 1.5 seconds, then runs the prompt when the trimmed text has at least three characters,
 * stopping listening first.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import kotlinx.coroutines.delay

private suspend fun AiSearchFragment.delayedPromptOnTextChanged( charSequence: CharSequence?) {
    // debounce typing before running the prompt
    delay(1500)
    if (charSequence.toString().trim().length >= 3) {
        if (isListening) stopListening()
        executePrompt()
    }
}
