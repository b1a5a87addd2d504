/*
 * Plain holder for one media entry: an id, artist, backing File, path string, display name and
 * duration, filled either all at once by the six-argument constructor or field by field through
 * the setters.
 */
package com.allaria.womenfashion.dress.editor.AlbumUtil;

import java.io.File;

public class CreationModel {
    String _ID;
    String ARTIST;
    File file;
    String DATA;
    String DISPLAY_NAME;
    String DURATION;

    public CreationModel(String id, String artist, File file, String data, String displayName, String duration) {
        this._ID = id;
        this.ARTIST = artist;
        this.file = file;
        this.DATA = data;
        this.DISPLAY_NAME = displayName;
        this.DURATION = duration;
    }
    /**
     * Leaves every field null, so callers such as the PNG scan must set id, file, path and name
     * through the setters before reading them.
     */
    public CreationModel(){

    }

    public void set_ID(String id) {
        this._ID = id;
    }

    public String get_ID() {
        return this._ID;
    }

    public File getFile() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getDATA() {
        return this.DATA;
    }

    public void setDATA(String data) {
        this.DATA = data;
    }

    public String getDISPLAY_NAME() {
        return this.DISPLAY_NAME;
    }

    public void setDISPLAY_NAME(String displayName) {
        this.DISPLAY_NAME = displayName;
    }


}
