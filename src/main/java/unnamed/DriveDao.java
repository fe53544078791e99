package unnamed;

import android.database.Cursor;

import com.github.tvbox.osc.bean.DriveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the stored drives (table storageDrive).
 */
public final class DriveDao {
    public final DatabaseHandle database;
    // "delete from storageDrive where `id`=?"
    public final SqlStatement deleteStatement;

    // Every stored drive, oldest first; the name column holds a drive's path or address.
    public List<DriveData> getAll() {
        // An empty table gives an empty list, never null.
        List<DriveData> drives = new ArrayList<>();
        // The select order fixes the column indexes below: 0 id, 1 type, 2 name, 3 configJson. The
        // cursor is closed even if a read throws.
        try (Cursor cursor = database.getDatabase().rawQuery("select `id`, `type`, `name`, `configJson` from storageDrive order by `id`", null)) {
            while (cursor.moveToNext()) {
                DriveData drive = new DriveData();
                drive.id = cursor.getInt(0);
                // type holds a DriveType ordinal.
                drive.type = cursor.getInt(1);
                drive.path = cursor.getString(2);
                drive.configJson = cursor.getString(3);
                drives.add(drive);
            }
        }
        return drives;
    }

    public DriveDao(DatabaseHandle database) {
        this.database = database;
        this.deleteStatement = new DeleteSqlStatement(database, 2);
    }
}
