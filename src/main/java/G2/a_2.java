package G2;

/**
 * Material's styleable attribute arrays under their obfuscated names: J = TextAppearance, y =
 * MaterialTextAppearance.
 */
public final class a_2 {
    public static final int[] J = com.google.android.material.R.styleable.TextAppearance;
    public static final int[] y = com.google.android.material.R.styleable.MaterialTextAppearance;

    private a_2() {
    }
}
