/*
 * Mutable holder of a single string, null until assigned.
 */
package vision;

public class TextData {
    public String text;
}
