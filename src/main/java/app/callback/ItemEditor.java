/*
 * Contract for an item editor: values bind through a ValueAdapter, display properties are set one
 * at a time, and callbacks are looked up per schema element.
 */
package app.callback;

import app.schema.SchemaElement;
import values.ValueAdapter;

public interface ItemEditor {

    void bind(ValueAdapter valueAdapter, Object obj);

    void clear();

    ItemCallback getCallback(SchemaElement schemaElement);

    void setIndex(int i);

    void setScale(double d);

    void setTime(long j);

    void setTitle(String str);

    void setVisible(boolean z);
}
