/*
 * Last welcome page. It inflates its layout, loads its banner with Picasso and forwards
 * next-button clicks through a callback named onClickNextStep2. The host dialog dismisses itself
 * from that callback. The listener is a plain field that is not saved with the fragment, so after
 * recreation the button does nothing until the host sets it again.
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

public class WelcomeProStep3Fragment extends Fragment {

    private NextButtonClickListener nextButtonClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_pro_three, container, false);
        ImageView imageData = view.findViewById(R.id.imageData);
        // The load is asynchronous; the fragment returns its view before the image is shown.
        Picasso.get().load("https://assets.example/welcomepropage/welcomepropage3@2x.png").into(imageData);
        // initialize the button
        Button button = view.findViewById(R.id.btnNextBanner);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing listener makes the click a no-op.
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
     * Only one listener is held; a later call replaces it.
     */
    public void setNextButtonClickListener(NextButtonClickListener nextButtonClickListener) {
        this.nextButtonClickListener = nextButtonClickListener;
    }

    /**
     * Declared separately from step 2's interface even though the method name matches, so the two
     * are not interchangeable.
     */
    public interface NextButtonClickListener{
        void onClickNextStep2();
    }
}
