package com.melnorex.shootyourdream.com.api.event;

/**
 * State codes are 0 start, 1 progress, 2 success, 3 error and 4 finish. Later state changes keep
 * the last progress and error values.
 */
public abstract class BaseResponseEvent {
    private int state = 0;
    private float progress;
    private String errorMessage;
    private int errorCode;

    public void setOnStart() {
        this.state = 0;
    }

    public void setOnProgress(float progress) {
        this.state = 1;
        this.progress = progress;
    }

    public void setOnError(String errorMessage, int errorCode) {
        this.state = 3;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public void setOnSuccess() {
        this.state = 2;
    }

    public void setOnFinish() {
        this.state = 4;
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
