/*
 * Immutable pairing of a string with an int tag, fixed at construction.
 */
package text;

public class TextValue {
    public final String text;
    public final int tag;

    public TextValue(String text, int tag) {
        this.text = text;
        this.tag = tag;
    }
}
