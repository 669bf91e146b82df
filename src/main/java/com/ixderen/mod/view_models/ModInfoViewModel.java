/*
 * Holds the description text for one mod and fetches it once, when the view model is built. The
 * constructor publishes an empty string first. It then asks the description API for the mod's
 * category, its title and a language picked from the device locale. A successful reply replaces
 * the value in the LiveData, while a failed or non-200 reply only shows a red error toast and
 * leaves the empty string in place.
 */
package com.ixderen.mod.view_models;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixderen.modscontrollerlibrary.coontroller.ErrorController;
import com.ixderen.modscontrollerlibrary.model.Descript;
import com.ixderen.modscontrollerlibrary.model.Mod;
import com.ixderen.modscontrollerlibrary.retrofit.RetrofitClient;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModInfoViewModel extends AndroidViewModel {
    /**
     * Written from the network callback as well as from the constructor, which is why postValue is
     * used rather than setValue.
     */
    private MutableLiveData<String> description;
    private final Mod mod;
    private final String modCategory;

    /**
     * Language codes the description API is asked for; any other locale language falls back to
     * "en", so "pl" becomes "en".
     */
    private List<String> languages = Arrays.asList("en", "uk", "de", "fr", "es", "it", "ja", "ko");

    public ModInfoViewModel(Application application, Mod mod, String modCategory) {
        super(application);
        description = new MutableLiveData<>();
        this.mod = mod;
        this.modCategory = modCategory;

        // Observers see an empty description until the request answers, and keep seeing it for
        // good if mod is null.
        description.postValue("");

        respModDescription();
    }

    private void respModDescription() {
        String language = Locale.getDefault().getLanguage();

        if (!languages.contains(language)) {
            language = "en";
        }

        Context context = getApplication().getApplicationContext();

        if (mod != null) {
            // the title is sent without any "%" characters
            try {
                // A null title is caught below, leaving the description empty with a red toast.
                String name = mod.getTitle().replace("%", "");

                RetrofitClient.getInstance(context).getApi().getDescription(modCategory, name, language).enqueue(new Callback<Descript>() {
                    @Override
                    public void onResponse(Call<Descript> call, Response<Descript> response) {
                        // A 200 reply with a null body is ignored, so the description stays empty
                        // and no toast appears.
                        if (response.code() == 200) {
                            Descript descript = response.body();
                            if (descript != null) {
                                description.postValue(descript.getDescript());
                            }
                        } else {
                            ErrorController.showFalseToast(context, "responseCode " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<Descript> call, Throwable t) {
                        ErrorController.showFalseToast(context, t.getMessage());
                    }
                });
            } catch (Exception e) {
                ErrorController.showFalseToast(context, e.getLocalizedMessage());
            }
        }
    }

    public LiveData<String> getDescription() {
        return description;
    }


}
