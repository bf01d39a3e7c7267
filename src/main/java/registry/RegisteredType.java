/*
 * Empty class with an implicit public no-argument constructor, which lets TypeRegistry create it
 * reflectively.
 */
package registry;

public class RegisteredType {
}
