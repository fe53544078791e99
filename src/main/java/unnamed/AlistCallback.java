package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers of an Alist server for the drive screen (owner's target): a file's link opens the file,
 * a folder's listing is added to the screen, an error is shown as a toast.
 */
public final class AlistCallback {
    public final CropFragment owner;
    /** The folder listed and the screen's listing it answers (DriveActivity.sessionCode). */
    public final DriveFolderFile folder;
    public final int session;

    /**
     * Has no folder and session 0, so it serves only file links; onList needs a folder.
     */
    public AlistCallback(CropFragment owner, int mode) {
        this(owner, null, 0);
    }

    public AlistCallback(CropFragment owner, DriveFolderFile folder, int session) {
        this.owner = owner;
        this.folder = folder;
        this.session = session;
    }

    public void onUrl(String url) {
        DriveActivity activity = (DriveActivity) owner.target;
        // Posted to the screen's handler, so the file opens there and not on the network callback
        // thread.
        activity.handler.post(() -> DriveActivity.openFile(activity, url));
    }

    // Entries of data.content; the server sends null for an empty folder. Only a v3 server
    // answers /api/fs/list, so the drive (the root above the folder) is marked version 3.
    public void onList(JSONArray content) {
        // Climbs to the root: a folder nested three deep takes three steps.
        DriveFolderFile drive = folder;
        while (drive.parentFolder != null) {
            drive = drive.parentFolder;
        }
        drive.version = 3;
        List<DriveFolderFile> entries = new ArrayList<>();
        // A null content gives an empty list, so the screen still gets its answer.
        for (int i = 0; content != null && i < content.length(); i++) {
            JSONObject item = content.optJSONObject(i);
            // A missing is_dir counts as false, so the entry is treated as a file.
            entries.add(DriveActivity.newEntry(folder, item.optString("name"), !item.optBoolean("is_dir")));
        }
        ((DriveActivity) owner.target).addEntries(session, entries);
    }

    /**
     * Posted to the screen's handler, like onUrl.
     */
    public void onError(String message) {
        ((DriveActivity) owner.target).handler.post(new MessageRunnable(message, 2));
    }
}
