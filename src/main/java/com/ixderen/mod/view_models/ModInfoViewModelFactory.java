/*
 * Lets a ViewModelProvider build ModInfoViewModel with constructor arguments it cannot supply
 * itself: the application, mod and category given here are passed through on each create call.
 */
package com.ixderen.mod.view_models;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixderen.modscontrollerlibrary.model.Mod;

public class ModInfoViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final Mod mMod;
    private final String mModCategory;

    public ModInfoViewModelFactory(Application application, Mod mod, String modCategory) {
        this.application = application;
        mMod = mod;
        mModCategory = modCategory;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; every call returns a new ModInfoViewModel.
        return (T) new ModInfoViewModel(application, mMod, mModCategory);
    }
}
