/*
 * Mutable preview with a string value and an int type, copied into PreviewValue.
 */
package vision;

public class PreviewData {
    public String value;
    public int type;
}
