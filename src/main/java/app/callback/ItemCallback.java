/*
 * Contract for a callback that tests whether it handles a schema element and is notified when
 * values bind or it is removed.
 */
package app.callback;

import app.schema.SchemaElement;
import values.ValueAdapter;

public interface ItemCallback {

    boolean canHandle(SchemaElement schemaElement);

    void onBind(SchemaElement schemaElement, int i, ValueAdapter valueAdapter, Object obj);

    void onRemove(SchemaElement schemaElement);
}
