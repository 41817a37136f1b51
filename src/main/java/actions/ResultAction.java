/*
 * Defines a no-argument action whose invoke returns an Object result.
 */
package actions;

/**
 * Work handed to AdHelper.showAd, run once the ad (if any) is done.
 */
public interface ResultAction {
    Object invoke();
}
