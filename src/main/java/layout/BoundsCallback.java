/*
 * Layout queries: a view's decorated top and bottom, a child by index, the remaining space and the
 * scroll offset.
 */
package layout;

import android.view.View;

public interface BoundsCallback {
    int getDecoratedBottom(View view);

    int getDecoratedTop(View view);

    View getChildAt(int i);

    int getRemainingSpace();

    int getScrollOffset();
}
