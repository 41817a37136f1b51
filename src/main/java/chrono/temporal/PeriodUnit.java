package chrono.temporal;

/**
 * A unit an amount of time is counted in.
 */
public interface PeriodUnit {
}
