/*
 * Carries the image paths that Gson reads from the images key. The list stays null when the key is
 * absent, and Serializable lets the object travel inside an Intent extra.
 */
package com.ixderen.modscontrollerlibrary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A mod's image paths, relative to base_url.
 */
public class Images implements Serializable {

    @SerializedName("images")
    @Expose
    private List<String> images = null;

    public List<String> getImages() {
        return images;
    }
}
