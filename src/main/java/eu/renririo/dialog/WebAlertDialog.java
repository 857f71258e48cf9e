package eu.renririo.dialog;

import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import eu.renririo.R;
import eu.renririo.activity.AboutActivity;
import eu.renreno.renririo.common.utility.TextUtil;

import settings.PreferenceDialogClickListener;

/**
 * Dialog for showing web page
 */
public class WebAlertDialog {

	/**
	 * Show web page in Alert Dialog
	 *
	 * @param activity Activity from which is displayed called
	 * @param url      Url of page
	 */
	public static void show(@Nullable final AboutActivity activity, @Nullable final String url) {

		// Nothing is shown without an activity or with an empty URL.
		if (activity != null && !TextUtil.isEmpty(url)) {
			// A new WebView is made on every call and starts loading before the dialog appears.
			WebView webView = new WebView(activity);
			webView.loadUrl(url);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseCalculatorTheme);
			builder.setView(webView);
			builder.setPositiveButton(android.R.string.ok, new PreferenceDialogClickListener(1));
			builder.show();
		}
	}
}
