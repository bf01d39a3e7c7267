/*
 * Empty class; the tests pass fresh instances of it to the hover scheduling calls.
 */
package app.session;

public class MenuEntry {
}
