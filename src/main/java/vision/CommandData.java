/*
 * Mutable source for CommandValue: an int type and three strings, 0 and null until set.
 */
package vision;

public class CommandData {
    public int type;
    public String first;
    public String second;
    public String third;
}
