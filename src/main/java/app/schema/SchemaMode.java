/*
 * Two shared SchemaMode constants, both passing 15 to Kind, so only identity tells them apart.
 */
package app.schema;

import core.Kind;

public final class SchemaMode extends Kind {
    public static final SchemaMode MODE_1 = new SchemaMode(15);
    public static final SchemaMode MODE_2 = new SchemaMode(15);

    public SchemaMode (int value) {
        super(value);
    }
}
