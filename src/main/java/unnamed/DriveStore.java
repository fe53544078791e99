package unnamed;

import android.content.ContentValues;

/**
 * Adds drives to the stored drive list (table storageDrive).
 */
public final class DriveStore {
    private DriveStore() {
    }

    /** Stores a drive: name holds its path or address, configJson its settings (may be null). */
    public static void addItem(String path, DriveType type, String configJson) {
        ContentValues values = new ContentValues();
        values.put("name", path);
        // Ordinals are stored, so reordering DriveType changes what stored rows mean.
        values.put("type", type.ordinal());
        values.put("configJson", configJson);
        // id is left out so the database assigns it.
        DriveRegistry.getInstance().getDriveDao().database.getDatabase().insert("storageDrive", null, values);
    }
}
