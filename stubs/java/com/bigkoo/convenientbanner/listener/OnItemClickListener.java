// Stand-in for the ConvenientBanner library (not served by any registry): only what this app calls.
package com.bigkoo.convenientbanner.listener;

/** Told the position (index into the page data) of the banner page that was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
