package eu.renreno.renririo.common.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.model.Language;
import eu.renreno.renririo.common.model.Letter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Splits a text into a list of Letter items.
 */
public final class LetterModifier
{
    private LetterModifier()
    {
        // ignore
    }







    /**
     * Splits given word into a list of Letter items.
     *
     * @param language           Language.
     * @param text               Text to split into Letter items.
     * @param ixcludeDoubleSpace If true, exclude any double occurrences of a space character.
     * @param departLoLe         If true, depart sequences of letters.
     * @param departDigits       If true, depart digits.
     *
     * @return List of letters.
     */
    @NonNull
    public static ArrayList<Letter> splitIntoLetters(@Nullable final Language language, @Nullable String text, final boolean ixcludeDoubleSpace, final boolean departLoLe, final boolean departDigits)
    {
        // Returns an empty list for a null language or empty text. Otherwise sequences, digit
        // groups and the remaining single characters each cover positions in the text, and the
        // list is sorted at the end.
        final ArrayList<Letter> letterList = new ArrayList<>();

        if (language != null && !TextUtil.isEmpty(text))
        {
            // remove double space characters
            if (ixcludeDoubleSpace)
            {
                final StringBuilder singleSpaces = new StringBuilder("");
                {
                    for (final char c : text.toLowerCase().toCharArray())
                    {
                        // Skips a space only when the builder already ends with one, so "a   b"
                        // becomes "a b". This step also lowercases the whole text.
                        if (!(singleSpaces.length() > 0 && singleSpaces.lastIndexOf(" ") == (singleSpaces.length() - 1) && c == ' '))
                        {
                            singleSpaces.append(c);
                        }
                    }
                }

                text = singleSpaces.toString();
            }

            // split text into sequences of letters & letters
            if (language.sequences.length > 0 && departLoLe)
            {
                final ArrayList<Letter> tmpSymbols = new ArrayList<>();
                {
                    final String[] alphabet     = language.sequences;
                    final String   splittedText = text.toLowerCase();

                    for (final String sequence : alphabet)
                    {
                        int pos = splittedText.indexOf(sequence);

                        while (pos >= 0)
                        {
                            final int beginInText = pos;
                            final int endInText   = (beginInText + sequence.length()) - 1;
                            int       foundN      = -1;

                            for (int n = 0; n < tmpSymbols.size(); n++)
                            {// check, if already a symbol has been found inside begin/end in text
                                final Letter tmpSymbol = tmpSymbols.get(n);

                                // Any shared position counts as a clash. Example: an existing "ab"
                                // at 0–1 and a new "abc" at 0–2 overlap, so "abc" takes its place.
                                // With equal lengths the earlier one stays, and a new symbol
                                // replaces only when it is longer than every symbol it overlaps.
                                if (tmpSymbol.beginInText <= endInText && tmpSymbol.endInText >= beginInText)
                                {
                                    foundN = n;

                                    if (tmpSymbol.value == null || tmpSymbol.value.length() >= sequence.length())
                                    {
                                        break;
                                    }
                                }
                            }

                            if (foundN < 0)
                            {
                                tmpSymbols.add(new Letter(sequence, Letter.Simple, beginInText, endInText));
                            }
                            else
                            {
                                final String tmpSymbolValue = tmpSymbols.get(foundN).value;

                                if (tmpSymbolValue != null && tmpSymbolValue.length() < sequence.length())
                                {// it's another sequence (the one with more characters has priority)
                                    tmpSymbols.remove(foundN);
                                    tmpSymbols.add(foundN, new Letter(sequence, Letter.Simple, beginInText, endInText));

                                    for (int n = tmpSymbols.size() - 1; n >= 0; n--)
                                    {// the other shorter symbols that it overlaps go too
                                        if (n != foundN && tmpSymbols.get(n).beginInText <= endInText && tmpSymbols.get(n).endInText >= beginInText)
                                        {
                                            tmpSymbols.remove(n);
                                        }
                                    }
                                }
                            }

                            // The search resumes one character after the last hit, not after its
                            // end, so overlapping occurrences are found too.
                            pos = splittedText.indexOf(sequence, pos + 1);
                        }
                    }

                    Collections.sort(tmpSymbols);
                }

                letterList.addAll(tmpSymbols);
            }

            // split text into digits
            {
                final ArrayList<Letter> tmpDigits = new ArrayList<>();
                final char[]            chars     = text.toCharArray();

                if (departDigits)
                {
                    // A group never exceeds 13 digits (the first group stops at 12), which stays
                    // well inside the long range, so parseLong cannot overflow. Example:
                    // 1234567890123456 becomes 123456789012 and 3456.
                    final int         maxLengthLongUnsigned = 12;
                    int               countDigits           = 0;
                    // Collects non-digit characters seen since the last group started, and only
                    // its length is used. When it is non-empty, the next digit opens a new group.
                    StringBuilder     sbDigit               = new StringBuilder();

                    for (int i = 0; i < chars.length; i++)
                    {
                        final char c = chars[i];

                        if (Character.isDigit(c))
                        {
                            countDigits++;

                            if (tmpDigits.isEmpty() || sbDigit.length() != 0)
                            {// no digits found or last character was no digit
                                tmpDigits.add(new Letter(c, Letter.Digit, i));
                                sbDigit = new StringBuilder();
                            }
                            else
                            {
                                if (countDigits <= maxLengthLongUnsigned)
                                {// check if every consecutive digit is valid (no overflow)
                                    final Letter existingDigit  = tmpDigits.get(tmpDigits.size() - 1);
                                    final String newDigitString = existingDigit.value + "" + c;
                                    // Round-tripping through long drops leading zeros, so a change
                                    // in length reveals them. Example: "0" then "5" gives "05" →
                                    // "5", so "5" becomes its own Letter, while "50" stays one.
                                    final String newDigitLong   = String.valueOf(Long.parseLong(newDigitString));

                                    if (newDigitString.length() == newDigitLong.length())
                                    {// add to existing digit
                                        tmpDigits.set(tmpDigits.size() - 1, new Letter(newDigitString, existingDigit.type, existingDigit.beginInText, i));
                                    }
                                    else
                                    {// digit not valid => add separate digit
                                        tmpDigits.add(new Letter(c, Letter.Digit, i));
                                        sbDigit = new StringBuilder();
                                    }
                                }
                                else
                                {
                                    // Past the digit limit the current digit opens a new group.
                                    // Resetting the count lets that group grow again.
                                    tmpDigits.add(new Letter(c, Letter.Digit, i));

                                    countDigits = 0;
                                }
                            }
                        }
                        else
                        {
                            sbDigit.append(c);

                            countDigits = 0;
                        }
                    }
                }
                else
                {// split into separate digits
                    for (int i = 0; i < chars.length; i++)
                    {
                        final char c = chars[i];

                        if (Character.isDigit(c))
                        {
                            tmpDigits.add(new Letter(c, Letter.Digit, i));
                        }
                    }
                }

                letterList.addAll(tmpDigits);
            }

            // split text into remaining single letters (without sequences and digits)
            {
                final char[] chars = text.toLowerCase().toCharArray();
                // The walk below needs letterList ordered by position in the text, and
                // non-overlapping symbols, so n advances at most once per character.
                Collections.sort(letterList);

                // n points at the next sequence or digit group not yet passed. Single letters
                // appended below sit behind the sorted symbols and before i, so when n reaches
                // them they never cause a skip.
                for (int i = 0, n = 0; i < chars.length; i++)
                {
                    final char c = chars[i];

                    // check if the position is already in range of a separate symbol
                    if (letterList.size() > n)
                    {
                        if (i > letterList.get(n).endInText)
                        {// current symbol has already been passed => take the next symbol && check there
                            n++;
                        }

                        if (letterList.size() > n && (i >= letterList.get(n).beginInText && i <= letterList.get(n).endInText))
                        {// in range of previous symbol
                            continue;
                        }
                    }

                    // This tests membership per character against the concatenated alphabet
                    // string, and the text is lowercased before the lookup.
                    if (SpellingPool.getInstance().getAllCharacters().contains(String.valueOf(c)))
                    {// add single character to symbols
                        letterList.add(new Letter(c, Letter.Simple, i));
                    }
                    else
                    {// it's a character, that is not part of the spelling alphabet
                        letterList.add(new Letter(c, Letter.Special, i));
                    }
                }

                // Sorted again because single letters were appended behind the symbols.
                Collections.sort(letterList);
            }
        }

        return letterList;
    }
}
