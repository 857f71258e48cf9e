/*
 * Mutable holder of a saved text entry with a boxed id and an int frequency. The no-argument
 * constructor leaves id and text null and frequency 0.
 */
package eu.renreno.renririo.common.model;

public final class SavedInput {
	private Long id;
	private String text;
	private int frequency;

	public SavedInput() {

	}

	public SavedInput(final Long id, final String text, final int frequency) {
		this.id = id;
		this.text = text;
		this.frequency = frequency;
	}

	public int getFrequency() {
		return frequency;
	}

	public Long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setFrequency(final int frequency) {
		this.frequency = frequency;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setText(final String text) {
		this.text = text;
	}
}
