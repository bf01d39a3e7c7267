/*
 * Mutable pair of strings, both null until assigned.
 */
package vision;

public class SizeData {
    public String first;
    public String second;
}
