package flow;

/** A captured variable a suspend lambda writes to (Kotlin's Ref.ObjectRef): element holds the value. */
public final class Ref {
    public Object element;
}
