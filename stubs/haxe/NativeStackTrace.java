// Stands in for the Haxe Java runtime: the slot that holds the exception being handled.
package haxe;

/**
 * One Throwable slot per thread, empty until set.
 */
public class NativeStackTrace {
    public static final ThreadLocal<Throwable> exception = new ThreadLocal<>();
}
