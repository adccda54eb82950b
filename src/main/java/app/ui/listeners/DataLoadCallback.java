/*
 * Single-method callback that hands one Modelo to its listener.
 */
package app.ui.listeners;

import com.melbenia.resumecv.Entidades.Modelo;

public interface DataLoadCallback {
    void onModelLoaded(Modelo modelo);
}
