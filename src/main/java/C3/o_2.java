package C3;

import com.google.zxing.ResultPoint;

/** ZXing's ResultPoint under a short name, with its coordinates also as fields a (x) and b (y). */
public class o_2 extends ResultPoint {
    public final float a;
    public final float b;

    public o_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
