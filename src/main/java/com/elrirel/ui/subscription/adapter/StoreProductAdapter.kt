/*
 * Shows store subscription products as selectable cards, with one card highlighted at a time. A
 * full bind fills in each card's payment-method label, prices or free-trial text, and best-value
 * badge, then draws its selection state through applySelectionUI. selectedPosition holds the
 * highlighted row and starts at 0. A tap moves the selection, notifies the old and new rows with
 * payloads so that only their selection visuals re-run with animation, and then reports the
 * product through onItemSelected. updateData swaps in a new list, selects the first row again and
 * reports that row's product.
 */
package com.elrirel.ui.subscription.adapter

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.elrirel.R
import com.elrirel.model.response.payment.IndividualStoreProductResponse
import com.elrirel.util.CurrencySymbolUtils

class StoreProductAdapter(
    private val context: Context,
    private val storeProducts: MutableList<IndividualStoreProductResponse.Item>
) : RecyclerView.Adapter<StoreProductAdapter.StoreProductViewHolder>() {

    /**
     * Receives the tapped product after the selection moves, and the first product whenever
     * updateData loads a non-empty list; while it is null, nothing is reported.
     */
    var onItemSelected: ((IndividualStoreProductResponse.Item) -> Unit)? = null

    /**
     * Index of the highlighted row; it starts at 0, so the first card is selected before any tap,
     * and updateData resets it to 0.
     */
    private var selectedPosition = 0

    /**
     * Elevation values handed to ViewCompat.setElevation for selected and unselected cards.
     */
    private val ELEVATION_SELECTED = 18f
    private var ELEVATION_IDLE = 0f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreProductViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_store_product, parent, false)
        return StoreProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreProductViewHolder, position: Int) {
        val product = storeProducts[position]
        val isSelected = position == selectedPosition

        Log.v("DEBUG", "Binding position: $position | total: ${storeProducts.size}")

        // Set initial visual state (no animation on bind)
        applySelectionUI(holder, isSelected, animate = false)

        // Click handling
        holder.mainItem.setOnClickListener {
            val oldPos = selectedPosition
            // Tapping the card that is already selected does nothing, so the animation does not
            // replay and the callback does not fire again.
            if (position == oldPos) return@setOnClickListener

            selectedPosition = position

            // Passing a payload makes RecyclerView call the three-argument onBindViewHolder for
            // both rows, which only updates the selection look instead of rebinding all text.
            notifyItemChanged(oldPos, PAYLOAD_UNSELECT)
            notifyItemChanged(selectedPosition, PAYLOAD_SELECT)
            onItemSelected?.invoke(product)
        }

        // Fall back to a symbol derived from the currency code when none is given
        val currencySymbol = product.currency_symbol?.takeIf { it.isNotBlank() }
            ?: CurrencySymbolUtils.setPriceSymbolFormat(product.currency)
        // Any other paymentMethod, including null, leaves the label empty.
        holder.productMethodText.text = when (product.paymentMethod) {
            "Android marketplace" -> context.getString(R.string.subscribe_in_app)
            "Stripe" -> context.getString(R.string.subscribe_on_the_web)
            else -> ""
        }
        // A non-empty discounted price picks the discount layout: with price "9.99",
        // price_discounted "4.99" and symbol "$", the card shows "$9.99" struck through and
        // "$4.99".
        if (product.price_discounted.isNullOrEmpty().not()) {
            holder.freeTrialLayout.visibility = View.GONE
            holder.discountPriceLayout.visibility = View.VISIBLE
            holder.labelText.visibility = View.VISIBLE
            holder.subTitleText.visibility = View.VISIBLE
            holder.labelText.text = product.label
            holder.subTitleText.text = product.subtitle
            holder.bottomText.text = product.bottomtitle
            val string = "$currencySymbol${product.price}"
            val spannableString = SpannableString(string)
            // The strikethrough covers the whole string, currency symbol included.
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.discountPriceText.text = "$currencySymbol${product.price_discounted}"
            holder.priceText.text = spannableString
        } else {
            // In the free-trial layout the subtitle is shown as the follow-up price; when
            // buttontext contains "Resubscribe" in any letter case, the "then" prefix is left off.
            holder.bottomText.text = (if (product.buttontext?.contains("Resubscribe", ignoreCase = true) == true
            ) "$currencySymbol${product.subtitle}"
            else "${context.getString(R.string.then)} $currencySymbol${product.subtitle}")
            val input = product.buttontext.orEmpty()
            // For buttontext "Start 7-Day Free Trial", daysText becomes "7-Day" and freeTrialText
            // becomes " Free Trial"; a part with no match becomes empty, and "-Day" must match
            // case exactly.
            val daysRegex = Regex("""\d+-Day""")
            val daysMatch = daysRegex.find(input)?.value.orEmpty()
            val freeTrialRegex = Regex("""Free Trial""", RegexOption.IGNORE_CASE)
            val freeTrialMatch = freeTrialRegex.find(input)?.value.orEmpty()
            holder.daysText.text = daysMatch
            holder.freeTrialText.text = " $freeTrialMatch"
            holder.freeTrialLayout.visibility = View.VISIBLE
            holder.discountPriceLayout.visibility = View.GONE
            holder.labelText.visibility = View.GONE
            holder.subTitleText.visibility = View.GONE
        }
        holder.badgeBestValue.visibility = if (product.is_best_value) View.VISIBLE else View.GONE

        // Blur only for Android S+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Sets a blur of radius 80 on both axes for itemVariant; on versions below S the view
            // gets no render effect.
            holder.itemVariant.setRenderEffect(
                RenderEffect.createBlurEffect(80f, 80f, Shader.TileMode.CLAMP)
            )
        }
    }

    override fun onBindViewHolder(
        holder: StoreProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any non-empty payload takes the animated path, and the payload values are never read;
        // selection is recomputed from selectedPosition.
        if (payloads.isNotEmpty()) {
            val selected = (position == selectedPosition)
            applySelectionUI(holder, selected, animate = true)
            return
        }
        // Empty payloads fall through to the full two-argument bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = storeProducts.size

    fun updateData(newList: List<IndividualStoreProductResponse.Item>) {
        // storeProducts is the list passed to the constructor, so clearing and refilling it
        // changes the caller's list object too.
        storeProducts.clear()
        storeProducts.addAll(newList)
        selectedPosition = 0
        notifyDataSetChanged()
        if (storeProducts.isNotEmpty()) {
            // Notify the first one as selected
            val product = storeProducts[0]
            // Reports the new first item even if the same list is loaded again.
            onItemSelected?.invoke(product)
        }
    }

    // -------- visual helpers --------
    private fun applySelectionUI(
        holder: StoreProductViewHolder,
        selected: Boolean,
        animate: Boolean
    ) {
        // Cancel any running animations to avoid overlapping states
        holder.mainItem.animate().cancel()
        holder.itemVariant.animate().cancel()

        // A selected card gets the selected background, raised elevation and a 3% scale-up; the
        // scale is animated for payload binds and set directly on full binds.
        if (selected) {
            holder.mainItem.setBackgroundResource(R.drawable.product_item_selected_bg)
            ViewCompat.setElevation(holder.mainItem, ELEVATION_SELECTED)
            if (animate) {
                holder.mainItem.animate()
                    .scaleX(1.03f).scaleY(1.03f)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            } else {
                holder.mainItem.scaleX = 1.03f
                holder.mainItem.scaleY = 1.03f
            }

            // show variant view with animation
            holder.itemVariant.visibility = View.VISIBLE
            // The variant always restarts from transparent and 2% larger before fading in over 300
            // ms, so the fade also plays on full binds of the selected row.
            holder.itemVariant.alpha = 0f
            holder.itemVariant.scaleX = 1.02f
            holder.itemVariant.scaleY = 1.02f
            holder.itemVariant.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            // The unselected state is applied at once, resetting scale, elevation and the variant
            // view, so a recycled holder loses any earlier selected look.
            holder.mainItem.setBackgroundResource(R.drawable.product_item_not_selected_bg)
            ViewCompat.setElevation(holder.mainItem, ELEVATION_IDLE)
            holder.mainItem.scaleX = 1f
            holder.mainItem.scaleY = 1f

            holder.itemVariant.visibility = View.GONE
            holder.itemVariant.alpha = 0f
            holder.itemVariant.scaleX = 1f
            holder.itemVariant.scaleY = 1f
        }
    }

    /**
     * Looks up each child view once per holder, so binds only assign values.
     */
    inner class StoreProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainItem: ConstraintLayout = itemView.findViewById(R.id.mainItem)
        val itemVariant: View = itemView.findViewById(R.id.itemVariant)
        val badgeBestValue: ImageView = itemView.findViewById(R.id.badgeBestValue)
        val productMethodText: TextView = itemView.findViewById(R.id.productMethodText)
        val daysText: TextView = itemView.findViewById(R.id.daysText)
        val freeTrialText: TextView = itemView.findViewById(R.id.freeTrialText)
        val bottomText: TextView = itemView.findViewById(R.id.bottomText)
        val subTitleText: TextView = itemView.findViewById(R.id.subTitleText)
        val labelText: TextView = itemView.findViewById(R.id.labelText)
        val discountPriceText: TextView = itemView.findViewById(R.id.discountPriceText)
        val priceText: TextView = itemView.findViewById(R.id.priceText)
        val freeTrialLayout: LinearLayout = itemView.findViewById(R.id.freeTrialLayout)
        val discountPriceLayout: LinearLayout = itemView.findViewById(R.id.discountPriceLayout)
    }

    /**
     * The payload strings only need to make the payload list non-empty; onBindViewHolder does not
     * tell them apart.
     */
    companion object {
        private const val PAYLOAD_SELECT = "select"
        private const val PAYLOAD_UNSELECT = "unselect"
    }
}
