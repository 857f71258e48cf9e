package eu.renreno.renririo.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import eu.renreno.renririo.common.R;
import eu.renreno.renririo.common.utility.TextUtil;

import edittext.ClearingEditTextClickListener;
import edittext.ClearingEditTextEditorListener;
import fragments.FragmentViewClickListener;

/**
 * Clearing edit text, with additional functions like clear button to wipe all text.
 *
 * {@link View#setEnabled(boolean)} is overridden so that the edit text gets disabled too.
 */
public class ClearingEditText extends RelativeLayout {

    /**
     * Clear button.
     */
    @Nullable
    private AppCompatImageButton clearButton;

    /**
     * Load button. Hidden if {@link ClearingEditText#hideLoadButton} is set.
     */
    @Nullable
    private AppCompatImageButton loadButton;

    /**
     * Edit text.
     */
    @Nullable
    private AppCompatEditText editText;

    /**
     * Text changed listener.
     */
    @Nullable
    private TextChangedListener textChangedListener;

    /**
     * Button click listener.
     */
    @Nullable
    private OnButtonClickListener buttonClickListener;

    /**
     * Load button hidden?
     */
    private boolean hideLoadButton;

    /**
     * Final, so the edit text always follows the container's enabled state.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (editText != null) {
            // note: only the text view gets disabled, the buttons do not
            editText.setEnabled(enabled);
        }
    }

    /**
     * initViews must run first, because applyAttributes returns early without the edit text.
     */
    public ClearingEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
        this.applyAttributes(context, attrs);
        // Runs last, so the buttons start hidden even if android:text made the watcher show them,
        // and hideLoadButton is already read.
        this.setButtonsVisibility(false);
    }

    public ClearingEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
        this.applyAttributes(context, attrs);
        this.setButtonsVisibility(false);
    }

    /**
     * Static accessors for ClearingTextWatcher in the same package.
     */
    static TextChangedListener getTextChangedListener(ClearingEditText clearingEditText) {
        return clearingEditText.textChangedListener;
    }

    static void updateButtons(ClearingEditText clearingEditText, boolean visible) {
        clearingEditText.setButtonsVisibility(visible);
    }

    /**
     * Called on an editor action of the edit text.
     */
    public static void onEditorAction(@NonNull ClearingEditText clearingEditText, int actionCode, @Nullable KeyEvent event) {
        // pass the text on the done action or the enter key
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionCode == EditorInfo.IME_ACTION_DONE) {
            if (clearingEditText.buttonClickListener != null) {
                clearingEditText.buttonClickListener.onEditorAction(clearingEditText.getText());
            }
        }
    }

    /**
     * Called when the load button is clicked.
     */
    public static void onLoadClick(@NonNull ClearingEditText clearingEditText) {
        if (clearingEditText.buttonClickListener != null) {
            clearingEditText.buttonClickListener.onLoadClick();
        }
    }

    /**
     * Called when the clear button is clicked.
     */
    public static void onClearClick(@NonNull ClearingEditText clearingEditText) {
        clearingEditText.clearText();
    }

    /**
     * Applies the custom attributes to the view.
     *
     * @param context Context, mandatory.
     * @param attrs   Attributes, nullable (usually set when created programmatically).
     */
    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (this.editText == null) {
            return;
        }

        if (attrs != null) {
            // Always recycled in the finally block, even when reading an attribute fails.
            @SuppressLint("Recycle") final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClearingEditText, 0, 0);
            try {
                // hide load button?
                this.hideLoadButton = a.getBoolean(R.styleable.ClearingEditText_hideLoadButton, false);
                final String imeActionLabel = a.getString(R.styleable.ClearingEditText_android_imeActionLabel);
                final int imeOptions = a.getInt(R.styleable.ClearingEditText_android_imeOptions, 0);
                final int inputType = a.getInt(R.styleable.ClearingEditText_android_inputType, InputType.TYPE_CLASS_TEXT);
                final CharSequence hint = a.getText(R.styleable.ClearingEditText_android_hint);
                final String text = a.getString(R.styleable.ClearingEditText_android_text);

                this.editText.setInputType(inputType);
                // The custom label action reports IME_ACTION_DONE, which the editor action
                // listener treats as submit.
                this.editText.setImeActionLabel(imeActionLabel, EditorInfo.IME_ACTION_DONE);
                this.editText.setImeOptions(imeOptions);
                if (hint != null) {
                    this.editText.setHint(hint);
                }
                if (text != null) {
                    this.editText.setText(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Init view and it's buttons.
     *
     * @param context Context, mandatory.
     */
    private void initViews(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater != null) {
            // attachToRoot is true, so the inflated children belong to this layout and
            // findViewById below finds them.
            inflater.inflate(R.layout.view_clearing_edit_text, this, true);

            this.editText = findViewById(R.id.view_clearing_edit_text);
            this.clearButton = findViewById(R.id.view_clearing_clear_button);
            this.loadButton = findViewById(R.id.view_clearing_load_button);

            if (this.editText != null) {
                this.editText.addTextChangedListener(new ClearingTextWatcher(this));
                // On focus the clear button shows only if there is text. On focus loss both are
                // reset, so the load button comes back unless hidden.
                this.editText.setOnFocusChangeListener((view, b) -> ClearingEditText.this.setButtonsVisibility(b && !TextUtil.isEmpty(ClearingEditText.this.getText())));
                // Returning false keeps the default editor handling for the action.
                this.editText.setOnEditorActionListener(new ClearingEditTextEditorListener(this));
                // Replaces any filters set before, including a maxLength from the layout.
                this.editText.setFilters(new InputFilter[]{new InvalidCharFilter()});
            }
            if (this.loadButton != null) {
                this.loadButton.setOnClickListener(new ClearingEditTextClickListener(this));
            }
            if (this.clearButton != null) {
                this.clearButton.setOnClickListener(new FragmentViewClickListener(1, this));
            }
        }
    }

    /**
     * Sets button's visibility status.
     *
     * @param visible True to show the clear button instead of the load button.
     */
    private void setButtonsVisibility(boolean visible) {
        if (this.loadButton != null
                && this.clearButton != null) {
            // The load button shows only when the clear button is hidden and the attribute allows
            // it, so both can be hidden at once.
            this.loadButton.setVisibility(!this.hideLoadButton && !visible ? VISIBLE : GONE);
            this.clearButton.setVisibility(!visible ? GONE : VISIBLE);
        }
    }

    /**
     * Called when the clear button is clicked.
     */
    void clearText() {
        if (this.editText != null) {
            // Clearing triggers the watcher, which hides the clear button before onClear is
            // called.
            this.editText.setText("");
        }
        if (this.buttonClickListener != null) {
            this.buttonClickListener.onClear(this.editText);
        }
    }

    public final void setTextChangedListener(@Nullable TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    @Nullable
    public final AppCompatEditText getEditText() {
        return this.editText;
    }

    @Nullable
    public final Editable getText() {
        return this.editText != null ? this.editText.getText() : null;
    }

    @Nullable
    public final String getTextString() {
        return this.editText != null && this.editText.getText() != null
                ? this.editText.getText().toString()
                : null;
    }

    public final void setOnButtonClickListener(@Nullable OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public final void setText(@Nullable CharSequence text) {
        if (this.editText != null) {
            // Null clears the text. The cursor is placed at the end of the new text.
            this.editText.setText(text == null ? "" : text);
            this.editText.setSelection(text == null ? 0 : text.length());
        }
    }

    // ====== Interfaces for Listeners ====== //

    /**
     * Text changed listener: Receives all text changes {@link TextWatcher} of the edit text.
     */
    public interface TextChangedListener extends TextWatcher {

        /**
         * Called when text is before change.
         *
         * @param charSequence Char sequence, mandatory.
         * @param i            start.
         * @param i1           count.
         * @param i2           after.
         */
        @Override
        void beforeTextChanged(@NonNull CharSequence charSequence, int i, int i1, int i2);

        /**
         * Called when text is changed.
         *
         * @param charSequence Char sequence, mandatory.
         * @param i            start.
         * @param i1           before.
         * @param i2           count.
         */
        @Override
        void onTextChanged(@NonNull CharSequence charSequence, int i, int i1, int i2);

        /**
         * Called after text is changed.
         *
         * @param editable Editable, mandatory.
         */
        @Override
        void afterTextChanged(@NonNull Editable editable);

    }

    /**
     * Focus change listener of the edit text.
     */
    public interface OnTextFocusChangeListener extends View.OnFocusChangeListener {
    }

    /**
     * Button click listener: Listens on the buttons and the editor action.
     */
    public interface OnButtonClickListener {

        /**
         * When load button is clicked.
         */
        void onLoadClick();

        /**
         * When clear button is clicked, after the text was cleared.
         *
         * @param editText Passed edit text.
         */
        void onClear(@NonNull AppCompatEditText editText);

        /**
         * When the done action or the enter key is triggered.
         *
         * @param editable Current text.
         */
        void onEditorAction(@Nullable Editable editable);

    }

}
