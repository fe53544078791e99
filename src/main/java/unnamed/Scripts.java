package unnamed;

import com.github.tvbox.osc.base.App;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/** Reads script text: from the app's assets, or from a file (a bundled library by its name). */
public final class Scripts {
    /** The asset's text, or "" when there is no such asset. */
    public static String readAsset(String path) {
        try {
            return Releaser.readStream(App.instance.getAssets().open(path.replace("assets://", "")));
        } catch (Exception e) {
            // A missing asset and a read error both give "", so callers cannot tell them apart.
            return "";
        }
    }

    /** A file named like a bundled library (js/lib) is read from the assets, any other from disk. */
    public static String readFile(String path, String[] libs) {
        // Only the file name is compared, so a file in any folder that bears a library's name
        // reads the bundled copy.
        String name = new File(path).getName();
        if (Arrays.asList(libs).contains(name)) {
            return readAsset("js/lib/" + name);
        }
        try {
            return Releaser.readStream(new FileInputStream(path));
        } catch (Exception e) {
            // An unreadable or missing file also gives "".
            return "";
        }
    }
}
