/*
 * Shows a list of strings in a RecyclerView, one text row each, and turns a tap on a row's text
 * into an activity result. The hosting activity comes from the context passed to the constructor.
 * The tapped string is returned under "country" or "gender", depending on which of the two
 * selection activity types that context is, and the activity then finishes. In any other context a
 * tap does nothing.
 */
package com.elrirel.ui.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.ui.settings.CountrySelectionActivity;
import com.elrirel.ui.settings.GenderSelectionActivity;

import java.util.List;

public class CountrySelectionAdapter extends RecyclerView.Adapter<CountrySelectionAdapter.CountrySelectionViewHolder> {

    /**
     * Held by reference, not copied: each bind and count reads this list, so changes to it show up
     * after a notify call.
     */
    private List<String> countryList;
    private String selectedCountry;
    private int selectedPosition = -1;
    /**
     * Checked on every tap. It must be one of the two selection activities for a tap to return a
     * result.
     */
    private Context context;

    public CountrySelectionAdapter(Context context, List<String> countryList) {
        this.context = context;
        this.countryList = countryList;
    }

    @NonNull
    @Override
    public CountrySelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_selection_item, parent, false);
        return new CountrySelectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CountrySelectionViewHolder holder, int position) {

        holder.mytext.setText(countryList.get(position));

        // Each bind sets a fresh listener, replacing the old one, so a recycled row never fires
        // the click of the row it showed before.
        holder.mytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof CountrySelectionActivity) {
                    Intent intent = new Intent();
                    // The result intent carries the tapped string. Finishing right after setResult
                    // delivers it to whichever screen started this activity for a result.
                    intent.putExtra("country", countryList.get(position));
                    ((CountrySelectionActivity) context).setResult(Activity.RESULT_OK, intent);
                    ((CountrySelectionActivity) context).finish();

                } else if (context instanceof GenderSelectionActivity) {

                    Intent intent = new Intent();
                    // The same string list serves gender choices. Only the extra key differs, so
                    // the caller must read "gender" here.
                    intent.putExtra("gender", countryList.get(position));
                    ((GenderSelectionActivity) context).setResult(Activity.RESULT_OK, intent);
                    ((GenderSelectionActivity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    /**
     * Stores the value and redraws every row. notifyDataSetChanged rebinds all visible rows rather
     * than a single item.
     */
    public void setList(String country) {
        this.selectedCountry = country;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated row, so later binds reuse them without calling
     * findViewById again.
     */
    public class CountrySelectionViewHolder extends RecyclerView.ViewHolder {

        private AppCompatCheckBox checkbox;
        private TextView mytext;

        public CountrySelectionViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            mytext = itemView.findViewById(R.id.mytext);
        }
    }

}
