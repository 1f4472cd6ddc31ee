/*
 * Creates view models by reflection, passing the factory's Bundle to each model's constructor that
 * takes a single Bundle.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import timber.log.Timber

class ViewModelWithArgumentsFactory(private val args: Bundle) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            val declaredConstructor = modelClass.getDeclaredConstructor(Bundle::class.java)
            return declaredConstructor.newInstance(args)
        } catch (e: Exception) {
            Timber.e(e, "Could not create new instance of class %s", modelClass.canonicalName)
            // The failure is logged with the class name and rethrown, so creating a model without
            // such a constructor fails.
            throw e
        }
    }
}
