/*
 * Pairs a Handler with a mutable list of shown menus, kept in the order they were added.
 */
package app.session;

import android.os.Handler;

import java.util.ArrayList;

public class PopupMenuGroup {
    public final Handler handler;
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();

    public PopupMenuGroup(Handler handler) {
        this.handler = handler;
    }
}
