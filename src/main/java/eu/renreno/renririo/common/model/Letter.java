/*
 * Holds one piece of text with a kind code and its begin and end offsets in a source text.
 * Instances cannot be changed after construction and are ordered by their begin offset.
 */
package eu.renreno.renririo.common.model;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Letter implements Comparable<Letter> {
	public static final int Simple = 0;
	public static final int Digit = 1;
	public static final int Special = 2;
	@Nullable
	public final String value;
	public final int type;
	@IntRange(from = 0)
	public final int beginInText;
	@IntRange(from = 0)
	public final int endInText;

	/**
	 * A single char at index gets begin and end both equal to index, whereas the String-only
	 * constructor fixes them at 0 and 1.
	 */
	public Letter(final char value, @Type final int type, @IntRange(from = 0) final int index) {
		this(String.valueOf(value), type, index, index);
	}

	public Letter(@Nullable final String value) {
		this(value, Simple, 0, 1);
	}

	public Letter(@Nullable final String value, @Type final int type, @IntRange(from = 0) final int beginInText, @IntRange(from = 0) final int endInText) {
		this.value = value;
		this.type = type;
		this.beginInText = beginInText;
		this.endInText = endInText;
	}

	@Override
	public int compareTo(@NonNull final Letter another) {
		// The subtraction cannot overflow while both offsets stay non-negative as annotated; for
		// example, 3 compared with 7 gives -4.
		return beginInText - another.beginInText;
	}

	@NonNull
	@Override
	public String toString() {
		return value == null ? "NULL" : value;
	}

	/**
	 * Source retention means lint checks the value only at build time; at runtime the type field
	 * accepts any int.
	 */
	@IntDef({
			Simple,
			Digit,
			Special
	})
	@Retention(value = RetentionPolicy.SOURCE)
	@interface Type {
	}
}
