/*
 * Immutable pairing of an int type with a string array, stored without copying.
 */
package model;

public class EntryValue {
    public final int type;
    public final String[] values;

    public EntryValue(int type, String[] values) {
        this.type = type;
        this.values = values;
    }
}
