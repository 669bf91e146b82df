/*
 * Reports twice the list size, so the list repeats: with 3 items, positions 3 to 5 show items 0 to
 * 2 again.
 */
package com.ixderen.mod.adapters;

public class ModAndAdsAdapter extends BaseModAdapter {

    @Override
    public int getItemCount() {
        return getItems().isEmpty() ? 0 : getItems().size() * 2;
    }
}
