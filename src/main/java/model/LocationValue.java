/*
 * Immutable pair of doubles, first and second, set once in the constructor.
 */
package model;

public class LocationValue {
    public final double first;
    public final double second;

    public LocationValue(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
