/*
 * Describes a job's progress or its failure to subscribers. Progress events carry loading and data
 * flags, and optionally the job's class. Error events carry either a string resource id or a
 * message string. getErrorMessage returns the resource text when an id was given, otherwise the
 * raw message, and null for non-error events.
 */
package com.elrirel.base.event;

import android.content.Context;

import com.elrirel.base.jobs.BaseJob;

/**
 * A Class used to broadcast job status'
 */
public class LoadingProgressEvent {

  private boolean isLoading;
  private boolean isError;
  private boolean dataNotEmpty;
  private Class<? extends BaseJob> job;
  private String errorMessage;
  /**
   * Boxed so that null means no resource id was given.
   */
  private Integer errorMessageRes;

  public LoadingProgressEvent(boolean loading, boolean dataNotEmpty) {
    this.isLoading = loading;
    this.dataNotEmpty = dataNotEmpty;
    this.isError = false;
  }

  /**
   * Error events leave isLoading and dataNotEmpty at false.
   */
  public LoadingProgressEvent(int errorMessageRes) {
    isError = true;
    this.errorMessageRes = errorMessageRes;
  }

  public LoadingProgressEvent(String errorMessage) {
    isError = true;
    this.errorMessage = errorMessage;
  }

  public LoadingProgressEvent(BaseJob job, boolean loading, boolean dataNotEmpty) {
    this(loading, dataNotEmpty);
    // Only the class is kept, not the job instance.
    this.job = (Class<? extends BaseJob>) job.getClass();
  }

  public boolean isLoading() {
    return isLoading;
  }

  public boolean isSuccess() {
    return !isError;
  }

  public boolean isError() {
    return isError;
  }

  public boolean isDataNotEmpty() {
    return dataNotEmpty;
  }

  public Class<? extends BaseJob> getJob() {
    return job;
  }

  public String getErrorMessage(Context context) {
    if (isError) {
      if (errorMessageRes == null) {
        return errorMessage;
      }else{
        return context.getString(errorMessageRes);
      }
    }
    return null;
  }

  
}
