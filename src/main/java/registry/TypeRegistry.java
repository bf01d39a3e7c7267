/*
 * Process-wide cache that creates one instance per class on first lookup and returns that same
 * object afterwards. lookup is synchronized, so concurrent first lookups cannot build two
 * instances.
 */
package registry;

import java.util.HashMap;

public class TypeRegistry {
    public static final TypeRegistry instance = new TypeRegistry();

    private final HashMap<Class<?>, Object> instances = new HashMap<>();

    public synchronized Object lookup(Class<?> type) {
        Object value = this.instances.get(type);
        if (value == null) {
            try {
                // The class needs an accessible no-argument constructor. A reflective failure
                // becomes an IllegalStateException and nothing is cached, so the next lookup tries
                // again.
                value = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            this.instances.put(type, value);
        }
        return value;
    }
}
