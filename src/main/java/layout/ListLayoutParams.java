package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    /** The decoration around the child, between its edges and its margins. */
    public final Rect insets = new Rect();

    /**
     * insets start as an empty Rect and are set separately from the margins.
     */
    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
