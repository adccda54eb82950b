/*
 * Five shared SchemaLevel instances, each built with the value 15 and passed through SchemaNode to
 * Kind, so only identity tells them apart.
 */
package app.schema;

public final class SchemaLevel extends SchemaNode {
    public static final SchemaLevel LEVEL_1 = new SchemaLevel(15);
    public static final SchemaLevel LEVEL_2 = new SchemaLevel(15);
    public static final SchemaLevel LEVEL_3 = new SchemaLevel(15);
    public static final SchemaLevel LEVEL_4 = new SchemaLevel(15);
    public static final SchemaLevel LEVEL_5 = new SchemaLevel(15);

    public SchemaLevel(int value) {
        super(value);
    }
}
