package unnamed;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A failure reported to a listener.
 */
public class FailureInfo {
    // The outcome of an OkGo-style request: the converted body, or the error, with its call and
    // response (null when none came).
    public Object body;
    public Call call;
    public Response response;
    public Throwable error;

    /**
     * Only call, response and error are set; body stays null.
     */
    public static FailureInfo of(Call call, Response response, Throwable error) {
        FailureInfo info = new FailureInfo();
        info.call = call;
        info.response = response;
        info.error = error;
        return info;
    }
}
