/*
 * Screen that lets the user pick the service base URL and stores it in the shared static
 * Constants.API_URL. onResume reflects the current URL onto the two radio groups. Each check
 * change goes through onCheckedChanged, which rewrites the dev and prod button labels for the
 * chosen protocol and shows or hides the custom field. onSave copies the chosen label or the typed
 * text into Constants.API_URL, posts an EndpointChangedEvent on the default EventBus and closes.
 */
package com.elrirel.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.service.event.EndpointChangedEvent;
import com.elrirel.util.Constants;

import org.greenrobot.eventbus.EventBus;

public class EndpointActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.protocol)
    RadioGroup protocol;

    @BindView(R.id.url)
    RadioGroup url;

    @BindView(R.id.http)
    RadioButton httpButton;

    @BindView(R.id.https)
    RadioButton httpsButton;

    @BindView(R.id.dev)
    RadioButton devButton;

    @BindView(R.id.prod)
    RadioButton prodButton;

    @BindView(R.id.other)
    RadioButton otherButton;

    @BindView(R.id.custom)
    EditText customURL;

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_endpoint);
        ButterKnife.bind(this);
        // Both groups share one listener, and onCheckedChanged tells them apart only by the
        // checked button id.
        protocol.setOnCheckedChangeListener(this);
        url.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String apiUrl = Constants.API_URL;
        if (apiUrl.contains("https")) {
            httpsButton.setChecked(true);
        } else {
            httpButton.setChecked(true);
        }
        if (apiUrl.contains("dev.service.example")) {
            devButton.setChecked(true);
        } else if (apiUrl.contains("www.service.example")) {
            prodButton.setChecked(true);
        } else {
            // A host that matches neither known name falls back to the custom field, prefilled
            // with the whole current URL.
            otherButton.setChecked(true);
            customURL.setText(apiUrl);
        }
    }

    @OnClick(R.id.button_two)
    public void onSave() {
        // The saved URL is the button's current label, so it carries whatever scheme the protocol
        // group last set; custom text is taken exactly as typed.
        if (devButton.isChecked()) {
            Constants.API_URL = (String) devButton.getText();
        } else if (prodButton.isChecked()) {
            Constants.API_URL = (String) prodButton.getText();
        } else { // other
            Constants.API_URL = customURL.getText().toString();
        }
        Toast.makeText(this, "Service Endpoint: " + Constants.API_URL, Toast.LENGTH_LONG).show();
        EventBus.getDefault().post(new EndpointChangedEvent());
        finish();
    }

    @OnClick(R.id.button_one)
    public void onCancel() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.http: {
                devButton.setText("http://dev.service.example");
                prodButton.setText("http://www.service.example");
                break;
            }
            case R.id.https: {
                devButton.setText("https://dev.service.example");
                prodButton.setText("https://www.service.example");
                break;
            }
            case R.id.dev:
            case R.id.prod: {
                customURL.setVisibility(View.GONE);
                protocol.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.other: {
                customURL.setVisibility(View.VISIBLE);
                protocol.setVisibility(View.GONE);
                break;
            }
        }
    }
}
