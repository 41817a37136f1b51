package patternlock;

/**
 * What PatternLockView reports when a drawing ends. The view only draws and compares; the screen
 * that owns it stores the pattern, shows the tips and moves on.
 */
public interface PatternViewListener {

    /** Setting mode: a pattern of at least four dots was drawn. */
    void onPatternSet(String password);

    /** Setting mode: fewer than four dots, which the lock screen would read as no pattern. */
    void onPatternTooShort();

    /** Check mode: the drawing equals the stored pattern. */
    void onPatternMatched();

    /** Check mode: the drawing differs from the stored pattern. */
    void onPatternWrong();
}
