/*
 * Mutable request record whose arrays may hold null elements; the test expects those elements to
 * be dropped on conversion.
 */
package vision;

public class RequestData {
    public NameData name;
    public String first;
    public String second;
    public PreviewData[] previews;
    public CommandData[] commands;
    public String[] values;
    public EntryData[] entries;
}
