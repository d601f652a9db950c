// Stand-in for the LockTableView library (not served by any registry): only what this app calls.
package com.rmondjone.locktableview;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The vertically scrolling body of a LockTableView. The app only switches pull-to-refresh and
 * load-more off; the flags are kept and no refresh gesture is offered.
 */
public class TableScrollView extends ScrollView {
    private boolean pullRefreshEnabled;
    private boolean loadingMoreEnabled;
    private int refreshProgressStyle;

    public TableScrollView(Context context) {
        super(context);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }
}
