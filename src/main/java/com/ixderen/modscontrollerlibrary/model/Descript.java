/*
 * Holds one description text that Gson fills from the descript key. getDescript returns null if
 * the JSON lacked that key.
 */
package com.ixderen.modscontrollerlibrary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A mod's description in one language.
 */
public class Descript {

    @SerializedName("descript")
    @Expose
    private String descript;

    public String getDescript() {
        return descript;
    }
}
