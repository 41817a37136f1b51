/*
 * A static null check; for paramName "uri", a null value throws with a message ending in ": uri".
 */
package collections.sequence;

public final class Preconditions {

    /**
     * Fails fast on a null argument, naming the parameter in the message.
     */
    public static void checkNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
