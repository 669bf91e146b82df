/*
 * Supplies the fixed category string "TOP" as this fragment's mod category for BaseFragment.
 */
package com.ixderen.mod.ui.top;

import com.ixderen.mod.ui.BaseFragment;

public class TopFragment extends BaseFragment {

    @Override
    public String getModCategory() {
        return "TOP";
    }
}
