/*
 * Draws one tab of a tab row: its name, an optional icon, and colors chosen by the tab's selected
 * state. Colors arrive as comma-separated strings, and parseColorString turns them into ARGB ints
 * before they are applied as text color and background tints. Clicks pass the whole list, the
 * tapped tab and its position to the adapter's listener.
 */
package com.elrirel.ui.main.music.mixes

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.databinding.ItemTabsBinding
import com.elrirel.model.Tabs

class TabRowItemViewHolder (private val binding: ItemTabsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(list: List<Tabs>, position: Int, clickListener: TabsAdapter.OnClickListener) {
        val item = list[position]

        binding.tabName.text = item.tab_name
        // The listener keeps the list and position captured at bind time, so a later bind replaces
        // it with current values.
        binding.root.setOnClickListener {
            clickListener.onTabClick(list,item,position)

        }

        if (item.has_icon){
            binding.tabIcon.visibility = View.VISIBLE
        }else{
            binding.tabIcon.visibility = View.GONE
        }

        // Selected tabs use the semi-bold style and the selected colors, and the icon is tinted
        // with the same color as the text.
        if (item.isSelected){
            binding.tabName.setTextAppearance(binding.tabName.context,R.style.Title_SemiBold_Small)
            binding.tabName.setTextColor(ColorStateList.valueOf(parseColorString(item.selected_text_color)))
            ViewCompat.setBackgroundTintList(binding.tabIcon,ColorStateList.valueOf(parseColorString(item.selected_text_color)))
            ViewCompat.setBackgroundTintList(binding.tabLayout,ColorStateList.valueOf(parseColorString(item.selected_tab_color)))
        }else{
            binding.tabName.setTextAppearance(binding.tabName.context,R.style.Title_Medium_Small)
            binding.tabName.setTextColor(ColorStateList.valueOf(parseColorString(item.unselected_text_color)))
            ViewCompat.setBackgroundTintList(binding.tabIcon,ColorStateList.valueOf(parseColorString(item.unselected_text_color)))
            ViewCompat.setBackgroundTintList(binding.tabLayout,ColorStateList.valueOf(parseColorString(item.unselected_tab_color)))
        }
    }

    // Parses "r,g,b,alpha" where alpha is a fraction between 0 and 1
    fun parseColorString(colorString: String): Int {
        val split: List<String> =
            colorString.split(",")
        val red = split[0].toInt()
        val green = split[1].toInt()
        val blue = split[2].toInt()
        // An alpha of 0.5 gives 127.5, which is truncated to 127. A part with spaces, such as "
        // 0", or fewer than four parts throws instead of parsing.
        val opacity = (split[3].toFloat() * 255).toInt()
        return Color.argb(opacity, red, green, blue)
    }
}
