/*
 * Ad entry with an ad value and two links, one named for iOS. It has no setters, so only
 * reflection-based deserialization fills it.
 */
package com.allaria.womenfashion.dress.editor.firebaseads;

public class AdItem {
    private String Ad;
    private String Link;
    private String Linkios;
    
    
    public String getAd() {
        return Ad;
    }
    
    public String getLink() {
        return Link;
    }
    public String getLinkios() {
        return Linkios;
    }
}
