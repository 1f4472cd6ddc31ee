/*
 * Fetches onboarding questions in the background through the application's data helper and reports
 * the outcome on the default EventBus as a GetQuestionsJob.Event. A successful response is
 * reshaped by getRefactoredQuestions before posting, and the job returns true. A failed one posts
 * the response's reason and returns false.
 */
package com.elrirel.ui.onboarding;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.onboarding.GetOnboardinQuestionResponse;
import com.elrirel.model.onboarding.Question;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetQuestionsJob extends BaseJob {

  /**
   * Carries either the question list or an error message. Success means only that there is no
   * message, so an Event built with a null message also counts as success.
   */
  public static class Event {
    private List<Question> questions;
    private String message;

    public Event(List<Question> questions) {
      this.questions = questions;
    }

    public Event(String message) {
      this.message = message;
    }

    public boolean isSuccess() {
      return this.message == null;
    }

    public String getMessage() {
      return message;
    }

    public List<Question> getQuestions() {
      return questions;
    }
  }

  @Override
  protected boolean onRunRun() throws Throwable {

    GetOnboardinQuestionResponse questionResponse = ElriRelApplication.Instance().getDataHelper().getOnboardingQuestions();

    if (questionResponse.isSuccess()) {
      Event event = new Event(getRefactoredQuestions(questionResponse.questions));
      EventBus.getDefault().post(event);
      return true;
    } else {
      Event event = new Event(questionResponse.getReason());
      EventBus.getDefault().post(event);
      return false;
    }
  }

  /**
   * Every question whose answer option is "button" is removed from the list and embedded
   * into the question whose answer option is "select" and which has the same question text.
   */
  private List<Question> getRefactoredQuestions(List<Question> questions) {
    // An explicit iterator lets matched entries be removed during the scan. The inner loop breaks
    // right after the removal, so only the first matching select question receives the embedded
    // one.
    Iterator<Question> itr;
    for (itr = questions.iterator(); itr.hasNext(); ) {
      Question fRQuestion = itr.next();
      if ("button".equals(fRQuestion.answerOption)) {
        for (Question question : questions) {
          if ("select".equals(question.answerOption) && fRQuestion.question.equals(question.question)) {
            Timber.i("Removing the question id %d %s from the list " +
                            "and embed it to the parent question id %d %s",
                    fRQuestion.id, fRQuestion.question, question.id, question.question);
            itr.remove();
            question.embededQuestion = fRQuestion;
            break;
          }
        }
      }
    }
    return questions;
  }

  @Override
  protected Integer getErrorMessage() {
    return null;
  }
}
