/*
 * Keeps its era number in a final field that the constructor sets once.
 */
package chrono.era;

/**
 * An era identified by its number, the value of its ERA field.
 */
public class ValuedEra extends AbstractEraDate {
    public final int value;

    public ValuedEra(int value) {
        this.value = value;
    }
}
