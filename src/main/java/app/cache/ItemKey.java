/*
 * Holds a list, a marker char, a weight, a label and a tag in final fields. Its hash comes from
 * computeHash and uses only the marker, tag and label, so two keys that differ only in items or
 * weight hash alike.
 */
package app.cache;

import dialogs.DialogPresenter;

import java.util.ArrayList;
import java.util.List;

public final class ItemKey {
    public final List items;
    public final char marker;
    public final double weight;
    public final String label;
    public final String tag;

    public ItemKey(ArrayList items, char marker, double weight, String label, String tag) {
        this.items = items;
        this.marker = marker;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    /**
     * The label must not be null because its hashCode is called directly. The marker is multiplied
     * by 31 before it is passed to DialogPresenter.mix together with the tag.
     */
    public static int computeHash(char marker, String tag, String label) {
        return label.hashCode() + DialogPresenter.mix(marker * 31, 31, tag);
    }

    @Override
    public final int hashCode() {
        return computeHash(this.marker, this.tag, this.label);
    }
}
