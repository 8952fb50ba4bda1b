/*
 * Turns async HTTP callbacks into one response event that is updated and re-posted to an EventBus
 * at each stage: start, progress, success or error, and finish. A successful body is unwrapped
 * from an SYDApiResponse envelope, and its result is passed to the subclass's onResult. An
 * unparsable body, or an envelope flagged as an error, is rerouted into onFailure. A 401 or 503
 * failure posts a token request event carrying this handler and the request, instead of posting an
 * error.
 */
package com.melnorex.shootyourdream.com.api.helper;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.melnorex.shootyourdream.com.api.SYDApiResponse;
import com.melnorex.shootyourdream.com.api.event.BaseRequestEvent;
import com.melnorex.shootyourdream.com.api.event.BaseResponseEvent;
import com.melnorex.shootyourdream.com.api.event.SYDTokenRequestEvent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public abstract class SYDAsyncHttpResponseHandler<REQ extends BaseRequestEvent, RES extends BaseResponseEvent> extends AsyncHttpResponseHandler {
	protected final String TAG = getClass().getSimpleName();
	protected REQ requestEvent;
	protected RES responseEvent;
	protected EventBus mEventBus;

	public SYDAsyncHttpResponseHandler(@NonNull REQ requestEvent, @NonNull RES responseEvent, @NonNull EventBus eventBus) {
		super();
		this.requestEvent = requestEvent;
		this.responseEvent = responseEvent;
		this.mEventBus = eventBus;
	}

	@SuppressWarnings("SameParameterValue")
	public abstract void onResult(RES baseResponseEvent, JsonElement result);

	@Override
	public void onStart() {
		super.onStart();
		Log.d(responseEvent.getClass().getSimpleName(), "Event: Start");
		responseEvent.setOnStart();
		postResponseEvent();
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		super.onProgress(bytesWritten, totalSize);
		Log.d(responseEvent.getClass().getSimpleName(), "Event: Progress");
		// Fraction done: 512 of 2048 bytes gives 0.25; an unknown or zero total reports 0 instead
		// of dividing by zero.
		responseEvent.setOnProgress(totalSize > 0 ? (float) bytesWritten / totalSize : 0);
		postResponseEvent();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		final SYDApiResponse sydApiResponse = GsonHelper.parse(SYDApiResponse.class, new String(responseBody));
		if (sydApiResponse == null) {
			// Status -1 never counts as token expiry, so parse and API errors go straight to the
			// error path.
			onFailure(-1, headers, responseBody, new Throwable("Error parsing result"));
		} else if (sydApiResponse.isError()) {
			final String apiError = parseError(sydApiResponse);
			onFailure(-1, headers, responseBody, new Throwable(apiError));
		} else {
			Log.d(responseEvent.getClass().getSimpleName(), "Event: Success");
			// onResult runs before setOnSuccess, so the subclass fills the event before
			// subscribers see it marked successful.
			onResult(responseEvent, sydApiResponse.getResult());
			responseEvent.setOnSuccess();
			postResponseEvent();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		try {

			Log.d(requestEvent.getClass().getSimpleName(), String.format("Failed: %s - %s (%d)", error.getMessage(), new String(responseBody), statusCode));

			if (isTokenExpired(statusCode)) {
				requestToken();
			} else {

				// A server error body with a non-empty message wins over the throwable's text and
				// status code, and this also applies to bodies rerouted from onSuccess.
				final SYDServerError sydError = GsonHelper.parse(SYDServerError.class, new String(responseBody));
				if (sydError != null && sydError.message != null && sydError.message.length() > 0) {
					responseEvent.setOnError(sydError.message, sydError.code);
				} else {
					responseEvent.setOnError(error.getMessage(), statusCode);
				}
				postResponseEvent();
			}

		} catch (Exception e) {
			// Any exception above, including a null body reaching the log line, is reported as a
			// connection error with code -1.
			responseEvent.setOnError("Connection Error", -1);
			postResponseEvent();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		Log.d(responseEvent.getClass().getSimpleName(), "Event: Finish");
		responseEvent.setOnFinish();
		postResponseEvent();
	}

	public void postResponseEvent() {
		mEventBus.post(responseEvent);
	}

	/**
	 * Reads the envelope result first as a single string, then as a string list, so ["Bad
	 * email","Too short"] becomes "Bad email - Too short". A blank string or an empty list gives
	 * "Unknown Error".
	 */
	private String parseError(SYDApiResponse sydApiResponse) {
		String errorMessage;
		//untuk error dengan result : string
		errorMessage = GsonHelper.parse(String.class, sydApiResponse.getResult());
		if (errorMessage == null || errorMessage.trim().isEmpty()) {
			//untuk error dengan result : array
			final TypeToken<ArrayList<String>> token = new TypeToken<ArrayList<String>>() {
			};
			final ArrayList<String> messages = GsonHelper.parseAsList(token.getType(), sydApiResponse.getResult());
			if (messages != null && messages.size() > 0) {
				errorMessage = StringUtils.join(messages, " - ");
			} else {
				errorMessage = "Unknown Error";
			}
		}

		return errorMessage;
	}

	protected boolean isTokenExpired(int statusCode) {
		return statusCode == 401 || statusCode == 503;
	}

	protected void requestToken() {
		Log.d(TAG, "Request New Token: " + requestEvent.getClass().getSimpleName());
		// The counter lives on the request, so from 0 a request posts up to eleven token requests
		// (counts 0 through 10). After that it fails with "Unknown Error (TRT)" and code -1,
		// because the empty body parses to null.
		if (requestEvent.getTotalRequestToken() <= 10) {
			requestEvent.setTotalRequestToken(requestEvent.getTotalRequestToken() + 1);
			mEventBus.post(new SYDTokenRequestEvent(this, requestEvent));
		} else {
			onFailure(-1, null, new byte[0], new Throwable("Unknown Error (TRT)"));
		}
	}

	public static class SYDServerError {
		public String status;
		public int code;
		public String message;
	}
}
