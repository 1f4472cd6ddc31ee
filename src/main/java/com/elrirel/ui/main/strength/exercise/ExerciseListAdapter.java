/*
 * Lays out one section's exercises in a RecyclerView as a header row, one row per exercise, and an
 * optional footer row. The header takes position 0, so adapter positions are list indices plus 1
 * throughout. The adapter remembers which exercise is highlighted. Tapping a row moves that
 * highlight and reports the exercise through CallBack, and tapping the footer reports a finish
 * request.
 */
package com.elrirel.ui.main.strength.exercise;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.Exercise;
import com.elrirel.model.tables.Section;

import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final int VIEW_TYPE_HEADER = 1;
	private final int VIEW_TYPE_ITEM = 2;
	private final int VIEW_TYPE_FOOTER = 3;

	private Context context;
	private List<Exercise> list;
	private Section section;
	/**
	 * Zero-based list index of the exercise drawn in the highlight color, or null if there is
	 * none; its row sits at adapter position index + 1.
	 */
	private Integer activeExerciseIndex;
	private CallBack callback;
	private boolean hasFooter;

	public ExerciseListAdapter(Context context, Section section, List<Exercise> list, Integer activeExerciseIndex, CallBack callback, boolean hasFooter) {
		this.context = context;
		this.section = section;
		this.list = list;
		this.activeExerciseIndex = activeExerciseIndex;
		this.callback = callback;
		this.hasFooter = hasFooter;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 exercises and a footer, position 0 is the header, 1 to 3 are items and 4 is the
		// footer because 4 - 1 >= 3; without a footer getItemCount never reaches a position past
		// the last item.
		if(position == 0) {
			return VIEW_TYPE_HEADER;
		} else if (position - 1 >= list.size() && hasFooter) {
			return VIEW_TYPE_FOOTER;
		} else {
			return VIEW_TYPE_ITEM;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case VIEW_TYPE_HEADER: {
				return new ExerciseHeaderViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.list_exercise_item_header, parent, false));
			}
			case VIEW_TYPE_ITEM: {
				return new ExerciseViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.list_exercise_item, parent, false));
			}
			case VIEW_TYPE_FOOTER: {
				return new ExerciseFooterViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.list_exercise_item_footer, parent, false));
			}
			default: {
				throw new IllegalStateException();
			}
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if(holder instanceof ExerciseViewHolder) {
			// Subtract 1 to skip the header row, so position 1 maps to the first exercise.
			final Exercise model = list.get(position - 1);

			((ExerciseViewHolder) holder).name.setText(model.getName());
			((ExerciseViewHolder) holder).name.setTextColor(context.getResources().getColor(activeExerciseIndex != null && activeExerciseIndex + 1 == position ? R.color.fit_orange : R.color.main_text));
			((ExerciseViewHolder) holder).description.setText(model.getDescription());

			// The tip appears only when tips apply and the tip text is non-empty; otherwise the
			// wrapper is hidden so a recycled row does not keep an earlier tip.
			if(areTipsEnabled() && !TextUtils.isEmpty(model.getTiptext())) {
				((ExerciseViewHolder) holder).tipText.setText(context.getString(R.string.single_exercise_tip, model.getTiptext()));
				((ExerciseViewHolder) holder).tipTextWrapper.setVisibility(View.VISIBLE);
			} else {
				((ExerciseViewHolder) holder).tipTextWrapper.setVisibility(View.GONE);
			}

			((ExerciseViewHolder) holder).rootView.setOnClickListener((view) -> {
				// Redraw the previously highlighted row first, while activeExerciseIndex still
				// points to it, so it goes back to the normal text color.
				if(activeExerciseIndex != null) {
					notifyItemChanged(activeExerciseIndex + 1);
				}
				notifyItemChanged(position);
				// The highlight is stored as a list index before the callback runs, so the
				// callback receives the zero-based index.
				activeExerciseIndex = position - 1;
				callback.onExerciseClick(activeExerciseIndex, model);
			});
		} else if(holder instanceof ExerciseHeaderViewHolder) {
			((ExerciseHeaderViewHolder) holder).header.setText(section.getHeader());
			((ExerciseHeaderViewHolder) holder).header.setVisibility(TextUtils.isEmpty(section.getHeader()) ? View.GONE : View.VISIBLE);
			((ExerciseHeaderViewHolder) holder).description.setText(section.getDescription());
			((ExerciseHeaderViewHolder) holder).description.setVisibility(TextUtils.isEmpty(section.getDescription()) ? View.GONE : View.VISIBLE);
		} else if(holder instanceof ExerciseFooterViewHolder) {
			((ExerciseFooterViewHolder) holder).rootView.setOnClickListener((view) -> {
				callback.onFinishWorkoutClick();
			});
		}
	}

	private boolean areTipsEnabled() {
		// tips are shown only when the section has exactly one exercise
		return list.size() == 1;
	}

	@Override
	public int getItemCount() {
		// The header row, then the exercises, then an optional footer: an empty list with a footer
		// gives 2 rows.
		return list.size() + 1 + (hasFooter ? 1 : 0);
	}

	public interface CallBack {

		void onExerciseClick(int index, Exercise exercise);

		void onFinishWorkoutClick();
	}
}
