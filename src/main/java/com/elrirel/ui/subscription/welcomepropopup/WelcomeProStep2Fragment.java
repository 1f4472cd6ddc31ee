/*
 * Second welcome page. It inflates its layout, loads its banner with Picasso and forwards
 * next-button clicks to the host's listener through onClickNextStep2. The host dialog responds by
 * moving the pager to position 2. The listener is a plain field that is not saved with the
 * fragment, so after recreation the button does nothing until the host sets the listener again.
 */
package com.elrirel.ui.subscription.welcomepropopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrirel.R;
import com.squareup.picasso.Picasso;

public class WelcomeProStep2Fragment extends Fragment {

    private NextButtonClickListener nextButtonClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_pro_two, container, false);
        ImageView imageData = view.findViewById(R.id.imageData);
        // The image is requested before the button is wired; Picasso loads it asynchronously, so
        // this order does not delay the click handling.
        Picasso.get().load("https://assets.example/welcomepropage/welcomepropage2@2x.png").into(imageData);
        // initialize the button
        Button button = view.findViewById(R.id.btnNextBanner);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the click does nothing.
                if(nextButtonClickListener != null){
                    nextButtonClickListener.onClickNextStep2();
                }
            }
        });
        return view;
    }

    public NextButtonClickListener getNextButtonClickListener() {
        return nextButtonClickListener;
    }

    /**
     * Setting a new listener replaces the previous one, since only one is kept.
     */
    public void setNextButtonClickListener(NextButtonClickListener nextButtonClickListener) {
        this.nextButtonClickListener = nextButtonClickListener;
    }

    /**
     * Separate from the step 1 interface, so the host needs a distinct implementation for each
     * page.
     */
    public interface NextButtonClickListener{
        void onClickNextStep2();
    }
}
