package com.elrirel.ui.main.music.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda so that equality and hashing follow the wrapped function, not the wrapper.
 */
class AlgoliaSearchFragmentObserver<T : Any?>(
    private val local: (T) -> Unit,
    ) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        local.invoke(value)
    }

    // When this observer is compared to others, we compare the wrapped function
    override fun equals(other: Any?): Boolean {
        // Only other function-backed observers can be equal to this one.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = local

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
