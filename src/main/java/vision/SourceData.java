/*
 * Mutable record of two strings and an int type, null and 0 until set.
 */
package vision;

public class SourceData {
    public String first;
    public String second;
    public int type;
}
