package unnamed;

/** The User-Agent sent with the app's own requests: the platform's HTTP agent. */
public final class UserAgentProvider {
    public static String get() {
        String agent = System.getProperty("http.agent");
        // Falls back to a bare "Mozilla/5.0" when http.agent is unset.
        return agent == null ? "Mozilla/5.0" : agent;
    }
}
