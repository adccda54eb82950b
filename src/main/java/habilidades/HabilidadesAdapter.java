package habilidades;

/**
 * The simple section items adapter under the name the skills screen uses: see
 * app.resume.ui3.SectionAdapter (type 0 there).
 */
public class HabilidadesAdapter extends app.resume.ui3.SectionAdapter {
    public HabilidadesAdapter(int type) {
        super(type);
    }
}
