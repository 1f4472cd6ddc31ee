/*
 * Turns each AiSearchUiState into direct view changes on the owning AiSearchFragment, working on
 * its adapter, its progress, empty, error and stats views, and its input controls. Every branch
 * sets the visibility of the progress, empty, error and stats views explicitly, so the screen does
 * not depend on which state came before. The loading logo's frame animation is created and started
 * only in the Loading branch. Every other branch stops it through the imgLoading background.
 */
package com.elrirel.ui.main.music.search.instantsearch.fragment

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.elrirel.R
import com.elrirel.ui.main.music.search.instantsearch.viewmodel.AiSearchUiState

/**
 * Keeps no state of its own; everything it changes belongs to the fragment. Because it touches
 * Android views, render has to run on the main thread.
 */
internal class AiSearchUiStateRenderer(
    private val fragment: AiSearchFragment
) {

    suspend fun render(state: AiSearchUiState) {
        when (state) {
            is AiSearchUiState.Idle -> {
                // Clearing the list means that a return to Idle shows no leftover rows from an
                // earlier search.
                fragment.adapter.setItems(emptyList())
                fragment.statsText.visibility = View.GONE
                fragment.progressLayout.visibility = View.GONE
                fragment.stopDotsAnimation(fragment.progressTitle)
                fragment.emptyView.visibility = View.GONE
                fragment.errorLayout.visibility = View.GONE
                // The focus, enabled and click flags are restored in every branch except Loading,
                // which leaves them as they were.
                fragment.inputPrompt.isFocusable = true
                fragment.inputPrompt.isFocusableInTouchMode = true
                fragment.inputPrompt.isEnabled = true
                fragment.voiceIcon.isEnabled = true
                fragment.voiceIcon.isClickable = true
                (fragment.imgLoading.background as? AnimationDrawable)?.stop()
            }

            is AiSearchUiState.Loading -> {
                fragment.adapter.setItems(emptyList())
                fragment.progressLayout.visibility = View.VISIBLE

                // A new AnimationDrawable is loaded on each Loading render. If the resource is not
                // a frame animation, the as? cast gives null, so the background is cleared and
                // nothing starts.
                val logoAnim =
                    fragment.resources.getDrawable(R.drawable.logo_animated, null) as? AnimationDrawable
                // Storing the animation as the background is what lets the other branches find it
                // and stop it later.
                fragment.imgLoading.background = logoAnim
                logoAnim?.start()

                fragment.emptyView.visibility = View.GONE
                fragment.errorLayout.visibility = View.GONE
                fragment.statsText.visibility = View.GONE
            }

            is AiSearchUiState.Empty -> {
                fragment.adapter.setItems(emptyList())
                fragment.progressLayout.visibility = View.GONE
                fragment.stopDotsAnimation(fragment.progressTitle)
                // The fragment's prompt value is formatted into the no-results string as its
                // argument.
                fragment.emptyView.text = fragment.getString(R.string.no_results_found_for, fragment.prompt)
                fragment.emptyView.visibility = View.VISIBLE
                fragment.errorLayout.visibility = View.GONE
                fragment.statsText.visibility = View.GONE
                fragment.inputPrompt.isFocusable = true
                fragment.inputPrompt.isFocusableInTouchMode = true
                fragment.inputPrompt.isEnabled = true
                fragment.voiceIcon.isEnabled = true
                fragment.voiceIcon.isClickable = true
                (fragment.imgLoading.background as? AnimationDrawable)?.stop()
            }

            is AiSearchUiState.Error -> {
                fragment.adapter.setItems(emptyList())
                fragment.progressLayout.visibility = View.GONE
                fragment.stopDotsAnimation(fragment.progressTitle)
                fragment.emptyView.visibility = View.GONE
                // Only the error container is shown; this branch sets no message text.
                fragment.errorLayout.visibility = View.VISIBLE
                fragment.statsText.visibility = View.GONE
                fragment.inputPrompt.isFocusable = true
                fragment.inputPrompt.isFocusableInTouchMode = true
                fragment.inputPrompt.isEnabled = true
                fragment.voiceIcon.isEnabled = true
                fragment.voiceIcon.isClickable = true
                (fragment.imgLoading.background as? AnimationDrawable)?.stop()
            }

            is AiSearchUiState.Success -> {
                fragment.progressLayout.visibility = View.GONE
                fragment.stopDotsAnimation(fragment.progressTitle)
                fragment.emptyView.visibility = View.GONE
                fragment.errorLayout.visibility = View.GONE
                // Success is the only branch that fills the adapter; every other branch passes an
                // empty list.
                fragment.adapter.setItems(state.items)

                fragment.statsText.visibility = View.VISIBLE
                // The singular form is used only when total is exactly 1: a total of 1 gives "1
                // result found", while 0 or 12 give "0 results found" and "12 results found".
                val text =
                    if (state.total == 1) "1 result found" else "${state.total} results found"
                fragment.animateTextChange(fragment.statsText, text)
                fragment.inputPrompt.isFocusable = true
                fragment.inputPrompt.isFocusableInTouchMode = true
                fragment.inputPrompt.isEnabled = true
                fragment.voiceIcon.isEnabled = true
                fragment.voiceIcon.isClickable = true
                (fragment.imgLoading.background as? AnimationDrawable)?.stop()
            }
        }
    }
}
