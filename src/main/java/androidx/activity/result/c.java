package androidx.activity.result;

public final class c {

    /**
     * Returns the text with every match of the regular expression taken out.
     */
    public static String a(String text, String regex) {
        return text.replaceAll(regex, "");
    }
}
