package com.caltaria.xfw.activity;

import com.caltaria.xfw.base.BaseWebActivity;

/**
 * An H5 contract (extra "URL") from the filing and signing lists.
 */
public class ActivityContractWeb extends BaseWebActivity {
}
