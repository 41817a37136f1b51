/*
 * A PeriodUnit enum whose only constant is ERAS.
 */
package chrono.temporal;

/**
 * Date units; an era is the largest.
 */
public enum DateUnit implements PeriodUnit {
    ERAS
}
