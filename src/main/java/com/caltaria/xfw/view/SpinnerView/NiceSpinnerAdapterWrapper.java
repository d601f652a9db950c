/*
 * Wraps any ListAdapter for the spinner popup and hides the selected entry. The count is reduced
 * by one, and positions from selectedIndex onward are shifted by one. getItemInDataset reads the
 * wrapped adapter unshifted.
 */
package com.caltaria.xfw.view.SpinnerView;

import android.content.Context;
import android.widget.ListAdapter;

public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

	private final ListAdapter baseAdapter;

	NiceSpinnerAdapterWrapper(Context context, ListAdapter baseAdapter, int textColor,
							  int backgroundSelector, SpinnerTextFormatter textFormatter, PopUpTextAlignment popUpTextAlignment) {
		super(context, textColor, backgroundSelector, textFormatter, popUpTextAlignment);
		this.baseAdapter = baseAdapter;
	}

	@Override
	public int getCount() {
		return baseAdapter.getCount() - 1;
	}

	@Override
	public Object getItem(int position) {
		// With selectedIndex 0, position 0 reads the wrapped item 1 and the last position reads
		// its last item.
		return baseAdapter.getItem(position >= selectedIndex ? position + 1 : position);
	}

	@Override
	public Object getItemInDataset(int position) {
		return baseAdapter.getItem(position);
	}
}
