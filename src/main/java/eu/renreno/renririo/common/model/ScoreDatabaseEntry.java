/*
 * Mutable record linking a letter string and an input string to a language id, plus its own boxed
 * id; the setters do no validation.
 */
package eu.renreno.renririo.common.model;

import androidx.annotation.Nullable;

public class ScoreDatabaseEntry {
	private Long id;
	private Long languageId;
	private String letter;
	private String input;

	public ScoreDatabaseEntry() {
	}

	public ScoreDatabaseEntry(final Long id, final Long languageId, final String letter, final String input) {
		this.id = id;
		this.languageId = languageId;
		this.letter = letter;
		this.input = input;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Letter and input are marked nullable, and the no-argument constructor leaves all four fields
	 * null.
	 */
	@Nullable
	public String getInput() {
		return input;
	}

	public Long getLanguageId() {
		return languageId;
	}

	@Nullable
	public String getLetter() {
		return letter;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setInput(@Nullable final String input) {
		this.input = input;
	}

	public void setLanguageId(final Long languageId) {
		this.languageId = languageId;
	}

	public void setLetter(@Nullable final String letter) {
		this.letter = letter;
	}
}
