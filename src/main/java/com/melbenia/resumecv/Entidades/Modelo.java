/*
 * Serializable value holding a numeric id, an arquivo string, and premium and trending flags. It
 * does not extend DatabaseRecord, so it is not stored through that persistence layer.
 */
package com.melbenia.resumecv.Entidades;

import java.io.Serializable;

public class Modelo implements Serializable {
    int id;
    String arquivo;
    boolean premium;
    boolean trending;

    public String getArquivo() {
        return arquivo;
    }

    public int getId() {
        return id;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isTrending() {
        return trending;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setTrending(boolean trending) {
        this.trending = trending;
    }

    /**
     * trending is left out, so the logged text never shows it.
     */
    @Override
    public String toString() {
        return "Modelo{" +
                "id=" + id +
                ", arquivo='" + arquivo + '\'' +
                ", premium=" + premium +
                '}';
    }
}
