/*
 * Solves a list of letters off the main thread into one text and copies it to the clipboard.
 * onPreExecute shows a horizontal progress dialog sized to the letter count. doInBackground builds
 * one line per letter and publishes a step for each processed letter, and onProgressUpdate
 * advances the bar. onPostExecute copies the text, dismisses the dialog and shows a toast. The
 * dialog field is set on the main thread before the background work starts and is read only in
 * main-thread callbacks.
 */
package eu.renririo.asyncTask;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renririo.R;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.SolverResult;
import eu.renreno.renririo.common.utility.Clipboard;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.Solver;
import eu.renreno.renririo.common.utility.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class CopyTask extends AsyncTask<Void, Integer, String> {
    /**
     * The context is held for the task's whole lifetime because both doInBackground and
     * onPostExecute use it.
     */
    @SuppressLint("StaticFieldLeak")
    private final Context context;
    @Nullable
    private final List<Letter> letters;
    @Nullable
    private final Language language;
    @Nullable
    private final Language helperLanguage;
    @Nullable
    private ProgressDialog progressDialog;

    /**
     * Init copy operation
     *
     * @param context        Context service for communication with device OS
     * @param letters        List with input letters
     * @param language       Source language
     * @param helperLanguage Helper language for translation
     */
    public CopyTask(@NonNull final Context context, @Nullable final ArrayList<Letter> letters,
                    @Nullable final Language language, @Nullable final Language helperLanguage) {

        this.context = context;
        this.letters = letters;
        this.language = language;
        this.helperLanguage = helperLanguage;
    }

    @Override
    protected final void onPreExecute() {

        // Without letters no dialog is created, and the later callbacks skip it through their null
        // checks.
        if (letters != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(letters.size());
            progressDialog.show();
        }
    }

    @NonNull
    @Override
    protected final String doInBackground(@Nullable final Void... params) {

        StringBuilder resultTextBuilder = new StringBuilder();
        Preferences prefs = Preferences.getInstance(context);
        boolean isDividingLineEnabled = prefs.isDividingLineEnabled();
        // An appearance value of "1" also prefixes each line with the solved text part.
        boolean shouldSeparatedPartBeVisible = "1".equals(prefs.getSolvingLayoutAppearance());
        if (letters != null) {
            for (Letter letter : letters) {
                if (letter != null && letter.value != null) {
                    //Words are separated by dividing line
                    if (isDividingLineEnabled && " ".equals(letter.value)) {
                        resultTextBuilder.append("\n");
                    } else {
                        //Solving letter
                        SolverResult result = Solver.solve(context, letter, language, helperLanguage);
                        if (shouldSeparatedPartBeVisible) {
                            resultTextBuilder.append(result.textPart).append(" ");
                        }
                        // With appearance "1", textPart "AB", text "alpha bravo" and helper "EN",
                        // the line is "AB alpha bravo EN" followed by a newline.
                        resultTextBuilder.append(result.text);
                        //Append helper language if present
                        if (!TextUtil.isEmpty(result.helperLanguage)) {
                            resultTextBuilder.append(" ").append(result.helperLanguage);
                        }
                        resultTextBuilder.append("\n");
                    }
                    // One step per non-null letter with a value; skipped letters do not advance
                    // the bar.
                    publishProgress(1);
                }
            }
        }
        return resultTextBuilder.toString();
    }

    @Override
    protected final void onPostExecute(@Nullable final String text) {

        super.onPostExecute(text);
        //Copy result text to clipboard and close dialog
        Clipboard.getInstance(context).copyText(text);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(context, R.string.text_word_copied, Toast.LENGTH_LONG).show();
    }

    @Override
    protected final void onProgressUpdate(@Nullable final Integer... progress) {

        if (progressDialog != null && progress != null) {
            // Only the first value is used; doInBackground always publishes 1.
            progressDialog.incrementProgressBy(progress[0]);
        }
    }
}
