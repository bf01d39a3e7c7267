/*
 * Immutable triple of an int tag and two strings, each set once in the constructor.
 */
package compat;

public class PairValue {
    public final int tag;
    public final String first;
    public final String second;

    public PairValue(int tag, String first, String second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
