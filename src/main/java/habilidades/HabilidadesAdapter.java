package habilidades;

/**
 * The simple section items adapter under the name the skills screen uses: see
 * app.resume.simple.SectionAdapter (type 0 there).
 */
public class HabilidadesAdapter extends app.resume.simple.SectionAdapter {
    public HabilidadesAdapter(int type) {
        super(type);
    }
}
