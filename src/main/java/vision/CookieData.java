/*
 * Mutable cookie record of five strings and two optional TextData parts; any unset field stays
 * null.
 */
package vision;

public class CookieData {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public TextData firstText;
    public TextData secondText;
}
