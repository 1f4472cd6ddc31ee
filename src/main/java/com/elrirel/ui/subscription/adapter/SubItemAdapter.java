/*
 * Lists purchasable subscription items as selectable cards and reports which one the user taps.
 * Each bind fills a row from one item: price text (with a struck-through original price when a
 * discount is set), period text split from the title, optional colours, and checked or unchecked
 * styling. A tap stores that row's position in selectedIndex, the adapter-wide selection state,
 * calls the listener with the item and rebinds every row. The resulting redraw moves the checked
 * styling to the new row. setPrizeDisplay formats amounts in the item's currency for the device
 * locale.
 */
package com.elrirel.ui.subscription.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.response.payment.SubScriptionItem;
import com.elrirel.ui.subscription.ProPremiumActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.SubItemViewHolder> {

    private Context context;
    private ArrayList<SubScriptionItem> subScriptionItemArrayList;
    /**
     * Position of the chosen row; -1 means nothing is chosen, so every row draws unselected until
     * the first tap.
     */
    private int selectedIndex = -1;
    /**
     * May be null; the click handler checks for that before calling it.
     */
    private OnItemSelected onItemSelectedListenre;

    public SubItemAdapter(Context context, ArrayList<SubScriptionItem> subScriptionItemArrayList, OnItemSelected onItemSelectedListenre) {
        this.context = context;
        this.subScriptionItemArrayList = subScriptionItemArrayList;
        this.onItemSelectedListenre = onItemSelectedListenre;
    }

    @NonNull
    @Override
    public SubItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_pro_purchase_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubItemViewHolder holder, int position) {
        // The position is passed along so the row can compare itself with selectedIndex and record
        // it on tap.
        holder.bindData(subScriptionItemArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return subScriptionItemArrayList.size();
    }

    public class SubItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so the click handler reports the item currently bound, not the one
         * from an earlier bind.
         */
        SubScriptionItem mSubScriptionItem;
        int mainIndex;
        @BindView(R.id.titlePrize)
        TextView titlePrize;
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.subTextTitle)
        TextView subTextTitle;
        @BindView(R.id.itemMainSelectionArea)
        LinearLayoutCompat itemMainSelectionArea;
        @BindView(R.id.itemCardView)
        CardView itemCardView;
        @BindView(R.id.itemSelectionCheck)
        ImageView itemSelectionCheck;

        @BindView(R.id.titlePrizeScratched)
        TextView titlePrizeScratched;

        public SubItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(SubScriptionItem subScriptionItem, final int mainIndex) {
            this.mainIndex = mainIndex;
            this.mSubScriptionItem = subScriptionItem;

            // A positive discounted price shows the original price struck through; otherwise that
            // view is hidden.
            if (subScriptionItem.getPrice_discounted() > 0) {
                titlePrizeScratched.setVisibility(View.VISIBLE);
                titlePrizeScratched.setPaintFlags(titlePrizeScratched.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                titlePrizeScratched.setVisibility(View.GONE);
            }

            // Symbol used when the title supplies the number; an empty currency keeps "$", and a
            // non-empty code that Currency does not know makes getInstance throw.
            String currencyCode = "$";
            if (!TextUtils.isEmpty(subScriptionItem.getCurrency())) {
                currencyCode = Currency.getInstance(subScriptionItem.getCurrency()).getSymbol();
            }
            if (!TextUtils.isEmpty(subScriptionItem.getTitle())) {
                String title = subScriptionItem.getTitle();


                // Title is expected as amount/period, e.g. "9.99/year" splits into "9.99" and
                // "year".
                String[] split = title.split("/");

                // With a discount, the discounted amount is the main price and getPrice() feeds
                // the struck-through one.
                if (subScriptionItem.getPrice_discounted() > 0) {
                    titlePrize.setText(setPrizeDisplay(subScriptionItem.getCurrency(), BigDecimal.valueOf(subScriptionItem.getPrice_discounted())));
                    titlePrizeScratched.setText(setPrizeDisplay(subScriptionItem.getCurrency(), new BigDecimal(subScriptionItem.getPrice())));

                    if (!TextUtils.isEmpty(title)) {
                        // Here the whole title, not its split parts, follows the slash.
                        titleText.setText("/" + title);
                    }
                } else {

                    // With an empty currency and empty getPrice(), "9.99/year" shows "$9.99" and
                    // "/year"; a non-empty getPrice() replaces the amount taken from the title.
                    if (split.length == 2) {
                        if (!TextUtils.isEmpty(subScriptionItem.getPrice())) {
                            titlePrize.setText(setPrizeDisplay(subScriptionItem.getCurrency(), new BigDecimal(subScriptionItem.getPrice())));
                        } else {
                            titlePrize.setText(currencyCode + split[0].trim());
                        }
                        titleText.setText("/" + split[1]);
                    } else {
                        // No single slash: the untrimmed first segment (the whole title when there
                        // is none) gets the symbol, and titleText is not set.
                        titlePrize.setText(currencyCode + split[0]);
                    }
                }
            }


            // As elsewhere, -1 from getColor means no colour is applied and the layout default
            // stays.
            int backgroundColor = ProPremiumActivity.getColor(subScriptionItem.getBackground_color());
            if (backgroundColor != -1) {
                itemCardView.setCardBackgroundColor(backgroundColor);
            }

            int titleColor = ProPremiumActivity.getColor(subScriptionItem.getTitle_color());
            if (titleColor != -1) {
                titlePrize.setTextColor(titleColor);
                titleText.setTextColor(titleColor);
            }

            // Selection styling is recomputed on every bind, so a recycled holder never keeps
            // another row's checked state.
            if (mainIndex == selectedIndex) {
                itemMainSelectionArea.setBackgroundResource(R.drawable.ic_bg_subitem_container_selected);
                itemSelectionCheck.setImageResource(R.drawable.ic_subitem_checked);
            } else {
                itemMainSelectionArea.setBackgroundResource(R.drawable.ic_bg_subitem_nonselected);
                itemSelectionCheck.setImageResource(R.drawable.ic_subitem_unchecked);
            }

            // The listener is replaced on each bind; it captures the mainIndex parameter, the
            // position of this bind.
            itemMainSelectionArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = mainIndex;
                    if (onItemSelectedListenre != null) {
                        onItemSelectedListenre.onItemSelected(mSubScriptionItem);
                    }
                    // A full rebind is what clears the previously checked row, since only
                    // selectedIndex changed.
                    notifyDataSetChanged();
                }
            });

            int subTitleColor = ProPremiumActivity.getColor(subScriptionItem.getSubtitle_color());
            if (subTitleColor != -1) {
                subTextTitle.setTextColor(subTitleColor);
            }

            subTextTitle.setText(subScriptionItem.getSubtitle());

        }


    }

    /**
     * Formats the price in the given currency (USD when empty); outside the US a bare "$"
     * symbol is disambiguated with the country code or "USD".
     */
    public static String setPrizeDisplay(String currency, BigDecimal price) {
        if (TextUtils.isEmpty(currency)) {
            currency = "USD";
        }
        // The format follows the device's default locale; only the currency and fraction digits
        // are overridden below.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // Caps the amount at two decimals, e.g. 4.999 is rounded by the formatter rather than
        // shown with three places.
        numberFormat.setMaximumFractionDigits(2);

        // An unknown code throws IllegalArgumentException here.
        numberFormat.setCurrency(Currency.getInstance(currency));

        String price_display = numberFormat.format(price);

        // Outside the US a non-USD price that still formats with a leading "$" gets the country
        // code in front, e.g. country "CA" and "$4.99" give "CA$4.99".
        if (!Locale.getDefault().getCountry().equalsIgnoreCase("US") && !currency.equalsIgnoreCase("usd") && price_display.startsWith("$")) {
            return Locale.getDefault().getCountry().toString().toUpperCase() + price_display;
        } else if (!Locale.getDefault().getCountry().equalsIgnoreCase("US") && currency.equalsIgnoreCase("usd") && price_display.startsWith("$")) {
            return price_display.replace("$", "USD");
        }

        return price_display;
    }

    /**
     * Called once per tap, before the list redraws, with the item behind the tapped row.
     */
    public interface OnItemSelected {
        public void onItemSelected(SubScriptionItem subScriptionItem);
    }
}
