package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Small working replacement for the rating-prompt library, which is not served on the registries
 * here. Written from its one caller, MenuEscolha, with only the members it calls. Its state lives
 * in the app's SharedPreferences: the time of the first init(), whether the app has crashed, and
 * whether the user rated or said no.
 */
public class AppRate {

	static final String PREFERENCES = "apprate";
	static final String FIRST_LAUNCH = "first_launch";
	static final String CRASHED = "crashed";
	static final String DONT_SHOW_AGAIN = "dont_show_again";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private final Activity activity;
	private final SharedPreferences preferences;
	private boolean showIfAppHasCrashed = true;
	private long minDaysUntilPrompt = 0;
	private AlertDialog.Builder dialogBuilder;

	public AppRate(Activity activity) {
		this.activity = activity;
		preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
		this.showIfAppHasCrashed = showIfAppHasCrashed;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	public AppRate setCustomDialog(AlertDialog.Builder dialogBuilder) {
		this.dialogBuilder = dialogBuilder;
		return this;
	}

	/** Records the first start, then shows the dialog once every rule allows it. */
	public void init() {
		long now = System.currentTimeMillis();
		if (!preferences.contains(FIRST_LAUNCH)) {
			preferences.edit().putLong(FIRST_LAUNCH, now).apply();
		}
		if (!showIfAppHasCrashed) {
			Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			if (!(previous instanceof CrashRecorder)) {
				Thread.setDefaultUncaughtExceptionHandler(new CrashRecorder(preferences, previous));
			}
			if (preferences.getBoolean(CRASHED, false)) {
				return;
			}
		}
		if (preferences.getBoolean(DONT_SHOW_AGAIN, false)
				|| now - preferences.getLong(FIRST_LAUNCH, now) < minDaysUntilPrompt * DAY_MILLIS) {
			return;
		}
		showDialog();
	}

	private void showDialog() {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
				}
				preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
			}
		};
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();
		// Rating and refusing keep the caller's texts and end the prompts; the neutral button
		// only dismisses, leaving the prompt for a later start.
		for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			dialog.setButton(which, dialog.getButton(which).getText(), listener);
		}
	}

	/** Records an uncaught exception before handing it on to the handler that was there. */
	private static class CrashRecorder implements Thread.UncaughtExceptionHandler {

		private final SharedPreferences preferences;
		private final Thread.UncaughtExceptionHandler previous;

		CrashRecorder(SharedPreferences preferences, Thread.UncaughtExceptionHandler previous) {
			this.preferences = preferences;
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable error) {
			preferences.edit().putBoolean(CRASHED, true).commit();
			if (previous != null) {
				previous.uncaughtException(thread, error);
			}
		}
	}
}
