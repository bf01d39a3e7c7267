/*
 * A menu that keeps its parent; root() recurses through parents until a plain MenuModel returns
 * itself as the root.
 */
package app.session;

public class NestedMenu extends MenuModel {
    public final MenuModel parent;

    public NestedMenu(MenuModel parent) {
        this.parent = parent;
    }

    @Override
    public MenuModel root() {
        return this.parent.root();
    }
}
