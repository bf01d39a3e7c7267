/*
 * Mutable scan result filled field by field. Any object-typed part may be null, and the test
 * expects each missing part to give a null getter result.
 */
package vision;

import android.graphics.Point;

public class ScanData {
    public String name;
    public Point[] points;
    public byte[] data;
    public int flags;
    public int code;
    public String mimeType;
    public PreviewData preview;
    public SizeData sizeInfo;
    public CommandData command;
    public SourceData sourceInfo;
    public LocationData locationInfo;
    public UrlData url;
    public SpecData spec;
    public RequestData requestInfo;
    public CookieData cookies;
}
