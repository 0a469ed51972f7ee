/*
 * Cancels the owning helper's background task, interrupting it if running, when the helper's
 * progress dialog is cancelled.
 */
package com.caldavex.hdcartoon.controls;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
	
	final ProgressHelper owner;
	
	CancelListener(ProgressHelper owner) {
		this.owner = owner;
	}

	public final void onCancel(DialogInterface dialog) {
		owner.task.cancel(true);
	}

}
