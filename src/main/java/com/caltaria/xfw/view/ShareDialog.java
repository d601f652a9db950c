/*
 * Builds a share sheet of icon-over-label cells, lays them out three to a row, and pins it
 * full-width to the bottom of the screen. The view tree is built in the constructor, and onCreate
 * later attaches it and sizes the window. Tapping a cell closes the dialog and passes that cell's
 * index to the listener registered through setOnClickListener. mContext, mScreenWidth, mDensity
 * and mCreateView are inherited fields that this class reads or fills.
 */
package com.caltaria.xfw.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.caltaria.xfw.R;
import com.caltaria.xfw.base.BaseDialog;

public class ShareDialog extends BaseDialog {

    private OnClickListener mListener;
    /**
     * mTexts and mImgs are parallel arrays: index i pairs a label with its icon and is the
     * position reported on click. initView loops over mTexts.length, so mImgs must be at least as
     * long.
     */
    private String[] mTexts = {"复制链接", "QQ", "微信"};
    private int[] mImgs = {R.mipmap.copy, R.mipmap.qq_share, R.mipmap.wechat};

    public ShareDialog(Context context) {
        super(context);
        // Field initializers run before this body, so both arrays are ready when initView reads
        // them.
        mCreateView = initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the next two steps.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //设置无标题
        // A transparent window background leaves only the black container and white rows visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(mCreateView);
        this.setLayout();
    }

    private View initView() {
        int length = mTexts.length;
        int count = 0;   //行数
        LinearLayout main = new LinearLayout(mContext);
        main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        main.setBackgroundColor(Color.BLACK);
        main.setOrientation(LinearLayout.VERTICAL);

        // Only the inner loop advances i, and count is the current row number, so each row takes
        // indices up to 3*count. With 3 entries there is one full row; with 4 entries a second row
        // holds one cell.
        for (int i = 0; i < length; ) {
            ++count;
            LinearLayout horizontal = new LinearLayout(mContext);
            horizontal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            horizontal.setBackgroundColor(Color.WHITE);
            horizontal.setOrientation(LinearLayout.HORIZONTAL);
            main.addView(horizontal);
            while (i < 3 * count && i < length) {
                TextView text = new TextView(mContext);
                // Each cell is a third of the screen width, so a full row spans the window width
                // that setLayout sets.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth/3, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = 10 * mDensity;
                params.bottomMargin = 10 * mDensity;
                text.setLayoutParams(params);
                text.setBounds(50, 50);
                text.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(mImgs[i]), null, null);
                text.setText(mTexts[i]);
                text.setTextColor(Color.BLACK);
                text.setGravity(Gravity.CENTER);
                // Each cell gets its own listener that captures its index.
                text.setOnClickListener(new MyOnClickListener(i));
                horizontal.addView(text);
                ++i;
            }
        }
        return main;
    }


    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    private void setLayout() {
        // This runs after setContentView, widening the window to the screen and anchoring it
        // bottom-centre.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = mScreenWidth;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public class MyOnClickListener implements View.OnClickListener {
        private int mPosition;

        public MyOnClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View view) {
            // The dialog is cancelled even when no listener is registered; the callback then runs
            // after it closes.
            cancel();
            if (mListener != null) {
                mListener.OnClick(view, mPosition);
            }
        }
    }

    public interface OnClickListener {
        void OnClick(View view, int position);
    }

}
