/*
 * Abstract Kind subtype whose constructor always passes 0 to Kind.
 */
package app.schema;

import core.Kind;

public abstract class SchemaBase extends Kind {
    protected SchemaBase() {
        super(0);
    }
}
