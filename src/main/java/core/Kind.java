package core;

/**
 * The kind of a serial descriptor (kotlinx.serialization's SerialKind, whose subclasses R8 merged
 * into a few classes): value is the merged class's id.
 */
public abstract class Kind {
    public final int value;

    protected Kind(int value) {
        this.value = value;
    }
}
