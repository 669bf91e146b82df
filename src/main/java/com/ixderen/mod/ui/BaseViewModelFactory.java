/*
 * Gives ViewModelProvider a BaseViewModel bound to one application and category. create ignores
 * the requested class and always builds a BaseViewModel, so it matches get(BaseViewModel.class) as
 * BaseFragment calls it.
 */
package com.ixderen.mod.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BaseViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final String mModCategory;

    public BaseViewModelFactory(Application application, String modCategory) {
        this.application = application;
        mModCategory = modCategory;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new BaseViewModel(application, mModCategory);
    }
}
