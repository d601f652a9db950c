package com.caltaria.xfw.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Input field with a clear icon at its end: an EditText plus an ImageView in a horizontal
 * LinearLayout. The icon shows while the field has focus and text; a tap empties the field.
 * <p>
 * In XML the usual EditText attributes are passed on to the inner field: android:hint,
 * android:text, android:inputType, android:maxLength, android:textSize, android:textColor,
 * android:textColorHint, android:singleLine and android:enabled. Callers read and write the
 * text through getmEdittext().
 */
public class ClearEditText extends LinearLayout {

    private EditText mEdittext;
    private ImageView mClearView;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        mEdittext = new EditText(context);
        // The layout's own background frames the field, so the EditText draws none.
        mEdittext.setBackground(null);
        mEdittext.setPadding(0, 0, 0, 0);
        mEdittext.setSingleLine(true);
        mEdittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEdittext.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        addView(mEdittext, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        int iconSize = (int) (20 * density + 0.5f);
        int iconPad = (int) (2 * density + 0.5f);
        mClearView = new ImageView(context);
        mClearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mClearView.setPadding(iconPad, iconPad, iconPad, iconPad);
        mClearView.setContentDescription("清除");
        mClearView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.leftMargin = (int) (6 * density + 0.5f);
        addView(mClearView, iconParams);

        if (attrs != null) {
            applyXmlAttributes(context, attrs);
        }

        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdittext.setText("");
                mEdittext.requestFocus();
            }
        });
        mEdittext.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearIcon();
            }
        });
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    /**
     * Copies the EditText attributes given on this view in XML to the inner field. Each is read
     * on its own, so their order does not matter.
     */
    private void applyXmlAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        if (hint != null) {
            mEdittext.setHint(hint);
        }

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        if (a.hasValue(0)) {
            mEdittext.setInputType(a.getInt(0, mEdittext.getInputType()));
        }
        a.recycle();

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        if (a.hasValue(0)) {
            mEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(a.getInt(0, 0))});
        }
        a.recycle();

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
        if (a.hasValue(0)) {
            mEdittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        a.recycle();

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        ColorStateList textColor = a.getColorStateList(0);
        a.recycle();
        if (textColor != null) {
            mEdittext.setTextColor(textColor);
        }

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColorHint});
        ColorStateList hintColor = a.getColorStateList(0);
        a.recycle();
        if (hintColor != null) {
            mEdittext.setHintTextColor(hintColor);
        }

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.singleLine});
        if (a.hasValue(0)) {
            mEdittext.setSingleLine(a.getBoolean(0, true));
        }
        a.recycle();

        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.enabled});
        if (a.hasValue(0)) {
            setEnabled(a.getBoolean(0, true));
        }
        a.recycle();

        // Text last, so a maxLength filter applies to it.
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            mEdittext.setText(text);
        }
    }

    private void updateClearIcon() {
        boolean show = mEdittext.isEnabled() && mEdittext.hasFocus()
                && !TextUtils.isEmpty(mEdittext.getText());
        mClearView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Disabling the view disables the field and hides the clear icon.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Null while the LinearLayout constructor runs.
        if (mEdittext != null) {
            mEdittext.setEnabled(enabled);
            updateClearIcon();
        }
    }

    /**
     * The inner EditText, for reading and setting the text.
     */
    public EditText getmEdittext() {
        return mEdittext;
    }
}
