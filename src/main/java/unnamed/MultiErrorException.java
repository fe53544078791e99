/*
 * Unchecked exception that can carry a list of ErrorInfo entries alongside its message; getErrors
 * returns null when it was built by a constructor that takes no list.
 */
package unnamed;

import java.util.List;

public final class MultiErrorException extends RuntimeException {
    public List<ErrorInfo> errors;

    public MultiErrorException(String detailMessage) {
        super(detailMessage);
    }

    public MultiErrorException(String detailMessage, List<ErrorInfo> errors) {
        super(detailMessage);
        this.errors = errors;
    }

    public MultiErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public List<ErrorInfo> getErrors() {
        return this.errors;
    }
}
