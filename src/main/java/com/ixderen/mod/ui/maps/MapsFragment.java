/*
 * Supplies the fixed category string "MAPS" as this fragment's mod category for BaseFragment.
 */
package com.ixderen.mod.ui.maps;

import com.ixderen.mod.ui.BaseFragment;

public class MapsFragment extends BaseFragment {

    @Override
    public String getModCategory() {
        return "MAPS";
    }
}
