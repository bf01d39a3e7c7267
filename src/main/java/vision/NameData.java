/*
 * Mutable name record of seven strings, all null until assigned.
 */
package vision;

public class NameData {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
}
