/*
 * Wraps a progress dialog tied to one AsyncTask. The dialog's cancel listener cancels that task,
 * and show fills the dialog with a bare spinner that takes the full size.
 */
package com.caldavex.hdcartoon.controls;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class ProgressHelper {
	
	Context context;
	ProgressDialog dialog;
	AsyncTask task;
	
	public ProgressHelper(Context context, AsyncTask task) {
		this.context = context;
		this.task = task;
		dialog = new ProgressDialog(context);
		dialog.setOnCancelListener(new CancelListener(this));
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	/**
	 * The dialog cannot be cancelled by back or by an outside touch, so it stays until dismiss is
	 * called. Its content is replaced by a plain ProgressBar only after it is shown.
	 */
	public void show() {
		dialog.setTitle(null);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(true);
        dialog.show();
            
        ProgressBar pb = new ProgressBar(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                                   ViewGroup.LayoutParams.FILL_PARENT);
        dialog.setContentView( pb, params );
	}
	
	public Boolean isShowing() {
		return dialog.isShowing();
	}

}
