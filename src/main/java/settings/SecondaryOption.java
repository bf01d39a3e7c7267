/*
 * Immutable wrapper around a single int value, fixed at construction.
 */
package settings;

public class SecondaryOption {
    public final int value;

    public SecondaryOption(int value) {
        this.value = value;
    }
}
