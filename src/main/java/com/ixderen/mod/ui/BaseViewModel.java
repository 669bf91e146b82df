/*
 * Holds the mod list for one category as LiveData of AdItem and loads it once from the network at
 * creation. The constructor seeds an empty list, then respMods fetches asynchronously. A 200 reply
 * with a non-empty body is sorted and mixed with ad placeholders by buildList before it is posted.
 * Errors only show a toast and leave the current value in place.
 */
package com.ixderen.mod.ui;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixderen.modscontrollerlibrary.coontroller.ErrorController;
import com.ixderen.modscontrollerlibrary.model.AdItem;
import com.ixderen.modscontrollerlibrary.model.Mod;
import com.ixderen.modscontrollerlibrary.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseViewModel extends AndroidViewModel {
    private final String mModCategory;
    private final MutableLiveData<List<AdItem>> mMods;

    public BaseViewModel(@NonNull Application application, String modCategory) {
        super(application);
        mModCategory = modCategory;
        mMods = new MutableLiveData<>();
        mMods.postValue(new ArrayList<>());
        respMods(application.getApplicationContext());
    }

    public LiveData<List<AdItem>> getMods() {
        return mMods;
    }

    private void respMods(Context context) {
        // postValue may be called from any thread and hands the value to observers on the main
        // thread. A 200 reply with a null or empty body posts an empty list.
        RetrofitClient.getInstance(context).getApi().getMods(mModCategory).enqueue(new Callback<List<Mod>>() {
            @Override
            public void onResponse(@NonNull Call<List<Mod>> call, @NonNull Response<List<Mod>> response) {
                if (response.code() == 200) {
                    List<Mod> modsList = response.body();
                    if (modsList != null && !modsList.isEmpty()) {
                        List<AdItem> items = buildList(modsList, true);
                        mMods.postValue(items);
                    } else {
                        mMods.postValue(new ArrayList<>());
                    }
                } else
                    ErrorController.showFalseToast(context, "responseCode " + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<List<Mod>> call, @NonNull Throwable t) {
                ErrorController.showFalseToast(context, t.getMessage());
            }
        });
    }

    public List<AdItem> buildList(List<Mod> list, boolean useAds) {
        // Sorts the caller's list in place by id, so the passed list's order changes as a side
        // effect.
        Collections.sort(list, (o1, o2) -> o1.getId().compareTo(o2.getId()));
        List<AdItem> result;
        if (!useAds) {
            result = new ArrayList<>(list);
        } else {
            result = new ArrayList<>();
            // An ad follows the first mod, then each mod at an index divisible by three. For
            // m0..m6 this gives m0, ad, m1, m2, m3, ad, m4, m5, m6, ad, and the trailing ad is
            // then dropped.
            for (int i = 0; i < list.size(); i++) {
                result.add(list.get(i));
                if (i == 0) {
                    result.add(new AdItem());
                } else {
                    if (i % 3 == 0) {
                        if (result.get(result.size() - 1) instanceof Mod)
                            result.add(new AdItem());
                    }
                }
            }
            // An empty list with useAds true would reach result.get(-1) and throw; respMods calls
            // this only with a non-empty list.
            if (!(result.get(result.size() - 1) instanceof Mod))
                result.remove(result.size() - 1);
        }
        return result;
    }
}
