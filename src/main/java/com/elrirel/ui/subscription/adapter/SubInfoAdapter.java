/*
 * Shows a list of plain text lines as RecyclerView rows, one row per string in the list passed in.
 * Each row inflates the subscription info layout, gets its text view through ButterKnife, and on
 * bind sets the text and, when it resolves, the shared text colour. The list is read by position
 * on every bind and by size for the count.
 */
package com.elrirel.ui.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.ui.subscription.ProPremiumActivity;

import java.util.ArrayList;

/**
 * Subscription store information list data adapter view implementation
 */
public class SubInfoAdapter extends RecyclerView.Adapter<SubInfoAdapter.SubInfoViewHolder> {
  private ArrayList<String> data;
  private Context context;
  /**
   * Colour string shared by every row; it is resolved through ProPremiumActivity.getColor on each
   * bind, not once here.
   */
  private String textColour;

  public SubInfoAdapter(Context context, ArrayList<String> data, String textColour) {
    this.data = data;
    this.context = context;
    this.textColour = textColour;
  }

  @Override
  public SubInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself; parent is passed only so
    // the layout params are resolved.
    return new SubInfoViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_subscription_info, parent, false)
    );
  }

  @Override
  public void onBindViewHolder(@NonNull SubInfoViewHolder holder, int position) {
    holder.bindItem(data.get(position));
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public class SubInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.answer_text)
    TextView answerText;

    public SubInfoViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills answerText from itemView; it must run before bindItem, which uses the field.
      ButterKnife.bind(this, itemView);
    }

    public void bindItem(String text) {
      int resolvedTextColor = ProPremiumActivity.getColor(textColour);
      // A -1 result is treated as no usable colour, so the text keeps whatever colour the view
      // already has.
      if (resolvedTextColor != -1) {
        answerText.setTextColor(resolvedTextColor);
      }
      answerText.setText(text);
    }
  }
}
