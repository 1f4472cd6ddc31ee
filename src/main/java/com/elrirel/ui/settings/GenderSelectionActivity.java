/*
 * Offers a two-row list, Male then Female, through the country-selection adapter, and returns a
 * result to the caller. Done sends the static selectedCountry value under the "gender" extra with
 * RESULT_OK and then clears it. Cancel finishes without calling setResult, so the caller sees
 * RESULT_CANCELED.
 */
package com.elrirel.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.ui.settings.adapter.CountrySelectionAdapter;

import java.util.ArrayList;

/**
 * Lets the user pick a gender from a fixed list and returns it under the "gender" extra, reusing
 * the country list layout and adapter.
 */
public class GenderSelectionActivity extends AppCompatActivity {
    private RecyclerView country_list;
    private TextView btn_done;
    private TextView btn_cancel;
    /**
     * Public and static, so one value is shared by every instance and survives after this activity
     * finishes. Nothing in this class assigns it a choice, so Done returns whatever it holds, ""
     * by default.
     */
    public static String selectedCountry = "";
    private String alreadySelectedCountry = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_selection_activity);

        country_list = findViewById(R.id.country_list);
        country_list.setLayoutManager(new LinearLayoutManager(this));

        btn_done = findViewById(R.id.btn_done);
        btn_cancel = findViewById(R.id.btn_cancel);
        // getStringExtra returns null when the caller sent no "country" extra.
        alreadySelectedCountry = getIntent().getStringExtra("country");
        btn_cancel.setOnClickListener(v -> {
            finish();
        });
        btn_done.setOnClickListener(v -> {
            Log.v("REQUEST_COUNTRY", "REQUEST_COUNTRY SAME == "+selectedCountry);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("gender",selectedCountry);
            setResult(Activity.RESULT_OK,returnIntent);
            // Cleared after it has been put into the result, so the next opening starts from an
            // empty choice.
            selectedCountry = "";
            finish();
        });
        // The insertion order sets the row order shown by the adapter.
        ArrayList<String> countryList = new ArrayList<>();
        countryList.add("Male");
        countryList.add("Female");
        CountrySelectionAdapter adapter = new CountrySelectionAdapter(this, countryList);
        country_list.setAdapter(adapter);
    }
}
