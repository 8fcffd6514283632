/*
 * Builds and shows the dialog in one call. The OK button has no listener, so pressing it only
 * closes the dialog.
 */
package com.example.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in a dialog with an OK button; status picks an info (true) or alert (false)
 * icon, and null shows none.
 */
public class AlertDialogManager {

	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (status != null) {
			builder.setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
		}
		builder.setPositiveButton(android.R.string.ok, null).show();
	}
}
