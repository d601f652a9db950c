// Stand-in for the ConvenientBanner library (not served by any registry): only what this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes a fresh Holder for every banner page. */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
