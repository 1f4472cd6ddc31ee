/*
 * First welcome page. It inflates its layout, loads a remote banner into imageData with Picasso
 * and passes next-button clicks to a listener set by its host. The host dialog moves the pager to
 * page 1 from that callback. The listener is a plain field that is not saved with the fragment, so
 * after recreation clicks do nothing until the host sets it again.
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

public class WelcomeProStep1Fragment extends Fragment {

    private NextButtonClickListener nextButtonClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_pro_one, container, false);
        ImageView imageData = view.findViewById(R.id.imageData);
        // initialize the button
        Button button = view.findViewById(R.id.btnNextBanner);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the click is ignored rather than throwing.
                if(nextButtonClickListener != null){
                    nextButtonClickListener.onClickNextStep1();
                }
            }
        });

        // The load is asynchronous; the view is returned before the image arrives, and the
        // ImageView stays empty until then.
        Picasso.get().load("https://assets.example/welcomepropage/welcomepropage1@2x.png").into(imageData);
        return view;
    }

    public NextButtonClickListener getNextButtonClickListener() {
        return nextButtonClickListener;
    }

    /**
     * Holds only one listener; a later call replaces the earlier one.
     */
    public void setNextButtonClickListener(NextButtonClickListener nextButtonClickListener) {
        this.nextButtonClickListener = nextButtonClickListener;
    }

    /**
     * Implemented by the host dialog to advance the pager.
     */
    public interface NextButtonClickListener{
        void onClickNextStep1();
    }
}
