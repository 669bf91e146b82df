/*
 * Shows each item once: the count equals the list size, so getItem never wraps.
 */
package com.ixderen.mod.adapters;

public class ButtonsAdapter extends BaseModAdapter {

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
