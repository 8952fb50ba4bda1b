/*
 * Tracks a request's life in one int state, which starts at RequestState.START and is overwritten
 * by each setOn method. Progress, error message and error code are written only by their own
 * setters and never reset.
 */
package com.melnorex.shootyourdream.com.api.event;

public abstract class BaseResponseEvent {
    private int state = RequestState.START;
    private float progress;
    private String errorMessage;
    private int errorCode;

    public void setOnStart() {
        this.state = RequestState.START;
    }

    public void setOnProgress(float progress) {
        this.state = RequestState.PROGRESS;
        this.progress = progress;
    }

    /**
     * Because later state changes leave these two fields alone, a request that ends in success
     * still keeps an earlier error message and code readable.
     */
    public void setOnError(String errorMessage, int errorCode) {
        this.state = RequestState.ERROR;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public void setOnSuccess() {
        this.state = RequestState.SUCCESS;
    }

    public void setOnFinish() {
        this.state = RequestState.FINISH;
    }

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
