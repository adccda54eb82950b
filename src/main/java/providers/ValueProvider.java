package providers;

/** Gives a value on demand, with nothing to read from (the home screen's animation colour). */
public interface ValueProvider<T> {
    T getValue();
}
