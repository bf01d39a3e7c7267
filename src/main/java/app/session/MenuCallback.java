/*
 * Callbacks for dispatching a key on a nested menu and for reporting a menu's visibility change.
 */
package app.session;

public interface MenuCallback {
    boolean dispatchKey(NestedMenu menu);

    void setMenuVisibility(MenuModel menu, boolean menuVisible);
}
