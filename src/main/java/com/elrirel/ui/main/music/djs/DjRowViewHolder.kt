/*
 * Bare holder for DjRowSection's single empty content item; it binds nothing.
 */
package com.elrirel.ui.main.music.djs

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DjRowViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
