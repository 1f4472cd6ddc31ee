/*
 * Wraps a row's root view for RecyclerView and has no binding logic of its own.
 */
package com.elrirel.ui.main.music.mixes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MusicRowViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
