package app.personalizado;

import com.melbenia.resumecv.PersonalizadoSimples.ItensPersonalizadosSimplesActivity;

/** The custom simple items screen's buttons under the name DialogActionListener uses: see k2.ToolbarBackListener. */
public class ToolbarBackListener extends k2.ToolbarBackListener {
    public ToolbarBackListener(ItensPersonalizadosSimplesActivity activity, int action) {
        super(activity, action);
    }
}
