package functions;

/**
 * The untyped consumer the ad callbacks implement; it is a tb.Consumer so Single.subscribe takes it.
 */
public interface Consumer extends tb.Consumer<Object> {
}
