/*
 * Adapts a Kotlin lambda to a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same lambda count as equal.
 */
package com.elrirel.ui.main.music.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AlgoliaSearchFragmentObserver<T : Any?>(
    private val function: (T) -> Unit,
    ) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // When this observer is compared to others, we compare the wrapped function
    override fun equals(other: Any?): Boolean {
        // Any Observer exposing a function delegate can match, even another wrapper class, as long
        // as both hold the same lambda.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
