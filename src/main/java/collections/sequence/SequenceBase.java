package collections.sequence;

/**
 * Common base of the sequence helper classes; it adds nothing of its own.
 */
public class SequenceBase {
}
