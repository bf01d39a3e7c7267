/*
 * Mutable counterpart of EntryValue: an int type and a string array.
 */
package vision;

public class EntryData {
    public int type;
    public String[] values;
}
