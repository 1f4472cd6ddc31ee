/*
 * Binds one DJ cell in the full DJ grid. It shows the DJ's title, loads its image with a square
 * placeholder, and passes the list and the tapped DJ to the adapter's listener on click.
 */
package com.elrirel.ui.main.music.instructor

import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.databinding.GridAllDjRedesignItemBinding
import com.elrirel.model.tables.DJ
import com.elrirel.util.Util
import com.squareup.picasso.Picasso

class AllTrainerRowItemViewHolder(val binding: GridAllDjRedesignItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(list: List<DJ>, position: Int, clickListener: AllTrainersListAdapter.OnClickListener) {

        // An out-of-range position leaves the cell unbound instead of throwing.
        val data = list.getOrNull(position) ?: return

        binding.name.text = data.title ?: ""

        binding.root.setOnClickListener {
            clickListener.onClick(list, data)
        }


        // fit() scales the download to the target view's measured size, so the load waits until
        // the view has been laid out.
        Picasso.get().load(Util.getImageUrl(data.image))
            .fit()
            .placeholder(R.drawable.placeholder_square)
            .into(binding.spotlightImage)

    }
}
