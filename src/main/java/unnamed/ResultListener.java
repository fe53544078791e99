package unnamed;

/**
 * Receives either a result or an error with code, cause and message.
 */
public interface ResultListener {

    void onResult(MetadataReader result);

    void onError(ErrorInfo code, CauseInfo cause, DetailInfo message);
}
