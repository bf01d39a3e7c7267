package app.session;

public class MenuModel {
    /**
     * Set by close and never cleared in this class, so closing twice leaves it true.
     */
    public boolean closed;

    /**
     * A plain menu is its own root; NestedMenu overrides this to climb its parents.
     */
    public MenuModel root() {
        return this;
    }

    /**
     * Closes this menu; closeAll asks for the other menus to close too, which a single menu has
     * none of.
     */
    public void close(boolean closeAll) {
        this.closed = true;
    }
}
