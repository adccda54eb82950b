/*
 * Abstract Kind subtype that passes its int value straight to Kind.
 */
package app.schema;

import core.Kind;

public abstract class SchemaOptionBase extends Kind {
    public SchemaOptionBase(int value) {
        super(value);
    }
}
