/*
 * Robolectric test that choosing a folder through a SwitchDispatcher of kind 11 on a DriveActivity
 * stores it as a local drive in the drive registry's database. The activity is built without
 * setup. The second choice is made after the folder has been added to the activity's folder list,
 * and it must not store a duplicate row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.github.tvbox.osc.bean.DriveData;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchDispatcherDriveTest {
    @Test
    public void chosenFolderBecomesALocalDriveOnce() {
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).get();
        SwitchDispatcher chosen = new SwitchDispatcher(activity, 11);
        chosen.onChoosePath("", new File("/sdcard/Movies"));
        List<DriveData> drives = DriveRegistry.getInstance().getDriveDao().getAll();
        assertEquals(1, drives.size());
        assertEquals("/sdcard/Movies", drives.get(0).path);
        // The type column holds the DriveType ordinal.
        assertEquals(DriveType.LOCAL.ordinal(), drives.get(0).type);

        // Once listed, the same folder is not stored again.
        activity.folderList.add(new DriveFolderFile(drives.get(0)));
        chosen.onChoosePath("", new File("/sdcard/Movies"));
        assertEquals(1, DriveRegistry.getInstance().getDriveDao().getAll().size());
    }
}
