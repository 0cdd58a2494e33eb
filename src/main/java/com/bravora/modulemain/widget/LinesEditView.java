/*
 * The constructor sets the box up as multi-line, at least four lines tall, with text starting at
 * the top. getContentText reads the text back.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A multi-line text box holding at most {@link #MAX_LENGTH} characters (a provider's profile).
 */
public class LinesEditView extends AppCompatEditText {

    public static final int MAX_LENGTH = 200;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(false);
        setMinLines(4);
        setGravity(Gravity.TOP | Gravity.START);
        // The filter caps typed or pasted text at 200 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    public String getContentText() {
        // The text is trimmed, so the result can be shorter than what is shown; with no text it
        // returns an empty string.
        return getText() == null ? "" : getText().toString().trim();
    }
}
