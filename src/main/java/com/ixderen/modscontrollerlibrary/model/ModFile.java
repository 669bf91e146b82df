package com.ixderen.modscontrollerlibrary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One named download of a mod, with its file paths relative to base_url.
 */
public class ModFile implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This stays null when the JSON has no "files" key. Both fields are set only by Gson.
     */
    @SerializedName("files")
    @Expose
    private List<String> files = null;

    public String getName() {
        return name;
    }

    public List<String> getFiles() {
        return files;
    }
}
