/*
 * Bare holder for the section's empty placeholder item; nothing is bound to it.
 */
package com.elrirel.ui.main.music.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchRowViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
