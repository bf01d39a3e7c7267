/*
 * Pairs a fixed int id with a mutable value that starts as null.
 */
package wrappers;

public class ValueWrapper {
    public final int id;
    public Object value;

    public ValueWrapper(int id) {
        this.id = id;
    }
}
