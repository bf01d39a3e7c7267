/*
 * Two model kinds; the test expects TYPE_THICK only while the vision.prefersThick property is
 * true.
 */
package vision;

public enum ModelType {
    TYPE_THIN,
    TYPE_THICK
}
