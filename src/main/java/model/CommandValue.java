/*
 * Immutable command value made of an int type and three strings. The test expects a CommandData's
 * third string to arrive unchanged in third.
 */
package model;

public class CommandValue {
    public final int type;
    public final String first;
    public final String second;
    public final String third;

    public CommandValue(int type, String first, String second, String third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
