/*
 * Turns a Letter into its spoken form in a given language. It builds a string resource name from
 * the language's xmlPart and the numeric code of each character, then looks that name up among the
 * package's string resources. When the arguments are null, the lookup throws or no resource
 * matches, it falls back to the no-translation text.
 */
package eu.renreno.renririo.common.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;

final class LetterTranslator
{
    /**
     * Returns a pronunciation for a given Letter.
     *
     * @param context       Context.
     * @param letter        Letter.
     * @param language      Language.
     *
     * @return Translation.
     */
    @NonNull
    static String translate(@NonNull final Context context, @Nullable final Letter letter, @Nullable final Language language)
    {
        // Stays 0 when nothing is found, because getIdentifier also returns 0 for an unknown name.
        int resId = 0;

        if (letter != null && letter.value != null && language != null)
        {
            final StringBuilder idString = new StringBuilder();
            {
                idString.append("letter_").append(language.xmlPart);
                for (final char c : letter.value.toCharArray())
                {
                    // Each character adds its numeric code, so the value "ab" in a language whose
                    // xmlPart is X gives the name letter_X_97_98.
                    idString.append("_").append((int)c);
                }
            }

            try
            {
                resId = context.getResources().getIdentifier(idString.toString(), "string", context.getPackageName());
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

        // Any case that left resId at 0 yields the shared no-translation string, which callers
        // compare against to detect a miss.
        return context.getString(resId != 0 ? resId : R.string.tx_no_translation);
    }
}
