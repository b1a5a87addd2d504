/*
 * Plain data holder pairing a full-size image link with its thumbnail link; the public fields and
 * the getters and setters give two routes to the same two values.
 */
package com.allaria.womenfashion.dress.editor.Extras;

public class DressesModel {

    public String largeImageLink;
    public String thumbnailImageLink;

    /**
     * Leaves both links null until they are set through the setters or the fields.
     */
    public DressesModel() {
    }

    public DressesModel(String largeImageLink, String thumbnailImageLink) {
        this.largeImageLink = largeImageLink;
        this.thumbnailImageLink = thumbnailImageLink;
    }

    public void setLargeImageLink(String largeImageLink) {
        this.largeImageLink = largeImageLink;
    }

    public String getLargeImageLink() {
        return largeImageLink;
    }

    public void setThumbnailImageLink(String thumbnailImageLink) {
        this.thumbnailImageLink = thumbnailImageLink;
    }

    public String getThumbnailImageLink() {
        return thumbnailImageLink;
    }

}
