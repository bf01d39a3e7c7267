/*
 * Read-only view of one scan result, from raw fields to structured value parts. In the test's
 * implementation, each structured getter returns null when the matching ScanData part is absent.
 * getBounds derives a Rect from the points.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;

public interface ScanSource {
    String getName();

    Point[] getPoints();

    byte[] getData();

    int getFlags();

    Rect getBounds();

    int getCode();

    model.PreviewValue getPreview();

    compat.PairValue getSizeInfo();

    model.CommandValue getCommand();

    results.ResultValue getSourceInfo();

    model.LocationValue getLocationInfo();

    links.LinkValue getUrl();

    model.SpecValue getSpec();

    String getMimeType();

    widget.DataRecord getRequestInfo();

    widget.DataRecord getCookies();
}
