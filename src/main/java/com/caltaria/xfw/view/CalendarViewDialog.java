package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.caltaria.xfw.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picking dialog: a DatePicker limited to a range plus cancel and confirm buttons. Confirm
 * passes the date to the listener as year, month (1-12) and day texts, month and day padded to
 * two digits ("2020", "03", "05"), so joining them with "-" gives yyyy-MM-dd.
 * <p>
 * The layout must hold a DatePicker R.id.date_picker and the TextViews R.id.submit and
 * R.id.cancel (see calendar_dialog_layout).
 */
public class CalendarViewDialog extends Dialog {

    /** Outer limits, whatever the caller passes. */
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private final Context context;
    private final int layoutRes;
    private final long minDate;
    private final long maxDate;
    private final OnDateTextListening listener;

    /**
     * Months are 0-based as in Calendar.set (0 = January), and out-of-range values roll over:
     * (y, m - 1, d + 1) with m the month picked earlier (1-12) is the day after that date.
     *
     * @param layoutRes layout with the date picker and buttons, normally R.layout.calendar_dialog_layout
     * @param maxY      latest selectable date: year, month (0-based), day
     * @param minY      earliest selectable date: year, month (0-based), day
     */
    public CalendarViewDialog(Context context, int layoutRes, int maxY, int maxM, int maxD,
                              int minY, int minM, int minD, OnDateTextListening listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.listener = listener;
        long first = millis(FIRST_YEAR, 0, 1);
        long last = millis(LAST_YEAR, 11, 31);
        long min = Math.max(first, Math.min(last, millis(minY, minM, minD)));
        long max = Math.max(first, Math.min(last, millis(maxY, maxM, maxD)));
        if (min > max) {
            // An empty range (e.g. bounds built from an unset start date) falls back to the
            // outer limits rather than a picker with no valid day.
            min = first;
            max = last;
        }
        this.minDate = min;
        this.maxDate = max;
    }

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setLenient(true);
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(layoutRes);

        // 设置宽度为屏幕的4/5
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        this.getWindow().setAttributes(params);

        final DatePicker datePicker = (DatePicker) findViewById(R.id.date_picker);
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);
        // Opens on today, or on the nearest end of the range when today is outside it.
        long start = Math.max(minDate, Math.min(maxDate, System.currentTimeMillis()));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        View cancel = findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the value being typed into a spinner field as well.
                datePicker.clearFocus();
                if (listener != null) {
                    listener.getDateText(String.valueOf(datePicker.getYear()),
                            twoDigits(datePicker.getMonth() + 1),
                            twoDigits(datePicker.getDayOfMonth()));
                }
                dismiss();
            }
        });
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Receives the confirmed date: year ("2020"), month ("01"-"12"), day ("01"-"31").
     */
    public interface OnDateTextListening {
        void getDateText(String year, String month, String day);
    }
}
