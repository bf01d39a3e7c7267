/*
 * Schedules and cancels delayed hover work, keyed by a menu and a request entry.
 */
package widget;

import app.session.MenuEntry;
import app.session.MenuModel;

public interface HoverListener {
    void cancelScheduled(MenuModel callback, MenuEntry request);

    void scheduleDelayed(MenuModel callback, MenuEntry request);
}
