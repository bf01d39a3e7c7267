/*
 * Mutable pair of strings, both null until set, used as the URL part of ScanData.
 */
package vision;

public class UrlData {
    public String first;
    public String second;
}
