/*
 * Shows onboarding questions loaded by a background job one at a time and saves the chosen answers
 * through another job before moving on. Job results come back as EventBus events on the main
 * thread: the questions event shows the first question, and a successful save event advances once
 * no save jobs remain. A question has a list of answers in a RecyclerView and may also carry an
 * embedded question shown as buttons; the chosen Answer is kept in the button holder's tag. After
 * the last question it records that onboarding should not be shown, opens MainActivity and
 * finishes.
 */
package com.elrirel.ui.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.onboarding.Answer;
import com.elrirel.model.onboarding.Question;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

public class OnboardingActivity extends BaseActivity2 implements AnswersAdapter.Callback {

    /**
     * Grid span used only for "sales" questions; every other answer type gets one column.
     */
    private static final int NUM_COLUMNS = 2;
    /**
     * Passed directly to setMargins, which takes pixels, so these margins are not scaled by screen
     * density.
     */
    private static final int BUTTON_MARGIN_HORIZONTAL = 24;
    private static final int BUTTON_MARGIN_VERTICAL = 12;

    @BindView(R.id.imgBgCurvWhite)
    ImageView imgBgCurvWhite;
    @BindView(R.id.onboarding_background)
    ImageView ivBackground;
    @BindView(R.id.noAnsQuestionText)
    TextView noAnsQuestionText;
    @BindView(R.id.onboarding_title)
    TextView tvTitle;
    @BindView(R.id.onboarding_hint)
    TextView tvHint;
    @BindView(R.id.noAnsQuestionHintText)
    TextView noAnsQuestionHintText;
    @BindView(R.id.onboarding_answers)
    RecyclerView rvAnswers;
    @BindView(R.id.onboarding_no_answers)
    RecyclerView rvNoAnswers;
    @BindView(R.id.onboarding_buttons_holder_title)
    TextView tvButtonsHolderTitle;
    @BindView(R.id.onboarding_question_buttons_holder)
    ViewGroup vgQuestionButtonsHolder;

    @BindView(R.id.onboarding_next_button)
    Button btnNextButton;
    @BindView(R.id.onboarding_prev_button)
    Button onboarding_prev_button;

    private ProgressDialog dialog;

    /**
     * Null until the questions event succeeds; the click handlers and validity checks index into
     * it.
     */
    private List<Question> questions;

    /**
     * Index of the question on screen, changed only by moveToNextQuestion and
     * moveToPreviousQuestion.
     */
    int questionsIndex = 0;

