/*
 * Builds AlertDialogs that carry a message and one or two buttons, and shows toasts. Each dialog
 * method starts from getBuilder, which sets only the message. It then adds cancelability and
 * buttons and returns the created dialog without showing it, so callers must call show(). Only the
 * overload that takes a cancel listener wraps the context in the app's dialog theme, so its look
 * can differ from the others.
 */
package id.mirovex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.melnorex.shootyourdream.com.R;

public class NotificationUtil {
	public static AlertDialog dialogYesNo(final Context context, String msg, String labelYes, String labelNo,
										  boolean isCancelable,
										  DialogInterface.OnClickListener onYesListener, DialogInterface.OnClickListener onNoListener) {
		AlertDialog.Builder builder = getBuilder(context, msg);

		// With isCancelable false, the back key does not dismiss the dialog, so the buttons are
		// the only way to close it.
		builder.setCancelable(isCancelable)
				.setPositiveButton(labelYes, onYesListener)
				.setNegativeButton(labelNo, onNoListener);

		return builder.create();
	}

	public static AlertDialog dialogOneButton(final Context context, String msg, String actionName,
											  boolean isCancelable, DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = getBuilder(context, msg);
		builder.setCancelable(isCancelable)
				.setPositiveButton(actionName, onClickListener);			

		return builder.create();
	}

	public static AlertDialog dialogOneButton(final Context context, String msg, String actionName,
											  boolean isCancelable, DialogInterface.OnClickListener onClickListener,
											  DialogInterface.OnCancelListener cancelListener) {
		// The theme reaches the dialog only through this wrapper; the other overloads use the
		// caller's context theme.
		ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.SYD_DialogTheme);
		AlertDialog.Builder builder = getBuilder(wrapper, msg);
		builder.setCancelable(isCancelable)
				.setPositiveButton(actionName, onClickListener)
				.setOnCancelListener(cancelListener);

		return builder.create();
	}

	/**
	 * Shared starting point for every dialog, setting only the message; callers add buttons and
	 * cancel behaviour on top.
	 */
	private static AlertDialog.Builder getBuilder(final Context context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		return builder;			
	}	
	
	public static void showLongToast(final Context context, String msg) {
		// Shown immediately; like any Toast, this must run on a thread with a Looper, normally the
		// UI thread.
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void showShortToast(final Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
