package recycler;

/** The decoder of a structure's elements (kotlinx.serialization's CompositeDecoder). */
public interface ElementAdapter {
}
