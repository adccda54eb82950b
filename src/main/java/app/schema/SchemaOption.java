/*
 * Four shared SchemaOption constants, each passing 15 through SchemaOptionBase to Kind, so they
 * are told apart by identity alone.
 */
package app.schema;

public final class SchemaOption extends SchemaOptionBase {
    public static final SchemaOption OPTION_1 = new SchemaOption(15);
    public static final SchemaOption OPTION_2 = new SchemaOption(15);
    public static final SchemaOption OPTION_3 = new SchemaOption(15);
    public static final SchemaOption OPTION_4 = new SchemaOption(15);

    public SchemaOption(int value) {
        super(value);
    }
}
