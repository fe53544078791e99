package unnamed;

import com.github.tvbox.osc.base.App;

/**
 * The app's database, opened on first use, and its drive DAO.
 */
public final class DriveRegistry {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built registry.
     */
    private static volatile DriveRegistry instance;

    private final App application;
    private final DriveDao driveDao;

    private DriveRegistry(App application, AppDatabase database) {
        this.application = application;
        this.driveDao = new DriveDao(database);
    }

    // Bound to the running application; a new application instance opens the database anew.
    public static DriveRegistry getInstance() {
        DriveRegistry current = instance;
        // Checked again under the lock, so only one registry is built per application instance.
        if (current == null || current.application != App.instance) {
            synchronized (DriveRegistry.class) {
                if (instance == null || instance.application != App.instance) {
                    instance = new DriveRegistry(App.instance, new AppDatabase(App.instance));
                }
                current = instance;
            }
        }
        return current;
    }

    // Closes the open database, so that the next use opens the file anew (after a restore).
    public static synchronized void close() {
        if (instance != null) {
            // Runs under the class lock, the same lock getInstance builds under.
            instance.driveDao.database.getDatabase().close();
            instance = null;
        }
    }

    public DriveDao getDriveDao() {
        return driveDao;
    }
}
