/*
 * Empty base class; Mod and ImageForAdapter extend it so both fit one List<AdItem>.
 */
package com.ixderen.modscontrollerlibrary.model;

public class AdItem {

    public AdItem(){

    }
}
