/*
 * Mutable pair of doubles, both 0.0 until set.
 */
package vision;

public class LocationData {
    public double first;
    public double second;
}
