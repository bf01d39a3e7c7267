/*
 * Holds the varargs array as given; the tests read a StateHolder at index 0.
 */
package results;

public class ResultValue {
    public final Object[] values;

    public ResultValue(Object... values) {
        this.values = values;
    }
}
