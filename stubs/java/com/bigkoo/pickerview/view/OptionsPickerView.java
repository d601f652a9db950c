// Stand-in for the Android-PickerView library (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column option picker: the custom layout from the builder with a NumberPicker wheel placed
 * in its view tagged {@link #WHEEL_AREA_TAG} (or under the layout when it has none). Shown as a
 * Dialog, or when not a dialog as a bottom panel over the activity's content.
 */
public class OptionsPickerView {
    /** android:tag of the ViewGroup in the custom layout that receives the wheel. */
    public static final String WHEEL_AREA_TAG = "options_wheel_area";

    private final OptionsPickerBuilder builder;
    private final Context context;
    private final View rootView;
    private final NumberPicker wheel;
    private List<?> items = new ArrayList<Object>();
    private Dialog dialog;
    private FrameLayout overlay;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        this.context = builder.context;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (builder.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(builder.contentTextSize);
        }
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View custom = builder.layoutRes != 0
                ? LayoutInflater.from(context).inflate(builder.layoutRes, null, false) : null;
        View area = custom == null ? null : custom.findViewWithTag(WHEEL_AREA_TAG);
        if (area instanceof ViewGroup) {
            ((ViewGroup) area).addView(wheel, wheelParams);
            rootView = custom;
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(Color.WHITE);
            if (custom != null) {
                column.addView(custom);
            }
            column.addView(wheel, wheelParams);
            rootView = column;
        }
        if (custom != null && builder.customListener != null) {
            builder.customListener.customLayout(custom);
        }
    }

    /** Sets the entries of the single wheel; each is shown with String.valueOf. */
    public void setPicker(List<?> options1Items) {
        this.items = options1Items == null ? new ArrayList<Object>() : options1Items;
        fillWheel();
    }

    private void fillWheel() {
        int count = items.size();
        int keep = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(Math.min(Math.max(keep, 0), Math.max(0, count - 1)));
    }

    public void show() {
        fillWheel();
        if (builder.dialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(rootView);
                dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            }
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return;
        }
        if (overlay != null && overlay.getParent() != null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (overlay == null) {
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x66000000);
            overlay.setClickable(true);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.outSideCancelable) {
                        dismiss();
                    }
                }
            });
            rootView.setClickable(true);
            overlay.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Reports the wheel's current index to the OnOptionsSelectListener (nothing when there are no entries). */
    public void returnData() {
        if (builder.selectListener != null && !items.isEmpty()) {
            builder.selectListener.onOptionsSelect(wheel.getValue(), 0, 0, rootView);
        }
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
