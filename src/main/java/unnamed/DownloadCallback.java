package unnamed;

import com.github.tvbox.osc.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a downloaded wallpaper as folder/wp and shows it as the window background.
 */
public final class DownloadCallback {
    public final BaseActivity activity;
    public final String folder;

    public DownloadCallback(BaseActivity activity, String folder) {
        this.activity = activity;
        this.folder = folder;
    }

    // Runs off the main thread; the old wallpaper is replaced only by a complete file.
    public File save(InputStream in) throws IOException {
        File file = new File(folder, "wp");
        // Written to wp.part first so a partial download never takes the name wp.
        File part = new File(folder, "wp.part");
        // If reading or writing throws, wp is not touched and wp.part is left behind.
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // A failed rename removes the part file and reports the failure as an IOException.
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("Cannot write " + file);
        }
        return file;
    }

    /**
     * Runs on the main thread; the file argument is not used here.
     */
    public void onSuccess(File file) {
        TypedHolder.dismissLoadingDialog();
        activity.applyWindowBackground(true);
    }

    public void onError(Exception e) {
        TypedHolder.dismissLoadingDialog();
        // The message reads "wallpaper download failed" followed by the error text.
        ToastUtils.show("壁纸下载失败: " + e.getMessage());
    }
}
