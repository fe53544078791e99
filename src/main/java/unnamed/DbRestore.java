package unnamed;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.startup.DatabaseTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Replaces the app database with a backed-up copy.
 */
public final class DbRestore {
    private DbRestore() {
    }

    // The copy is written beside the database first, so a failed download leaves the old one.
    public static void write(InputStream in) throws IOException {
        File db = App.instance.getDatabasePath(DatabaseTask.NAME);
        File parent = db.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        // The copy sits in the same directory, so renameTo stays on one file system.
        File tmp = new File(db.getPath() + ".restore");
        // in is closed here as well, even when the copy fails.
        try (InputStream src = in; FileOutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = src.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        // The open database is closed first; journal files of the old one would not match the new one.
        DriveRegistry.close();
        new File(db.getPath() + "-journal").delete();
        new File(db.getPath() + "-wal").delete();
        new File(db.getPath() + "-shm").delete();
        // When the rename fails, the temp copy is removed; the old database is already closed and
        // its journal files are gone.
        if (!tmp.renameTo(db)) {
            tmp.delete();
            throw new IOException("Cannot replace " + db);
        }
    }
}
