package eu.renreno.renririo.common.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;
import eu.renreno.renririo.common.model.SolverResult;

/**
 * Returns translations for a given letter/number.
 */
public final class Solver
{
    private Solver()
    {
        // ignore
    }






    /**
     * Capitalizes a string.
     *
     * @param value Value.
     *
     * @return Capitalized string.
     */
    @NonNull
    public static String capitalize(@Nullable final String value)
    {
        // Null gives an empty string. Only the first character is upper-cased and the rest stays
        // as is, e.g. "ab" → "Ab".
        String result = "";
        {
            if (value != null)
            {
                // A lone sharp s would upper-case to two letters.
                if (value.length() == 1)
                {// keep a single sharp s as it is
                    result = value.charAt(0) != 223 ? value.toUpperCase() : value;
                }
                else
                {
                    result = value.substring(0, 1).toUpperCase() + value.substring(1);
                }
            }
        }

        return result;
    }

    /**
     * Returns a translation for a given letter.
     *
     * @param context    Context
     * @param letter     Letter.
     * @param language   Current language.
     * @param numberLang Language for digits and unknown symbols.
     *
     * @return Solver result.
     */
    @NonNull
    public static SolverResult solve(@NonNull final Context context, @NonNull final Letter letter, @Nullable final Language language, @Nullable final Language numberLang)
    {
        final SpellingPool   spellingPool    = SpellingPool.getInstance();
        final String         noTranslation   = context.getString(R.string.tx_no_translation);
        String               textTranslation = "";
        final StringBuilder  result          = new StringBuilder();
        boolean              isInformation   = false;

        // Digit marks digit groups and Special characters outside every alphabet, as set by
        // LetterModifier. Both are translated with numberLang and flagged as information.
        switch (letter.type)
        {
            case Letter.Digit:
            {// translation for digits
                isInformation = true;

                textTranslation = NumberToWords.toWords(context, letter.value, numberLang);
            }
            break;

            case Letter.Special:
            {// symbol that is not part of the spelling alphabet
                isInformation = true;

                textTranslation = LetterTranslator.translate(context, letter, numberLang);
            }
            break;

            default:
            {// translation for regular letters
                textTranslation = LetterTranslator.translate(context, letter, language);
            }
            break;
        }

        // Relies on LetterTranslator returning exactly the tx_no_translation text when no resource
        // exists. The first alphabet that lists the character is used, and its shortcut goes into
        // the prefix.
        if (textTranslation.equals(noTranslation))
        {// no translation found => check for the symbol in other languages
            final Language foundAlphabet = spellingPool.findLanguageByLetter(letter.value);

            if (foundAlphabet != null)
            {// a suitable alphabet for the current symbol was found
                textTranslation = LetterTranslator.translate(context, letter, foundAlphabet);

                result.append("(").append(context.getString(foundAlphabet.resIdShortcut)).append(")");
            }
        }

        // a regular letter with a translation
        final boolean letterBegins = !textTranslation.equals(noTranslation) && !isInformation;
        final StringBuilder outputString = new StringBuilder();
        try
        {// prevent crash because of wrong character index
            final String string = letter.value;

            if (string != null)
            {
                outputString.append(capitalize(string));

                // Only a translated regular letter can skip this branch; digits and unknown
                // symbols always enter it. Example: "a" with translation "Alfa" is shown as plain
                // "A". Otherwise, with appearance "0", it becomes "(A) ".
                if (!letterBegins || textTranslation.toLowerCase().charAt(0) != string.toLowerCase().charAt(0))
                {// translation doesn't begin with the letter
                    final String appearance = Preferences.getInstance(context).getSolvingLayoutAppearance();

                    if ("0".equals(appearance) || " ".equals(string))
                    {// wrap in brackets
                        outputString.insert(0, "(");
                        outputString.append(")");
                    }

                    if ("0".equals(appearance))
                    {// separate letter from pronunciation
                        outputString.append(" ");
                    }
                }
            }
        }
        catch (final Exception e)
        {
            // ignore
        }

        // The last flag is false when no language is given.
        return new SolverResult(textTranslation, outputString.toString(), result.toString(), language != null && language.hasMoreWordsAsAnswer);
    }
}
