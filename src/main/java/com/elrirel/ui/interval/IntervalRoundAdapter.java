/*
 * Shows interval rounds in a RecyclerView, one row per round with its set count, work time and
 * rest time, and reports taps to a listener. Each row's delete icon and its three value fields
 * call the matching listener method with the round that row currently shows; the adapter changes
 * no data itself. The owner replaces the whole list through setRoundList.
 */
package com.elrirel.ui.interval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.model.tables.IntervalRoundModel;

import java.util.List;

public class IntervalRoundAdapter extends RecyclerView.Adapter<IntervalRoundAdapter.IntervalRoundViewHolder> {

    private final IntervalRoundClickListener mIntervalRoundClickListener;
    /**
     * Not final, because setRoundList swaps it. It must be non-null, since the item count reads
     * its size.
     */
    private List<IntervalRoundModel> mListOfRounds;
    private final Context mContext;

    public IntervalRoundAdapter(Context context, List<IntervalRoundModel> listOfRounds, IntervalRoundClickListener roundClickListener) {
        mListOfRounds = listOfRounds;
        mIntervalRoundClickListener = roundClickListener;
        mContext = context;
    }

    public void setRoundList(List<IntervalRoundModel> listRoundModel) {
        mListOfRounds = listRoundModel;
        // Refreshes every row, since this method receives only a new list and no per-item changes.
        notifyDataSetChanged();
    }

    @Override
    public IntervalRoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.interval_round_item_layout, parent, false);
        return new IntervalRoundViewHolder(v);
    }

    @Override
    public void onBindViewHolder(IntervalRoundViewHolder holder, int position) {
        holder.bindData(mListOfRounds.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListOfRounds.size();
    }

    /**
     * Inner rather than static, so each holder can reach the adapter's listener.
     */
    public class IntervalRoundViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.numberOfSetsLayout)
        RelativeLayout numberOfSetsLayout;
        @BindView(R.id.workoutTimeLayout)
        RelativeLayout workoutTimeLayout;
        @BindView(R.id.restTimeLayout)
        RelativeLayout restTimeLayout;

        @BindView(R.id.numberOfSetsValue)
        TextView numberOfSetsValue;
        @BindView(R.id.workoutTimeValue)
        TextView workoutTimeValue;
        @BindView(R.id.restTimeValue)
        TextView restTimeValue;
        @BindView(R.id.roundName)
        TextView roundName;
        @BindView(R.id.deleteRound)
        ImageView deleteRound;

        /**
         * Updated on every bind; the click handlers read it when tapped, so a recycled row reports
         * the round it shows now, not the one it was created for.
         */
        IntervalRoundModel mIntervalRoundModel;

        public IntervalRoundViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view; all eight must exist in the row
            // layout.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(IntervalRoundModel intervalRoundModel, int position) {
            this.mIntervalRoundModel = intervalRoundModel;
            // One-based label: position 0 shows "Round 1". The label reflects the position at bind
            // time only.
            roundName.setText("Round " + (position + 1));

            // Handlers are set again on each bind; a null listener turns taps into no-ops.
            deleteRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIntervalRoundClickListener != null) {
                        mIntervalRoundClickListener.onRoundDelete(mIntervalRoundModel);
                    }
                }
            });

            numberOfSetsValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIntervalRoundClickListener != null) {
                        mIntervalRoundClickListener.onRoundSetValueClicked(mIntervalRoundModel);
                    }
                }
            });

            workoutTimeValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIntervalRoundClickListener != null) {
                        mIntervalRoundClickListener.onRoundWorkTimeClicked(mIntervalRoundModel);
                    }
                }
            });

            restTimeValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIntervalRoundClickListener != null) {
                        mIntervalRoundClickListener.onRoundRestTimeClicked(mIntervalRoundModel);
                    }
                }
            });

            numberOfSetsValue.setText(String.valueOf(intervalRoundModel.getNumberOfSets()));

            // Splits seconds into zero-padded minutes and seconds: 95 gives "01:35". Minutes are
            // not capped at 59, so 3600 gives "60:00".
            int workoutTime = intervalRoundModel.getWorkoutTime();
            int minutes = workoutTime / 60;
            int seconds = workoutTime % 60;
            workoutTimeValue.setText(String.format("%02d:%02d", minutes, seconds));

            int restTime = intervalRoundModel.getRestTime();
            minutes = restTime / 60;
            seconds = restTime % 60;
            restTimeValue.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }

    /**
     * Implemented by the adapter's owner; each method receives the model of the round whose
     * control was tapped.
     */
    public interface IntervalRoundClickListener {
        void onRoundDelete(IntervalRoundModel roundModel);

        void onRoundSetValueClicked(IntervalRoundModel roundModel);

        void onRoundWorkTimeClicked(IntervalRoundModel roundModel);

        void onRoundRestTimeClicked(IntervalRoundModel roundModel);
    }
}
