package com.caltaria.xfw.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.caltaria.xfw.R;

/**
 * Base of the app's code-built dialogs. It keeps the Context and the screen metrics that
 * subclasses use to size their views; a subclass builds its content into mCreateView (in its
 * constructor) and passes it to setContentView in onCreate.
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    /** Content built by the subclass. */
    protected View mCreateView;
    /** Screen width in px. */
    protected int mScreenWidth;
    /** Screen density rounded to a whole factor (at least 1), for dp sizes: 10 * mDensity px. */
    protected int mDensity;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mDensity = Math.max(1, Math.round(dm.density));
    }
}
