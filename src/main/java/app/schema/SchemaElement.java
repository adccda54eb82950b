/*
 * Read-only description of a schema element: its name and Kind, a child count with a label, items,
 * child element and support check for each index, annotations, and default and inline flags.
 */
package app.schema;

import java.util.List;

import core.Kind;

public interface SchemaElement {
   String getName();

   boolean hasDefault();

   int indexOfName(String name);

   Kind getKind();

   int getCount();

   String getLabel(int index);

   List getAnnotations();

   List getItems(int index);

   SchemaElement getChild(int index);

   boolean isInline();

   boolean supportsIndex(int index);
}
