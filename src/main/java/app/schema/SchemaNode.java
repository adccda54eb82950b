/*
 * Abstract Kind subtype that forwards its int value unchanged to Kind.
 */
package app.schema;

import core.Kind;

public abstract class SchemaNode extends Kind {
    public SchemaNode(int value) {
        super(value);
    }
}
