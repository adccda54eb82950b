/*
 * Accessor contract for an item's state: an adapter per schema element, a value per ValueAdapter,
 * plus count, id, scale, title and the enabled and selected flags.
 */
package app.callback;

import recycler.ElementAdapter;
import app.schema.SchemaElement;
import values.ValueAdapter;

public interface ItemState {

    ElementAdapter getAdapter(SchemaElement schemaElement);

    int getCount();

    long getId();

    Object getValue(ValueAdapter valueAdapter);

    double getScale();

    String getTitle();

    boolean isEnabled();

    boolean isSelected();
}
