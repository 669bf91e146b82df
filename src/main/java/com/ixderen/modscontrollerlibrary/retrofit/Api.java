/*
 * Retrofit endpoints, resolved against the client's base URL, that fetch a category's full mod
 * list and one mod's description in a given language.
 */
package com.ixderen.modscontrollerlibrary.retrofit;

import com.ixderen.modscontrollerlibrary.model.Descript;
import com.ixderen.modscontrollerlibrary.model.Mod;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface Api {

    /**
     * For example, category "maps", modName "castle" and lang "en" request
     * files/maps/descripts/castle/en.json.
     */
    @GET("files/{category}/descripts/{modName}/{lang}.json")
    Call<Descript> getDescription(@Path("category")String category,
                                  @Path("modName")String modName,
                                  @Path("lang")String lang);

    @GET("files/{category}/all_mods.json")
    Call<List<Mod>> getMods(@Path("category")String category);
}
