/*
 * A DateTimeException subclass carrying only a message, so it is unchecked and can be caught as
 * DateTimeException.
 */
package chrono.temporal;

import java.time.DateTimeException;

/**
 * Thrown when a temporal is asked for a field it does not have.
 */
public class UnsupportedFieldException extends DateTimeException {

    public UnsupportedFieldException(String message) {
        super(message);
    }
}
