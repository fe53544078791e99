package unnamed;

/** One error that a MultiErrorException carries. */
public class ErrorInfo {
}
