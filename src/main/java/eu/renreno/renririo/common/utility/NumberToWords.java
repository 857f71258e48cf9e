/*
 * Converts a digit string into number words by splitting it into three-digit groups from the right
 * and building each group's words from string resources. getNumberStringResId forms each resource
 * name from the language's xmlPart, a number and an optional gender or plural suffix, and returns
 * 0 when no such resource exists. isGermanLanguage switches German word order and space removal
 * on. Group texts are joined with the highest group first, then the first letter is capitalised;
 * if nothing is produced, the tx_no_translation string is returned.
 */
package eu.renreno.renririo.common.utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.model.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class NumberToWords {

    static {
        // Roman numeral values.
        HashMap<Character, Integer> romanMap = new HashMap<>();
        romanMap.put('I', 1);
        romanMap.put('V', 5);
        romanMap.put('X', 10);
        romanMap.put('L', 50);
        romanMap.put('C', 100);
        romanMap.put('D', 500);
        romanMap.put('M', 1000);
    }

    /**
     * Converts from a number to number words.
     *
     * @param context  Context, mandatory.
     * @param stNumber Number, nullable. Must be shorter than 13 digits.
     * @param language Language for letter translations, nullable.
     * @return Number in words.
     */
    @NonNull
    static String toWords(@NonNull Context context, @Nullable String stNumber, @Nullable Language language) {
        // Twelve digits make at most four groups, so i stays at most 3 and 1000^i, at most
        // 1000000000, fits the int cast at the scale step; null or longer input goes straight to
        // the fallback.
        if (stNumber != null && stNumber.length() < 13) {
            List<String> numberParts = new ArrayList<>();
            String remainingNumber = stNumber;

            // Index 0 holds the lowest group: "1234567" gives "567", then "234", and the remaining
            // "1" is added below.
            while (remainingNumber.length() > 2) {
                String numberToAdd = remainingNumber.substring(remainingNumber.length() - 3);
                remainingNumber = remainingNumber.substring(0, remainingNumber.length() - 3);
                numberParts.add(numberToAdd);
            }
            // The one- or two-digit leftover is added only when the length is not a multiple of
            // three.
            if (!TextUtil.isEmpty(remainingNumber)) {
                numberParts.add(remainingNumber);
            }

            String stResult = "";

            for (int i = 0; i < numberParts.size(); i++) {
                // Zero groups add no words, so "1000000" (groups "000", "000", "1") produces text
                // only for its last group; non-digit input makes Long.parseLong throw
                // NumberFormatException.
                if (Long.parseLong(numberParts.get(i)) > 0) {
                    String stPart = numberParts.get(i);
                    String stTemp = "";

                    // Without a language stTemp stays empty, so no group adds text and the method
                    // ends at the fallback.
                    if (language != null && stPart != null) {

                        // The group's scale: 1 for units, 1000, 1000000 or 1000000000 for the
                        // higher groups.
                        final int plural = (int) Math.pow(1000, i);
                        // pad to three digits
                        switch (stPart.length()) {
                            case 1:
                                stPart = "00" + stPart;
                                break;
                            case 2:
                                stPart = "0" + stPart;
                                break;
                            // default: case 3 - do nothing
                        }

                        // After padding, "045" gives tezes 45 (the last two digits) and egyes 5
                        // (the last digit).
                        long tezes = Long.parseLong(stPart.substring(1));
                        long egyes = Long.parseLong(stPart.substring(stPart.length() - 1));

                        // tens and units
                        if (tezes >= 20 && (tezes % 10 != 0)) {
                            // For 45 this looks up "40" and then the unit "5" as separate words.
                            final int id = getNumberStringResId(context, language, stPart.charAt(1) + "0");

                            if (id > 0) {
                                stTemp += context.getString(id);
                                String stAddition = "m";

                                // Only a unit of 1 takes a gendered suffix: "m" in general, while
                                // Russian uses "f" in the thousands group and no suffix elsewhere.
                                if (egyes != 1) {
                                    stAddition = "";
                                } else if (language.resId == R.string.tx_lang_russian) {
                                    stAddition = plural == 1000 ? "f" : "";
                                }

                                final int unitResId = getNumberStringResId(context, language, String.valueOf(egyes), stAddition);
                                if (unitResId > 0) {
                                    // German puts the unit first, so 45 becomes "<5> und <40>";
                                    // the spaces are removed at the end.
                                    if (isGermanLanguage(language)) {
                                        final String stUnits = context.getString(unitResId);
                                        stTemp = stUnits + (" und " + stTemp);
                                    } else {
                                        stTemp += " " + context.getString(unitResId);
                                    }
                                }
                            }
                        } else if (tezes != 0) { // below 20 or round tens
                            String stAddition = "m";

                            // Only a lone 1 is gendered: German uses no suffix in the units group,
                            // "f" for millions and billions and keeps "m" for thousands; Russian
                            // thousands use "f", and every other case uses no suffix.
                            if (tezes == 1) {
                                if (isGermanLanguage(language)) {
                                    if (plural == 1) {
                                        stAddition = "";
                                    } else if (plural == 1000000 || plural == 1000000000) {
                                        stAddition = "f";
                                    }
                                } else if (language.resId == R.string.tx_lang_russian && plural == 1000) {
                                    stAddition = "f";
                                } else {
                                    stAddition = "";
                                }
                            } else {
                                stAddition = "";
                            }

                            final int id = getNumberStringResId(context, language, String.valueOf(tezes), stAddition);

                            if (id > 0) {
                                stTemp += context.getString(id);
                            }
                        }

                        // hundreds
                        long szazas =
                                Long.parseLong(stPart.substring(0, 1));
                        // The hundreds digit is looked up as, for example, "300" and placed before
                        // any tens and units text.
                        if (szazas > 0) {
                            final int id = getNumberStringResId(context, language, szazas + "00");

                            if (id > 0) {
                                final String stName = context.getString(id);
                                if (stTemp.length() > 0) {
                                    stTemp = stName + " " + stTemp;
                                } else {
                                    stTemp = stName + stTemp;
                                }
                            }
                        }

                        // plural
                        if (plural > 1) {
                            String stAddition = "";
                            // 11 to 14 take the many form, whatever their last digit.
                            if (tezes > 10 && tezes < 15) {
                                stAddition = "p_5";
                            } else if (egyes > 1 && egyes < 5) {
                                // A final digit of 2 to 4 takes the "p" form; 0 and 5 to 9 fall
                                // through to "p_5", and a final 1 keeps the plain form.
                                stAddition = "p";
                            } else if (egyes != 1) {
                                stAddition = "p_5";
                            }

                            final int id = getNumberStringResId(context, language, String.valueOf(plural), stAddition);
                            if (id > 0) {
                                final String stName = context.getString(id);
                                stTemp += " " + stName;
                            }
                        }

                    } // end language & stPart != null

                    // Groups arrive lowest first and each is put in front of the text so far, so
                    // the highest group ends up first; a space is inserted only when both sides
                    // have text.
                    if (!TextUtil.isEmpty(stTemp)) {
                        if (i > 0 && stResult.length() > 0) {
                            stResult = " " + stResult;
                        }
                        stResult = stTemp + stResult;
                    }
                } else if (numberParts.size() == 1) {
                    // Only reached when the single group is zero, e.g. "0". The whole input string
                    // is used as the lookup key. Without such a resource the result stays empty.
                    final int id = getNumberStringResId(context, language, stNumber);
                    if (id > 0) {
                        stResult = context.getString(id);
                    }
                }
            }

            // German words are written joined, so every space is removed, including those before
            // scale words and around "und".
            if (isGermanLanguage(language)) {
                stResult = stResult.replace(" ", "");
            }

            // Case changes use the default locale; an empty result falls through to the fallback.
            if (!"".equalsIgnoreCase(stResult)) {
                // first letter uppercase, rest lowercase
                return stResult.substring(0, 1).toUpperCase()
                        + stResult
                        .substring(1)
                        .toLowerCase();
            }
        }

        return context.getString(R.string.tx_no_translation);
    }

    /**
     * Gets the string resource id of a number word.
     *
     * @param context  Context, mandatory.
     * @param language Language, nullable.
     * @param number   Number, nullable.
     * @param addition Additional text for the resource lookup, e.g. "p" for plural, "m" or "f" for the gender. Optional.
     * @return String resource id, or 0 if not found.
     */
    private static int getNumberStringResId(@NonNull Context context, @Nullable Language language, @Nullable String number, @Nullable String... addition) {
        // With a null language no name is built and 0 is returned.
        if (language != null) {
            // Builds a name such as "number_<xmlPart>_1000_p"; "german_1996" maps to "german" so
            // both spellings share resources, and only the first suffix is used, with an empty
            // suffix leaving no trailing underscore.
            StringBuilder stBuf = new StringBuilder()
                    .append("number")
                    .append("_")
                    .append("german_1996".equalsIgnoreCase(language.xmlPart) ? "german" : language.xmlPart)
                    .append("_")
                    .append(number)
                    .append(addition.length > 0 && !TextUtil.isEmpty(addition[0]) ? "_" + addition[0] : "");
            try {
                // getIdentifier returns 0 when no resource has that name, which is why every
                // caller checks for an id greater than 0.
                return context.getResources().getIdentifier(stBuf.toString(), "string", context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Checks if a language is a German language (German, German 1996, Austrian and Swiss).
     *
     * @param language Language to check, nullable.
     * @return True if a language is a German language.
     */
    private static boolean isGermanLanguage(@Nullable Language language) {
        // A language counts as German when its resId matches any of the four German-speaking
        // variants.
        return language != null
                && (language.resId == R.string.tx_lang_austrian
                || language.resId == R.string.tx_lang_german
                || language.resId == R.string.tx_lang_german_1996
                || language.resId == R.string.tx_lang_swiss);
    }

}
