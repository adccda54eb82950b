/*
 * Persistent record of five colour strings and an integer modelo, with storage inherited from
 * DatabaseRecord. The getters and setters pass values through unchanged, and nothing here parses
 * or checks the colour strings. Any format the rest of the program expects must be kept by the
 * callers. toString lists all six fields, for logging.
 */
package com.melbenia.resumecv.Entidades;

import persistence.DatabaseRecord;

public class CustomColors extends DatabaseRecord {
    /**
     * Each colour field is an unchecked String that stays null until its setter runs. The fields
     * have package access, so other classes in this package can also read and write them directly.
     */
    String primaryColor;
    String secondaryColor;
    String tertiaryColor;
    String textColor1;
    String textColor2;
    int modelo;

    public int getModelo() {
        return modelo;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getTertiaryColor() {
        return tertiaryColor;
    }

    public String getTextColor1() {
        return textColor1;
    }

    public String getTextColor2() {
        return textColor2;
    }

    public void setModelo(int modelo) {
        this.modelo = modelo;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setTertiaryColor(String tertiaryColor) {
        this.tertiaryColor = tertiaryColor;
    }

    public void setTextColor1(String textColor1) {
        this.textColor1 = textColor1;
    }

    public void setTextColor2(String textColor2) {
        this.textColor2 = textColor2;
    }

    @Override
    public String toString() {
        return "CustomColors{" +
                "primaryColor='" + primaryColor + '\'' +
                ", secondaryColor='" + secondaryColor + '\'' +
                ", tertiaryColor='" + tertiaryColor + '\'' +
                ", textColor1='" + textColor1 + '\'' +
                ", textColor2='" + textColor2 + '\'' +
                ", modelo=" + modelo +
                '}';
    }
}
