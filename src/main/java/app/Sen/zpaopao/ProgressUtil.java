/*
 * Wraps ProgressDialog creation, text updates and dismissal so that failures are printed instead
 * of thrown. Each show overload builds a dialog that cannot be cancelled, shows it and returns it,
 * or returns null if any step threw. setText and dismiss ignore a null dialog, so the result of
 * show can be passed on unchecked.
 */
package app.Sen.zpaopao;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {

	public static ProgressDialog show(Context context, String title, String message) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);

			pd.setTitle(title);
			pd.setMessage(message);
			pd.setCancelable(false);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	/**
	 * Takes string resource ids; the title id goes straight to setTitle and the content is
	 * resolved through context.getText.
	 */
	public static ProgressDialog show(Context context, int title, int content) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);

			pd.setTitle(title);
			pd.setMessage(context.getText(content));
			pd.setCancelable(false);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	public static void setText(ProgressDialog pd, String title, String message) {
		if (pd != null) {
			if (title != null) {
				pd.setTitle(title);
			}
			if (message != null) {
				pd.setMessage(message);
			}
		}
	}

	/**
	 * Dismisses only a dialog that is showing and still has a window, and catches any exception
	 * from dismiss.
	 */
	public static void dismiss(ProgressDialog pd) {
		if (pd != null && pd.isShowing() && pd.getWindow() != null) {
			try {
				pd.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * setCancelable(false) blocks cancelling with the back key, so the listener fires only when
	 * cancel() is called on the dialog.
	 */
	public static ProgressDialog show(Context context, int title, int content, DialogInterface.OnCancelListener listener) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);

			pd.setTitle(title);
			pd.setMessage(context.getText(content));
			pd.setCancelable(false);
			pd.setOnCancelListener(listener);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	/**
	 * A null argument leaves that setting unchanged, so a caller can replace only the message or
	 * only the listener.
	 */
	public static void setText(ProgressDialog pd, String title, String message, DialogInterface.OnCancelListener listener) {
		if (pd != null) {
			if (listener != null) {
				pd.setOnCancelListener(listener);
			}
			if (title != null) {
				pd.setTitle(title);
			}
			if (message != null) {
				pd.setMessage(message);
			}
		}
	}
}
