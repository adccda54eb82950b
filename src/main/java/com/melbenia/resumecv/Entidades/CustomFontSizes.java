/*
 * Persistent record of four font sizes, kept as strings, plus an integer modelo, stored through
 * the inherited DatabaseRecord methods. Because the sizes are text rather than numbers, any reader
 * must convert them itself, and no range is enforced here.
 */
package com.melbenia.resumecv.Entidades;

import persistence.DatabaseRecord;

public class CustomFontSizes extends DatabaseRecord {
    /**
     * All five fields are package-visible. The strings default to null and modelo to 0 until set,
     * and toString prints them literally as "null" and 0.
     */
    String fontSizeInfo;
    String fontSizeNames;
    String fontSizeSubtitle;
    String fontSizeTitles;
    int modelo;

    public String getFontSizeInfo() {
        return fontSizeInfo;
    }

    public String getFontSizeNames() {
        return fontSizeNames;
    }

    public String getFontSizeSubtitle() {
        return fontSizeSubtitle;
    }

    public String getFontSizeTitles() {
        return fontSizeTitles;
    }

    public int getModelo() {
        return modelo;
    }

    public void setFontSizeInfo(String fontSizeInfo) {
        this.fontSizeInfo = fontSizeInfo;
    }

    public void setFontSizeNames(String fontSizeNames) {
        this.fontSizeNames = fontSizeNames;
    }

    public void setFontSizeSubtitle(String fontSizeSubtitle) {
        this.fontSizeSubtitle = fontSizeSubtitle;
    }

    public void setFontSizeTitles(String fontSizeTitles) {
        this.fontSizeTitles = fontSizeTitles;
    }

    public void setModelo(int modelo) {
        this.modelo = modelo;
    }

    @Override
    public String toString() {
        return "CustomFontSizes{" +
                "fontSizeNames='" + fontSizeNames + '\'' +
                ", fontSizeTitles='" + fontSizeTitles + '\'' +
                ", fontSizeInfo='" + fontSizeInfo + '\'' +
                ", fontSizeSubtitle='" + fontSizeSubtitle + '\'' +
                ", modelo=" + modelo +
                '}';
    }
}
