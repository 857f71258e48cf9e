/*
 * Shows the text passed in SOLVE_TEXT split into letters for the language given by LANGUAGE_ID,
 * together with a secondary language resolved from that language's specialId. onCreate and
 * onRestoreInstanceState set the language and text. onResume recomputes the letters from the
 * current preferences and loads them into the list adapter, so preference changes apply on return.
 * The copy menu item hands the latest results to a CopyTask, and onDestroy shuts down the
 * adapter's speech.
 */
package eu.renririo.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import eu.renririo.R;
import eu.renririo.adapter.ResultListAdapter;
import eu.renririo.adapter.ResultListAdapterProvider;
import eu.renririo.asyncTask.CopyTask;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.utility.LetterModifier;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.SpellingPool;

import java.util.ArrayList;

/**
 * Result activity to present separated letters.
 */
public class ResultActivity extends BaseActivity {

    /** Language to show subsections. */
    @Nullable
    private Language language;

    /** Second part of combined language. */
    @Nullable
    private Language secondaryLanguage;

    /** Calculated result. */
    @Nullable
    private ArrayList<Letter> results;

    /** Result list for menu actions. */
    @Nullable
    private ListView resultList;

    /** Adapter implementation with preferences. */
    @Nullable
    private ResultListAdapter adapter;

    /** Text to solve. */
    @Nullable
    private String sourceText;

    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        setSupportActionBar(findViewById(R.id.result_toolbar));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        Preferences preferences = Preferences.getInstance(this);
        SpellingPool spellingPool = SpellingPool.getInstance();

        // Without a LANGUAGE_ID extra, the default language from preferences is used.
        // language.specialId is read right after, so the lookup must yield a language.
        language = spellingPool.getLanguageById(getIntent().getIntExtra("LANGUAGE_ID", preferences.getDefaultLanguage()));
        secondaryLanguage = spellingPool.getLanguageByResId(language.specialId);
        sourceText = getIntent().getStringExtra("SOLVE_TEXT");

        resultList = findViewById(R.id.result_list);
        // The provider singleton is obtained before create builds the adapter for this activity;
        // the adapter is only filled in onResume.
        ResultListAdapterProvider.getInstance();
        adapter = ResultListAdapterProvider.create(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected final void onDestroy() {
        //noinspection ConstantConditions
        if (adapter != null) {
            // Speech is shut down on every destroy, including configuration changes, since
            // onCreate builds a new adapter anyway.
            adapter.shutdownSpeech();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (id == R.id.menu_copy) {
            // results stays null until the first onResume has run, so the copy uses whatever the
            // most recent resume computed.
            new CopyTask(this, results, language, secondaryLanguage).execute();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onRestoreInstanceState(@Nullable final Bundle savedInstanceState) {
        // Restores the same two keys that onSaveInstanceState writes; a saved id of 0 comes from a
        // null language.
        if (savedInstanceState != null) {
            SpellingPool spellingPool = SpellingPool.getInstance();

            language = spellingPool.getLanguageById(savedInstanceState.getInt("LANGUAGE_ID"));
            //noinspection ConstantConditions
            secondaryLanguage = spellingPool.getLanguageByResId(language.specialId);
            sourceText = savedInstanceState.getString("SOLVE_TEXT");
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();

        //noinspection ConstantConditions
        if ((adapter != null) && (resultList != null)) {
            // Buffer preferences
            Preferences preferences = Preferences.getInstance(this);
            // Results are recomputed on every resume from the three preference flags, so settings
            // changed elsewhere show up on return, and the list then scrolls back to the first
            // row.
            results = LetterModifier.splitIntoLetters(language, sourceText, preferences.isDividingLineEnabled(),
                    preferences.isSequenceOfLettersEnabled(), preferences.isRealNumbersEnabled());
            adapter.replaceItems(results, language, secondaryLanguage);

            resultList.setAdapter(adapter);
            resultList.setSelection(0);
        }
    }

    @Override
    protected final void onSaveInstanceState(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A null language is saved as id 0, which onRestoreInstanceState later passes to
            // getLanguageById.
            savedInstanceState.putInt("LANGUAGE_ID", (language != null) ? language.id : 0);
            savedInstanceState.putString("SOLVE_TEXT", sourceText);
        }

        if (savedInstanceState != null) {
            super.onSaveInstanceState(savedInstanceState);
        }
    }
}