    /**
     * Replaced for every question by onQuestionChanged, so its selection belongs only to the
     * current question.
     */
    private AnswersAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnboardingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_onboarding);
        // Registered between onCreate and onDestroy, so job events posted while the activity is
        // stopped are still handled here.
        EventBus.getDefault().register(this);
        // Questions load in the background and the screen stays empty until onGetQuestions handles
        // the result.
        jobManager.addJobInBackground(new GetQuestionsJob());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.instance().onboardingViewed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Optional
    @OnClick(R.id.onboarding_next_button)
    public void onNextClick() {
        // A question with answerOption "none" or answerType "no_answer" takes no input, so it
        // advances without saving.
        if (isPreviewOnly()) {
            moveToNextQuestion();
        } else {
            // Returns silently when a required list has no selection or an embedded question has
            // no chosen button.
            if (!isListAnswerValid() || (isButtonsQuestionAvailable() && !isButtonsAnswerValid())) {
                return;
            }

            // Past the check above, this holds whenever an embedded question exists. Its chosen
            // Answer, read from the holder's tag, is saved against the embedded question, not the
            // outer one.
            if (isButtonsQuestionAvailable() && isButtonsAnswerValid()) {
                Answer buttonsAnswer = (Answer) vgQuestionButtonsHolder.getTag();
                jobManager.addJobInBackground(new SaveAnswersJob(questions.get(questionsIndex).embededQuestion, Collections.singleton(buttonsAnswer)));
            }

            // When both saves are queued, onSaveAnswersJob waits for its event to report zero
            // remaining jobs before advancing.
            if (adapter.selectedAnswers.size() > 0) {
                jobManager.addJobInBackground(new SaveAnswersJob(questions.get(questionsIndex), adapter.selectedAnswers));
            } else {
                // With no list selection and no embedded question, nothing is saved and the
                // screen advances at once. The end of moveToNextQuestion opens MainActivity.
                if (!isButtonsQuestionAvailable()) {
                    moveToNextQuestion();
                }
            }
        }


    }

    @Optional
    @OnClick(R.id.onboarding_prev_button)
    public void onPreviousClick() {
        moveToPreviousQuestion();
    }

    private boolean isPreviewOnly() {
        return "none".equals(questions.get(questionsIndex).answerOption) || "no_answer".equals(questions.get(questionsIndex).answerType);
    }

    /**
     * Rebuilds the screen for the given question. The title and hint go to one of two text pairs,
     * the image loads into the background, and a fresh adapter and fresh embedded buttons replace
     * the previous ones. Next visibility is recomputed last, once the new adapter is in place.
     */
    private void onQuestionChanged(final Question question) {
        if (question.answerType.equals("no_answer")){
            noAnsQuestionHintText.setVisibility(View.VISIBLE);
            noAnsQuestionText.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.INVISIBLE);
            noAnsQuestionText.setText(question.question);
            noAnsQuestionHintText.setText(question.hint);

        }else if (!question.answerType.equals("no_answer")){
            noAnsQuestionHintText.setVisibility(View.INVISIBLE);
            noAnsQuestionText.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            tvTitle.setText(question.question);
            tvHint.setText(question.hint);

        }

        // The image URL is built from question.image by Util.getOnBoardingUrl.
        Picasso.get().load(Util.getOnBoardingUrl(question.image, this)).into(ivBackground);
        tvButtonsHolderTitle.setVisibility(question.embededQuestion == null ? View.GONE : View.VISIBLE);
        vgQuestionButtonsHolder.setVisibility(question.embededQuestion == null ? View.GONE : View.VISIBLE);

        if (question.embededQuestion != null) {
            displayEmbeddedQuestionButtons(question.embededQuestion);
        }

        // "no_answer" questions show Next at once with the white background. Other types hide it
        // here, and onAnswersChanged below shows it again if the answers are already valid.
        if (question.answerType.equals("no_answer")){

            imgBgCurvWhite.setVisibility(View.GONE);
            btnNextButton.setVisibility(View.VISIBLE);
            btnNextButton.setBackgroundResource(R.drawable.ic_obanner_white_next);
        }else{
            imgBgCurvWhite.setVisibility(View.VISIBLE);
            btnNextButton.setVisibility(View.GONE);
            btnNextButton.setBackgroundResource(R.drawable.ic_obanner_next);
        }




        // Both orientation branches below use one column, so only "sales" questions get two.
        if (question.answerType.equals("sales")) {
            rvNoAnswers.setLayoutManager(new GridLayoutManager(this, NUM_COLUMNS));
            rvAnswers.setLayoutManager(new GridLayoutManager(this, NUM_COLUMNS));
        } else {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                rvNoAnswers.setLayoutManager(new GridLayoutManager(this, 1));
                rvAnswers.setLayoutManager(new GridLayoutManager(this, 1));
            } else {
                rvNoAnswers.setLayoutManager(new GridLayoutManager(this, 1));
                rvAnswers.setLayoutManager(new GridLayoutManager(this, 1));
            }
        }

        if (question.answerType.equals("no_answer")){
            rvNoAnswers.setVisibility(View.VISIBLE);
            rvAnswers.setVisibility(View.INVISIBLE);
            // Assigning the adapter inside the call makes the validity checks read the new
            // question's selection.
            rvNoAnswers.setAdapter(adapter = new AnswersAdapter(this, question, question.hasTextOnlyAnswers()));
        }else{
            rvNoAnswers.setVisibility(View.GONE);
            rvAnswers.setVisibility(View.VISIBLE);
            rvAnswers.setAdapter(adapter = new AnswersAdapter(this, question, question.hasTextOnlyAnswers()));
        }

        // Must follow the adapter assignment, because isListAnswerValid reads the adapter.
        onAnswersChanged();
    }

    private void displayEmbeddedQuestionButtons(Question question) {
        // Removes the previous question's buttons and clears the holder's tag.
        vgQuestionButtonsHolder.removeAllViews();
        // A null tag means no embedded answer is chosen, so Next stays hidden until a button is
        // checked.
        vgQuestionButtonsHolder.setTag(null);
        // An embedded question without answers leaves the holder empty and its tag null.
        if (question.answers == null) {
            return;
        }

        // All buttons share this one params object with a weight of 1 each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);
        params.setMargins(BUTTON_MARGIN_HORIZONTAL, BUTTON_MARGIN_VERTICAL, BUTTON_MARGIN_HORIZONTAL, BUTTON_MARGIN_VERTICAL);

        for (Answer answer : question.answers) {
            // Inflated without a parent, so the shared params are set on it next.
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.widget_onboarding_answer_button, null);
            // A generated id gives each button an id of its own for the uncheck loop below to
            // compare.
            button.setId(View.generateViewId());
            button.setLayoutParams(params);
            button.setText(answer.answer);
            button.setTag(answer);
            // Checking one button unchecks every other child by hand. Those unchecks call their
            // own listeners with false, which do nothing.
            button.setOnCheckedChangeListener((button1, newValue) -> {
                Timber.v("onCheckedChanged button: %s checked: %b", button1.getText(), newValue);
                if (newValue) {
                    for (int i = 0; i < vgQuestionButtonsHolder.getChildCount(); i++) {
                        CompoundButton otherButton = (CompoundButton) vgQuestionButtonsHolder.getChildAt(i);
                        if (button1.getId() != otherButton.getId()) {
                            otherButton.setChecked(false);
                        }
                    }
                    // The checked button's Answer becomes the embedded answer that onNextClick
                    // saves.
                    vgQuestionButtonsHolder.setTag(button1.getTag());
                    onAnswersChanged();
                }
            });
            vgQuestionButtonsHolder.addView(button);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetQuestions(GetQuestionsJob.Event event) {
        if (event.isSuccess()) {
            questions = event.getQuestions();
            // An empty list closes the activity without setting the preference that
            // moveToNextQuestion sets after the last question.
            if (questions.size() == 0) {
                finish();
                return;
            }
            // questionsIndex is still 0 on the first load, so the first question shows.
            onQuestionChanged(questions.get(questionsIndex));

        } else {
            // On failure only a toast appears, and questions stays as it was.
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveAnswersJob(SaveAnswersJob.Event event) {
        if (event.isSuccess()) {
            // Only the first answer's value is reported for a gender question.
            if ("gender".equals(event.getQuestion().answerType)) {
                Analytics.instance().onboardingSexAnswer(event.getAnswers().iterator().next().value);
            }

            // A set, so a repeated id appears once in the comma-joined string; HashSet gives no
            // defined order.
            Set<String> answersKeys = new HashSet<>();
            List<String> answers = new ArrayList<>();
            for (Answer answer : event.getAnswers()) {
                answersKeys.add(answer.id + "");
                // Love wins over Like: an answer with both flags at 1 is labelled "Love " plus its
                // text. An answer with only isLike at 1 is labelled "Like " plus its text.
                if(answer.isLove == 1){
                    answers.add("Love "+answer.answer);
                }
              else if(answer.isLike == 1){
                    answers.add("Like "+answer.answer);
                }
                else {
                    answers.add(answer.answer);
                }
            }

            try {
                MixPanelApi.trackOnBoarding(this,
                        event.getQuestion().question,
                        answers);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String answersIds = TextUtils.join(",", answersKeys);
            Analytics.instance().onboardingAnswer(event.getQuestion().question, answersIds);

            // Two saves queued by one Next click move the screen only once, when the count reaches
            // zero.
            if (event.getJobsRemaining() == 0) {
                moveToNextQuestion();
            } else {
                Timber.v("there are SaveAnswersJob jobs pending");
            }
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void moveToNextQuestion() {
        // Moving forward from any question but the last shows Previous and displays the next
        // question. From the last question, onboarding ends.
        if (questionsIndex < questions.size() - 1) {
            if (questionsIndex == (questions.size() - 1)) {
                onboarding_prev_button.setVisibility(View.GONE);
            } else {
                onboarding_prev_button.setVisibility(View.VISIBLE);
            }
            onQuestionChanged(questions.get(++questionsIndex));
        } else {
            LocalPreferences.setShowOnboarding(false);
            // The base context opens MainActivity before this activity finishes.
            MainActivity.startFromOnBoarding(getBaseContext());

            finish();
        }
    }

    private void moveToPreviousQuestion() {
        // Does nothing on the first question; on reaching index 0, Previous is hidden again.
        if (questionsIndex > 0) {
            onQuestionChanged(questions.get(--questionsIndex));
            if (questionsIndex == 0) {
                onboarding_prev_button.setVisibility(View.GONE);
            } else {
                onboarding_prev_button.setVisibility(View.VISIBLE);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        // Handles only SaveAnswersJob loading events. The dialog is created once and then shown
        // again for later saves.
        if (event.getJob() == SaveAnswersJob.class) {
            if (event.isLoading()) {
                if (dialog == null) {
                    dialog = new ProgressDialog(this);
                    dialog.setMessage(getString(R.string.please_wait));
                }
                dialog.show();
            } else if (dialog != null) {
                Util.dismiss(dialog);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored. The activity closes only after the last question or when the question
        // list is empty.
        Timber.i("onBackPressed, but exiting the onboarding screen is not allowed");
    }

    private boolean isListAnswerValid() {
        // A required value of 0 accepts an empty selection.
        return questions.get(questionsIndex).required == 0 || adapter.getSelectedAnswers().size() > 0;
    }

    private boolean isButtonsQuestionAvailable() {
        return questions.get(questionsIndex).embededQuestion != null;
    }

    private boolean isButtonsAnswerValid() {
        return vgQuestionButtonsHolder.getTag() != null;
    }

    @Override
    public void onAnswersChanged() {
        // Example: a required question with one list selection and an embedded question whose tag
        // is still null gives true && false, so Next stays hidden until a button is checked.
        btnNextButton.setVisibility(isListAnswerValid() && (!isButtonsQuestionAvailable() || isButtonsAnswerValid()) ? View.VISIBLE : View.GONE);
    }
}
