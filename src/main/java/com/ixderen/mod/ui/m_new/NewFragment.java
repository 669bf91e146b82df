/*
 * Supplies the fixed category string "NEW" as this fragment's mod category for BaseFragment.
 */
package com.ixderen.mod.ui.m_new;

import com.ixderen.mod.ui.BaseFragment;

public class NewFragment extends BaseFragment {
    @Override
    public String getModCategory() {
        return "NEW";
    }
}
