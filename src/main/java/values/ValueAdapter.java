package values;

/** A serializer handed to the item encoders and decoders (kotlinx.serialization's SerializationStrategy). */
public interface ValueAdapter {
}
