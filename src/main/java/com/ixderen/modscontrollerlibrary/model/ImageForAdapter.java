/*
 * Holds one absolute image URL as an AdItem row; Mod.getImagesForAdapter creates these for every
 * image after the main one.
 */
package com.ixderen.modscontrollerlibrary.model;

import java.io.Serializable;

/**
 * Модель Изображения для адаптера
 */
public class ImageForAdapter extends AdItem implements Serializable {

    public ImageForAdapter(String link) {
        this.link = link;
    }

    public Boolean getTitleTop() {
        return titleTop;
    }

    public void setTitleTop(Boolean titleTop) {
        this.titleTop = titleTop;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Boxed, so it stays null unless setTitleTop is called; the constructor leaves it unset.
     */
    private Boolean titleTop;

    private String link;
}
