/*
 * Immutable preview made of a string value and an int type, fixed at construction.
 */
package model;

public class PreviewValue {
    public final String value;
    public final int type;

    public PreviewValue(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
