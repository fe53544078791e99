package unnamed;

/**
 * Main-screen navigation the home page hands back to: leave the app.
 */
public interface NavCallback {
    /**
     * Called by the home page when the user leaves the app.
     */
    void exitApp();
}
