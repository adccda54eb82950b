package I3;

import com.google.zxing.common.BitMatrix;

/**
 * ZXing's BitMatrix under a short name: a is the width, b the height, b(x, y) reads a bit
 * (get). The matrix itself is wrapped, since ZXing's class is final.
 */
public final class b_2 {
    public final BitMatrix matrix;
    public final int a;
    public final int b;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.a = matrix.getWidth();
        this.b = matrix.getHeight();
    }

    public boolean b(int x, int y) {
        return this.matrix.get(x, y);
    }
}
