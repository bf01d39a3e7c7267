/*
 * Holds a mutable MenuCallback, null until assigned, to which key and visibility calls are
 * forwarded.
 */
package widget;

import app.session.MenuCallback;

public class MenuController {
    public MenuCallback callback;
}
