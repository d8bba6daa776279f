/*
 * An empty generic class whose Class object is DelegatingCallback's default for clazz.
 */
package app.net.callback;

public abstract class TypeToken2<T> {
}
