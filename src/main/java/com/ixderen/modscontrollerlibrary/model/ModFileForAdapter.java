package com.ixderen.modscontrollerlibrary.model;

/**
 * A file button for the adapter: the file's name and its full link.
 */
public class ModFileForAdapter extends AdItem {

    /**
     * Both values are final and fixed at construction. Extending AdItem lets files share one
     * adapter list with ad entries.
     */
    private final String name;
    private final String link;

    public ModFileForAdapter(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
