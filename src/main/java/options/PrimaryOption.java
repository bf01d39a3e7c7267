/*
 * Immutable wrapper around a single int value, fixed at construction.
 */
package options;

public class PrimaryOption {
    public final int value;

    public PrimaryOption(int value) {
        this.value = value;
    }
}
