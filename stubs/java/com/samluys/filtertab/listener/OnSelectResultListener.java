// Stand-in for the FilterTab library by samluys (not served by any registry): only what this app calls.
package com.samluys.filtertab.listener;

import com.samluys.filtertab.FilterResultBean;

public interface OnSelectResultListener {
    void onSelectResult(FilterResultBean result);
}
