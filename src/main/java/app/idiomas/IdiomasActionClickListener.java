package app.idiomas;

import com.melbenia.resumecv.Idiomas.IdiomasActivity;

/** The languages screen's buttons under the name DialogActionListener uses: see h2.IdiomasActionClickListener. */
public class IdiomasActionClickListener extends h2.IdiomasActionClickListener {
    public IdiomasActionClickListener(IdiomasActivity activity, int action) {
        super(activity, action);
    }
}
