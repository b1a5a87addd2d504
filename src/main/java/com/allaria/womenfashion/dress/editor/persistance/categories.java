/*
 * Holds one record's values as private fields, each read and written only through a matching
 * getter and setter, with no other logic, validation or link between fields. An instance comes
 * from the implicit no-argument constructor, so every int reads 0 and every String reads null
 * until its setter runs. Callers may fill fields in any order and read them back unchanged.
 */
package com.allaria.womenfashion.dress.editor.persistance;

public class categories {
    private String name;
    /**
     * Kept apart from ID below; nothing here ties the two values together or checks either for
     * uniqueness.
     */
    private int cattId;
    private String category;
    private String path;
    private int pageCount;
    private String type;
    private String scanned;
    private int ID;
    private int bookClass;
    private int totalChapter;
    /**
     * Seven String fields share one declaration and each starts null; createdat and updatedat are
     * plain strings, so no date format is parsed or checked here.
     */
    private String bookPic, allContentUrl, createdat, updatedat, chapterpic, bookColor, bookTextColor;
    private String bookPicDownloadUrl,bookFont,bookFontDownloadUrl ;
    /**
     * isupdated, fav and trash are plain ints with no range check, so any value passed in, not
     * only 0 or 1, is stored and returned as given.
     */
    private int isupdated;
    private int fav;
    private int trash;


    /**
     * Overwrites the previous value with no history kept, so only the last setTrash call is seen
     * by getTrash.
     */
    public void setTrash(int trash) {
        this.trash = trash;
    }

    public int getTrash() {
        return trash;
    }
    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getFav() {
        return fav;
    }
    public int getCattId() {
        return cattId;
    }
    public void setCattId(int cattId) {
        this.cattId = cattId;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Zero or negative counts are accepted as is, and nothing compares pageCount with
     * totalChapter.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getScanned() {
        return scanned;
    }

    public void setScanned(String scanned) {
        this.scanned = scanned;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setBookClass(int bookClass) {
        this.bookClass = bookClass;
    }

    public int getBookClass() {
        return bookClass;
    }

    public void setTotalChapter(int totalChapter) {
        this.totalChapter = totalChapter;
    }

    public int getTotalChapter() {
        return totalChapter;
    }

    /**
     * Stores the reference as passed, null included, and getBookPic returns that same string.
     */
    public void setBookPic(String s) {
        this.bookPic = s;
    }

    public String getBookPic() {
        return bookPic;
    }
    public void setAllContentUrl(String s) {
        this.allContentUrl = s;
    }

    public String getAllContentUrl() {
        return allContentUrl;
    }
    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setUpdatedat(String updatedat) {
        this.updatedat = updatedat;
    }

    public String getUpdatedat() {
        return updatedat;
    }
    public void setChapterpic(String chapterpic) {
        this.chapterpic = chapterpic;
    }

    public String getChapterpic() {
        return chapterpic;
    }
    public void setBookColor(String bookColor) {
        this.bookColor = bookColor;
    }

    public String getBookColor() {
        return bookColor;
    }

    public void setBookTextColor(String bookTextColor) {
        this.bookTextColor = bookTextColor;
    }

    public String getBookTextColor() {
        return bookTextColor;
    }

    public void setBookPicDownloadUrl(String bookPicDownloadUrl) {
        this.bookPicDownloadUrl = bookPicDownloadUrl;
    }

    public String getBookPicDownloadUrl() {
        return bookPicDownloadUrl;
    }

    public void setBookFont(String bookFont) {
        this.bookFont = bookFont;
    }

    public String getBookFont() {
        return bookFont;
    }

    public void setBookFontDownloadUrl(String bookFontDownloadUrl) {
        this.bookFontDownloadUrl = bookFontDownloadUrl;
    }

    public String getBookFontDownloadUrl() {
        return bookFontDownloadUrl;
    }


    /**
     * Like every setter here it does no conversion, so getIsupdated returns exactly the last int
     * set, or 0 if this was never called.
     */
    public void setIsupdated(int isupdated) {
        this.isupdated = isupdated;
    }

    public int getIsupdated() {
        return isupdated;
    }
}
