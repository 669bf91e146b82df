/*
 * Mod entry mapped by Gson from JSON, where only the @Expose fields with these @SerializedName
 * keys are read. Image and file paths are stored relative, and each helper prefixes them with the
 * base_url string resource. After the image paths are sorted, the first becomes the main image and
 * the rest become ImageForAdapter rows, so getMainImgLink and getImagesForAdapter split the list
 * without overlap.
 */
package com.ixderen.modscontrollerlibrary.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixderen.modscontrollerlibrary.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Mod extends AdItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private Images images;
    @SerializedName("modFiles")
    @Expose
    private List<ModFile> modFiles = null;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public List<ModFile> getModFiles() {
        return modFiles;
    }

    public void setModFiles(List<ModFile> modFiles) {
        this.modFiles = modFiles;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the text after the first hyphen. For example, "Pack-Castle" gives "Castle" and
     * "A-B-C" gives "B". "Castle" and "Castle-" split into one element, so index 1 throws and the
     * whole title is returned.
     */
    public String getTitleFormat(){
        try {
            return this.title.split("-")[1];
        } catch (IndexOutOfBoundsException e){
            return title;
        }
    }

    public String getMainImgLink(Context context){
        if (images != null && images.getImages() != null && !images.getImages().isEmpty()) {
            List<String> tmpImages = this.images.getImages();
            // Sorts in natural String order, so the main image is the lexicographically smallest
            // path. For example, "10.png" comes before "2.png".
            Collections.sort(tmpImages);
            return context.getString(R.string.base_url) + tmpImages.get(0);
        } else return "";
    }

    public List<AdItem> getImagesForAdapter(Context context) {
        List<AdItem> result = new ArrayList<>();
        if (images != null && images.getImages() != null && !images.getImages().isEmpty()) {
            List<String> tmpImages = this.images.getImages();
            Collections.sort(tmpImages);
            // Starts at 1 to skip the main image, so a single image yields an empty list.
            for (int i = 1; i < tmpImages.size(); i++) {
                String url = context.getString(R.string.base_url) + tmpImages.get(i);
                result.add(new ImageForAdapter(url));
            }
        }
        return result;
    }

    public List<AdItem> getModFileForAdapter(Context context){
        List<AdItem> result = new ArrayList<>();
        if (modFiles != null && !modFiles.isEmpty()){
            for (int i = 0; i < modFiles.size(); i++) {
                ModFile modFile = modFiles.get(i);
                String title = modFile.getName();
                // Each file of a ModFile becomes its own row under the ModFile's name, so a
                // ModFile with two files yields two rows with the same title.
                for (String url : modFile.getFiles()){
                    String link = context.getString(R.string.base_url) + url;
                    result.add(new ModFileForAdapter(title, link));
                }
            }
        }
        return result;
    }
}
