/*
 * Shows store products as paywall cards in a RecyclerView, with one card selected at a time. A
 * full bind fills in the label, feature lines, prices and discount band from each item. A click
 * stores the new selected position and sends payload rebinds so only the two affected cards swap
 * backgrounds, then reports the chosen item through onItemSelected. updateData replaces the list
 * in place, resets the selection to the first item and reports that item, so onItemSelected must
 * be set before calling it for that report to arrive.
 */
package com.elrirel.ui.subscription.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elrirel.R
import com.elrirel.model.response.payment.IndividualStoreProductResponse
import com.elrirel.util.CurrencySymbolUtils

class ProStoreProductAdapter(
    private val context: Context,
    private val storeProducts: MutableList<IndividualStoreProductResponse.Item>,
    private var forceProResponse: String? = null,
    private var allowPromoCode: Boolean? = false
) : RecyclerView.Adapter<ProStoreProductAdapter.StoreProductViewHolder>() {

    /**
     * Index of the selected card. It starts at 0 and updateData resets it to 0, so the first item
     * is selected by default.
     */
    private var selectedPosition = 0

    /**
     * Invoked when a different card is clicked, and after updateData when the new list is not
     * empty.
     */
    var onItemSelected: ((IndividualStoreProductResponse.Item) -> Unit)? = null

    inner class StoreProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainItem: ConstraintLayout = itemView.findViewById(R.id.mainItem)
        val valTitle: TextView = itemView.findViewById(R.id.valTitle)
        val valSubtitle: TextView = itemView.findViewById(R.id.valSubtitle)
        val valPrice: TextView = itemView.findViewById(R.id.valPrice)
        val valPeriod: TextView = itemView.findViewById(R.id.valPeriod)
        val valDiscountedPrice: TextView = itemView.findViewById(R.id.valDiscountedPrice)
        val feature1: TextView = itemView.findViewById(R.id.feature1)
        /**
         * Captures the layout's own feature1 text when the holder is created, before any bind
         * overwrites it. Rows whose label is neither coach nor gym use it to restore a recycled
         * view.
         */
        val defaultFeature1Text: CharSequence = feature1.text
        val feature2: TextView = itemView.findViewById(R.id.feature2)
        val feature3: TextView = itemView.findViewById(R.id.feature3)
        val discountDuration: TextView = itemView.findViewById(R.id.discount_duration)
        val layDiscountDuration: LinearLayout = itemView.findViewById(R.id.lay_discount_duration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreProductViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_pro_store_product, parent, false)
        return StoreProductViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: StoreProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any non-empty payload, such as the "select" or "unselect" strings sent on click, only
        // redraws the background, and the payload's content is never read. An empty payload list
        // falls through to the full bind.
        if (payloads.isNotEmpty()) {
            applySelectionUI(holder, position == selectedPosition, true)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: StoreProductViewHolder, position: Int) {
        val product = storeProducts[position]
        val isSelected = position == selectedPosition
        Log.v("DEBUG", "Binding position: $position | total: ${storeProducts.size}")

        applySelectionUI(holder, isSelected, false)

        // The lambda captures this bind's position and product, so a click compares that bound
        // position, not the holder's current adapter position.
        holder.mainItem.setOnClickListener {
            val previousPosition = selectedPosition
            // Clicking the card that is already selected does nothing and does not fire
            // onItemSelected again.
            if (position != previousPosition) {
                selectedPosition = position
                // Both rows get a payload, so they rebind through the payload overload and change
                // only their backgrounds, not their text.
                notifyItemChanged(previousPosition, "unselect")
                notifyItemChanged(selectedPosition, "select")
                onItemSelected?.invoke(product)
            }
        }

        // Coach or gym labels set feature1; any other label shows the layout's original text.
        if (product.label == context.resources.getString(R.string.share_results_coach)) {
            holder.feature1.text = context.resources.getString(R.string.coach_feature1)
        } else if (product.label.contains("GYM", ignoreCase = true)) {
            holder.feature1.text = context.resources.getString(R.string.gym_pro_feature1)
        } else {
            holder.feature1.text = holder.defaultFeature1Text
        }

        holder.feature2.text = context.resources.getString(R.string.pro_feature2)
        holder.feature3.text = context.resources.getString(R.string.pro_feature3)

        // Check the condition for title and subtitle
        holder.valTitle.text = product.label
        // The subtitle shows the item's subtitle only when forceProResponse is exactly "1" and the
        // item has no discounted price. Otherwise it shows the title; for example, forcePro "1"
        // with price_discounted "4.99" shows the title.
        holder.valSubtitle.text = if (forceProResponse.isNullOrEmpty() || forceProResponse != "1") {
            product.title
        } else {
            if (product.price_discounted.isNullOrEmpty()) {
                product.subtitle
            } else {
                product.title
            }
        }

        // A null or blank currency_symbol falls back to whatever
        // CurrencySymbolUtils.setPriceSymbolFormat returns for the item's currency.
        var currency_symbol = (if (product.currency_symbol.isNullOrBlank()) null else product.currency_symbol)
            ?: CurrencySymbolUtils.setPriceSymbolFormat(product.currency)

        // ol_subtitle is used when it has non-blank text; otherwise the fixed text "per month" is
        // shown.
        if (product.ol_subtitle?.isNotBlank() == true) {
            holder.valPeriod.text = product.ol_subtitle
        } else {
            holder.valPeriod.text = "per month"
        }

        // Check if a discounted price is available and set the UI accordingly
        if (!product.price_discounted.isNullOrEmpty()) {
            // Check for discount duration
            if (!product.subtitle.isNullOrEmpty() && allowPromoCode != true) {
                holder.discountDuration.text = product.subtitle
                holder.layDiscountDuration.visibility = View.VISIBLE
            } else {
                // Reached when the subtitle is empty or allowPromoCode is true. A null
                // allowPromoCode counts as not true, so the band above still shows.
                holder.layDiscountDuration.visibility = View.GONE
            }

            holder.valDiscountedPrice.visibility = View.VISIBLE
            // With a discount, valDiscountedPrice shows the full price struck through and valPrice
            // shows the discounted price. For example, symbol "$", price 9.99 and price_discounted
            // 4.99 give a crossed-out "$9.99" beside "$4.99".
            val originalPrice = currency_symbol + "${product.price}"
            val strikethroughSpan = SpannableString(originalPrice).apply {
                // The span covers the whole string. EXCLUSIVE_EXCLUSIVE means text inserted later
                // at either edge is not struck through.
                setSpan(StrikethroughSpan(), 0, originalPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.valDiscountedPrice.text = strikethroughSpan
            holder.valPrice.text = "${currency_symbol}${product.price_discounted}"
        } else {
            // Both branches set every visibility because holders are recycled. A row bound without
            // a discount must hide the views that a discounted row made visible.
            holder.valDiscountedPrice.visibility = View.GONE
            holder.valPrice.text = "${currency_symbol}${product.price}"
            holder.layDiscountDuration.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return storeProducts.size
    }

    /**
     * The flags are stored before rebinding so the next binds use them. The list is cleared and
     * refilled in place, which changes the same MutableList that was passed to the constructor.
     */
    fun updateData(newList: List<IndividualStoreProductResponse.Item>, forcePro: String?, allowPromoCode: Boolean?) {
        this.forceProResponse = forcePro
        this.allowPromoCode = allowPromoCode

        storeProducts.clear()
        storeProducts.addAll(newList)
        selectedPosition = 0
        // Rebinds every row without payloads, so all cards go through the full bind and pick up
        // selection 0.
        notifyDataSetChanged()

        // Reports the first item to match selectedPosition 0; an empty list reports nothing.
        if (storeProducts.isNotEmpty()) {
            onItemSelected?.invoke(storeProducts[0])
        }
    }

    private fun applySelectionUI(holder: StoreProductViewHolder, isSelected: Boolean, animate: Boolean) {
        // Cancels any running property animation on the card before its background is swapped.
        holder.mainItem.animate().cancel() // stop any ongoing animation

        if (isSelected) {
            holder.mainItem.setBackgroundResource(R.drawable.rounded_corner_pro_paywall_product_selected)
        } else {
            holder.mainItem.setBackgroundResource(R.drawable.rounded_corner_pro_paywall_product_default)
        }
    }
}
