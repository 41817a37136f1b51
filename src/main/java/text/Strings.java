/*
 * Appends a number to a text with no separator, e.g. concat("cell", 12) gives "cell12".
 */
package text;

/**
 * String helper of the collage editor, which finds its cells by id names such as "frame3".
 */
public final class Strings {
    public static String concat(String text, int number) {
        return text + number;
    }
}
