package com.caltaria.xfw.activity;

import com.caltaria.xfw.base.BaseWebActivity;

/**
 * A document page given by the extra "url".
 */
public class ActivityDocWebView extends BaseWebActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
