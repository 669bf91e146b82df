/*
 * Shows each item once: the count equals the list size, so there is no wraparound.
 */
package com.ixderen.mod.adapters;

public class ImageAndAdsAdapter extends BaseModAdapter{

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
