package app.session;

public interface MenuCallback {
    boolean dispatchKey(NestedMenu event);

    void setMenuVisibility(MenuModel menuItem, boolean menuVisible);
}
