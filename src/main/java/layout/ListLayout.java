package layout;

import android.view.View;
import android.view.ViewGroup;

/** A vertical list over a ViewGroup; extent is its height, set by the caller as it lays out. */
public class ListLayout {
    private final ViewGroup group;
    /**
     * Not computed here; it stays 0 until the caller sets it.
     */
    public int extent;

    public ListLayout(ViewGroup group) {
        this.group = group;
    }

    public View childAt(int i) {
        return this.group.getChildAt(i);
    }

    public int startOffset() {
        // The top padding is the start offset; the tests also read it as the scroll offset.
        return this.group.getPaddingTop();
    }

    public int endOffset() {
        return this.group.getPaddingBottom();
    }
}
