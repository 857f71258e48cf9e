/*
 * Immutable value holding two text strings, a helper-language string and a flag for answers with
 * more words; the constructor sets all four public final fields once.
 */
package eu.renreno.renririo.common.model;

@SuppressWarnings("unused")
public final class SolverResult {

    public final String text;

    public final String textPart;

    public final String helperLanguage;

    public final boolean hasMoreWordsAsAnswer;

    public SolverResult(String text, String textPart, String helperLanguage, boolean hasMoreWordsAsAnswer) {
        this.text = text;
        this.textPart = textPart;
        this.helperLanguage = helperLanguage;
        this.hasMoreWordsAsAnswer = hasMoreWordsAsAnswer;
    }
}
