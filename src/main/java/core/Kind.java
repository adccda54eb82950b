package core;

/**
 * The kind of a serial descriptor (kotlinx.serialization's SerialKind, whose subclasses share this
 * one class here): value tells which kind it is.
 */
public abstract class Kind {
    public final int value;

    protected Kind(int value) {
        this.value = value;
    }
}
