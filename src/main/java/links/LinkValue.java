/*
 * Immutable link value made of an int type and two strings, all fixed at construction.
 */
package links;

public class LinkValue {
    public final int type;
    public final String first;
    public final String second;

    public LinkValue(int type, String first, String second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
