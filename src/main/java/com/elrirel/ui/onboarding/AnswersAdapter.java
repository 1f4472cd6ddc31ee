/*
 * Shows a question's answers as a RecyclerView list and tracks the ones the user picks in a shared
 * set. The answer type string picks one layout for all rows at construction; onBindViewHolder then
 * styles each row from the selection set and, where the layout has like and love icons, from each
 * Answer's like and love flags. Selection changes come from click listeners, either on the whole
 * row for sales questions or on the like and love icons. These listeners call back into the
 * hosting Context, which must implement Callback.
 */
package com.elrirel.ui.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.onboarding.Answer;
import com.elrirel.model.onboarding.Question;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder> {

    /**
     * Implemented by the hosting Context and invoked from click listeners after they update
     * selectedAnswers.
     */
    public interface Callback {
        void onAnswersChanged();
    };

    private final Callback callback;
    private final Question question;
    private final Context context;
    private final int layout;
    /**
     * Package-visible and returned as-is by getSelectedAnswers, so callers share and can modify
     * this set; membership relies on Answer's equals and hashCode.
     */
    HashSet<Answer> selectedAnswers = new HashSet<>();

    /**
     * Create a grid of answers.
     *
     * @param context Activity calling this adapter
     * @param question Question containing the answers
     * @param hasTextOnlyAnswers Show text only buttons
     */
    public AnswersAdapter(final Context context, final Question question, final boolean hasTextOnlyAnswers) {
        // The Context itself is cast to Callback, so an adapter built with a Context that does not
        // implement it fails here rather than at the first click.
        if (!(context instanceof Callback)) {
            throw new IllegalArgumentException(context.getClass().getName() + " must implement "
                    + Callback.class.getName());
        }

        callback = (Callback) context;
        this.question = question;

        // Choose between text only buttons and image + text buttons
        if (question.answerType.equals("no_answer")) {
            layout = R.layout.grid_answer_no_ans_type;
        } else {
            // Checked in order: no_answer, then sales, then genre; any other type falls back to
            // the hasTextOnlyAnswers flag. answerType must be non-null or equals throws.
            if (question.answerType.equals("sales")) {
                layout = R.layout.grid_answer_text_only;
            } else if (question.answerType.equals("genre")) {
                layout = R.layout.grid_answer_genre;
            } else {
                layout = hasTextOnlyAnswers ? R.layout.grid_answer_text_only : R.layout.grid_answer_image_and_text;
            }

        }
        this.context = context;
    }


    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means layout params from the row XML are not resolved
        // against the RecyclerView.
        return new AnswerViewHolder(LayoutInflater.from(context).inflate(layout, null));
    }

    @Override
    public void onBindViewHolder(final AnswerViewHolder holder, final int position) {
        // The holder keeps the Answer and position so its row listener, created once per holder,
        // acts on whichever row it currently shows.
        holder.answer = getAnswers().get(position);
        holder.position = position;
        holder.answerText.setText(getAnswers().get(position).answer);

        // Selection is read from the set on each bind, so notifyItemChanged after a click redraws
        // the row in its new state.
        boolean isSelected = selectedAnswers.contains(holder.answer);
        // Each optional view is touched only if the chosen layout has it; the two Picasso branches
        // load the same image at different sizes.
        if (holder.image != null) {

            Picasso.get().load(Util.getImageUrl(getAnswers().get(position).image))
                    .resize(context.getResources().getDimensionPixelSize(R.dimen.ob_musicrow_item_featured_width),
                            context.getResources().getDimensionPixelSize(R.dimen.ob_musicrow_item_featured_width))
                    .placeholder(R.drawable.shimmer_gradient_background)
                    .into(holder.image);
        }

        // A flag value of 0 shows the unselected icon; any other value shows the selected one.
        if (holder.likeGenre !=null ) {
            if (getAnswers().get(position).isLike == 0) {
                holder.likeGenre.setImageResource(R.drawable.icon_like_unselected);

            } else {
                holder.likeGenre.setImageResource(R.drawable.icon_like_selected);
            }
        }

        if (holder.loveGenre != null) {
            if (getAnswers().get(position).isLove == 0) {
                holder.loveGenre.setImageResource(R.drawable.icon_love_unselected);
            } else {
                holder.loveGenre.setImageResource(R.drawable.icon_love_selected);
            }
        }


        if (holder.imageAnswer != null) {

            Picasso.get().load(Util.getImageUrl(getAnswers().get(position).image))
                    .resize(context.getResources().getDimensionPixelSize(R.dimen.dj_info_button),
                            context.getResources().getDimensionPixelSize(R.dimen.dj_info_button))
                    .placeholder(R.drawable.shimmer_gradient_background)
                    .into(holder.imageAnswer);
        }

        // Uses question.hasTextOnlyAnswers(), not the constructor flag: selected and text-only
        // gives text_answer_color, unselected and text-only gives fit_ob_gray, and any other case
        // gives text_answer_color_on_image.
        if (!question.answerType.equals("no_answer")){
            holder.answerText.setTextColor(context.getResources().getColor(
                    isSelected ? question.hasTextOnlyAnswers() ?
                            R.color.text_answer_color : R.color.text_answer_color_on_image : question.hasTextOnlyAnswers() ? R.color.fit_ob_gray :
                            R.color.text_answer_color_on_image));
        }

        // Genre and sales rows then replace that colour with gray; sales rows get one more
        // override just below.
        if (question.answerType.equals("genre")) {
            holder.answerText.setTextColor(context.getResources().getColor(R.color.fit_ob_gray));

        }

        if (question.answerType.equals("sales")) {
            holder.answerText.setTextColor(context.getResources().getColor(R.color.fit_ob_gray));

        }

        // Sales rows require layoutAnswer and imageAnswer in the text-only layout, because both
        // are used here without null checks.
        if (question.answerType.equals("sales")) {
            holder.layoutAnswer.setBackgroundResource((isSelected ? R.drawable.bg_on_borading_text_ans_selected:  R.drawable.bg_on_borading_text_ans));

            holder.answerText.setTextColor(isSelected ?
                    context.getResources().getColor(R.color.tab_unselected_icon_color) : context.getResources().getColor(R.color.fit_ob_gray));
            holder.imageAnswer.setColorFilter(isSelected ?context.getResources().getColor(R.color.tab_unselected_icon_color) : context.getResources().getColor(R.color.fit_ob_gray));
        } else if (!question.answerType.equals("genre") && !question.answerType.equals("no_answer")) {
            holder.checkMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (isSelected) {
                holder.answer_image_layout.setBackgroundResource(R.drawable.bg_genre_select_new);
            } else {
                holder.answer_image_layout.setBackgroundResource(R.drawable.bg_genre_unselect_new);
            }
        }

        // Only no_answer rows fill the sub text, taken from the answer's result_text.
        if (question.answerType.equals("no_answer")) {
            holder.answerSubText.setText(getAnswers().get(position).result_text);
        }

        // Choosing like clears love and the reverse. The answer stays selected while either flag
        // is set, and is added only while fewer than maxMulti answers are selected; with maxMulti
        // 3 and three selected, liking a fourth lights the icon but leaves the set and the
        // callback untouched.
        if (holder.likeGenre != null) {
            holder.likeGenre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.answer.isLike == 0) {
                        if (holder.answer.isLove == 1) {
                            holder.loveGenre.setImageResource(R.drawable.icon_love_unselected);
                            holder.answer.isLove = 0;
                        }
                        holder.likeGenre.setImageResource(R.drawable.icon_like_selected);
                        holder.answer.isLike = 1;
                        if (selectedAnswers.size() < question.maxMulti) {
                            selectedAnswers.add(holder.answer);
                            callback.onAnswersChanged();
                        }

                    } else {
                        holder.likeGenre.setImageResource(R.drawable.icon_like_unselected);
                        holder.answer.isLike = 0;
                        // Removal waits until both flags are clear, so unliking an answer that is
                        // still loved keeps it selected.
                        if (holder.answer.isLove == 0) {
                            selectedAnswers.remove(holder.answer);
                            callback.onAnswersChanged();
                        }
                    }
                }
            });
        }

        if (holder.loveGenre !=null) {
            holder.loveGenre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.answer.isLove == 0) {
                        if (holder.answer.isLike == 1) {
                            holder.likeGenre.setImageResource(R.drawable.icon_like_unselected);
                            holder.answer.isLike = 0;
                        }
                        holder.loveGenre.setImageResource(R.drawable.icon_love_selected);
                        holder.answer.isLove = 1;
                        if (selectedAnswers.size() < question.maxMulti) {
                            selectedAnswers.add(holder.answer);
                            callback.onAnswersChanged();
                        }
                    } else {
                        holder.loveGenre.setImageResource(R.drawable.icon_love_unselected);
                        holder.answer.isLove = 0;
                        if (holder.answer.isLike == 0) {
                            selectedAnswers.remove(holder.answer);
                            callback.onAnswersChanged();
                        }
                    }
                }
            });
        }
    }

    private List<Answer> getAnswers() {
        return question.answers;
    }

    @Override
    public int getItemCount() {
        // A null answers list counts as empty rather than throwing.
        return getAnswers() == null ? 0 : getAnswers().size();
    }

    public HashSet<Answer> getSelectedAnswers() {
        return selectedAnswers;
    }

    /**
     * Inner class, so its row listener can reach the adapter's selection set, question and
     * notifyItemChanged.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.answer_image)
        @Nullable
        ImageView image;

        @BindView(R.id.imageAnswer)
        @Nullable
        ImageView imageAnswer;

        @BindView(R.id.likeGenre)
        @Nullable
        ImageView likeGenre;

        @BindView(R.id.loveGenre)
        @Nullable
        ImageView loveGenre;

        @BindView(R.id.answer_image_layout)
        @Nullable
        RelativeLayout answer_image_layout;

        @BindView(R.id.answer_text)
        TextView answerText;

        @BindView(R.id.answer_checkmark)
        View checkMark;

        @BindView(R.id.answer_sub_text)
        @Nullable
        TextView answerSubText;

        @BindView(R.id.relativeLayout)
        @Nullable
        ConstraintLayout relativeLayout;

        @BindView(R.id.layoutAnswer)
        @Nullable
        RelativeLayout layoutAnswer;

        Answer answer;
        int position;

        AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
             // Only sales rows react to taps on the whole row: a tap toggles membership but
             // refuses additions at maxMulti, so with maxMulti 2 and two chosen, a third tap
             // returns with no callback or redraw.
             if (question.answerType.equals("sales")) {
                 itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         if (selectedAnswers.contains(answer)) {
                             selectedAnswers.remove(answer);
                         } else {
                             if (selectedAnswers.size() < question.maxMulti) {
                                 selectedAnswers.add(answer);
                             } else {
                                 return;
                             }
                         }
                         callback.onAnswersChanged();
                         // Redraws only this row so its background and colours match the new
                         // selection; position is the one saved by the last bind.
                         notifyItemChanged(position);
                     }
                 });
             }
        }
    }

}
