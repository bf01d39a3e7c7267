package vision;

import app.session.MenuEntry;
import app.session.MenuModel;
import app.session.SessionAdapter;
import app.session.ShownMenu;

/**
 * Runs when the pointer has rested on a menu: the menu shown after it, if any, is closed.
 */
public class HoverTask implements Runnable {
    /**
     * Fixed at construction; a null value makes run do nothing.
     */
    private final ShownMenu next;

    public HoverTask(SessionAdapter adapter, ShownMenu next, MenuEntry request, MenuModel callback) {
        this.next = next;
    }

    @Override
    public void run() {
        // No next menu means the hovered one was last, so there is nothing to close.
        if (this.next != null) {
            // Passing false closes just this menu, not the others shown.
            this.next.menu.close(false);
        }
    }
}
