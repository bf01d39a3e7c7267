/*
 * Holds the varargs values array as passed, read by position.
 */
package widget;

public class DataRecord {
    public final Object[] values;

    public DataRecord(Object... values) {
        this.values = values;
    }
}
