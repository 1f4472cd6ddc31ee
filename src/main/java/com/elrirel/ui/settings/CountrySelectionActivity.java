/*
 * Shows every country name in a list and returns a choice to the caller as the "country" result
 * extra. The current pick is read from the static selectedCountry, which this class only reads and
 * resets. Done returns that pick, or the country passed in when the pick is empty. Cancel finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.elrirel.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.ui.settings.adapter.CountrySelectionAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This class shows all countries to choose from.
 */
public class CountrySelectionActivity extends AppCompatActivity  {

    /**
     * Static, so its value is shared by all instances and outlives this activity; only Done resets
     * it to empty, after reading it.
     */
    public static String selectedCountry = "";
    private String alreadySelectedCountry = "";
	
	private RecyclerView country_list;
	private TextView btn_cancel, btn_done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.country_selection_activity);

		country_list = findViewById(R.id.country_list);
		country_list.setLayoutManager(new LinearLayoutManager(this));

		btn_done = findViewById(R.id.btn_done);
		btn_cancel = findViewById(R.id.btn_cancel);

		// Null when the caller passes no "country" extra; in that case Done with no pick returns a
		// null extra.
		alreadySelectedCountry = getIntent().getStringExtra("country");

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("REQUEST_COUNTRY", "REQUEST_COUNTRY SAME == "+selectedCountry);

                Intent intent = new Intent();
                // For example, if the caller passed "France" and nothing was picked, "France" is
                // returned; if "Spain" was picked, "Spain" is returned.
                intent.putExtra("country", selectedCountry.isEmpty() ? alreadySelectedCountry : selectedCountry);
                setResult(RESULT_OK, intent);

                selectedCountry = "";
                CountrySelectionActivity.this.finish();
            }
        });

        ArrayList<String> items = new ArrayList<>();

        // The list follows the order of the ISO codes, not the names. getDisplayCountry() with no
        // argument names each country in the device's default display language; "en" only sets the
        // language part of the Locale.
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("en", code);
            String countryName = locale.getDisplayCountry();
            locale.getISO3Country();
            
            items.add(countryName);
        }

        // The adapter receives display names, not codes, so the value returned in the result is a
        // display name.
        final CountrySelectionAdapter adapter = new CountrySelectionAdapter(this, items);
        country_list.setAdapter(adapter);
    }


}
