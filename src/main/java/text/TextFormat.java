/*
 * Joins prefix, number and suffix into a new StringBuilder the caller may extend, e.g. ("Page ",
 * 2, "/5") gives "Page 2/5".
 */
package text;

public class TextFormat {
    public static StringBuilder join(String prefix, int n, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(n);
        sb.append(suffix);
        return sb;
    }
}
