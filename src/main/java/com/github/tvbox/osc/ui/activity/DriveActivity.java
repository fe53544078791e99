package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.bean.DriveData;
import com.github.tvbox.osc.bean.DriveFolderFile;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import unnamed.DriveRegistry;
import unnamed.DriveType;
import unnamed.DriveViews;
import unnamed.FolderListSorter;

/**
 * Drive browser: the stored drives at the root, then the folders and files of the one opened.
 */
public class DriveActivity extends AppCompatActivity {
    /** Sort order of the listed entries. */
    public static int sortMode;
    /** The entries shown in the list. */
    public final List<DriveFolderFile> folderList = new ArrayList<>();
    /** The screen's views (a DriveViews). */
    public Object target;
    /** Adapter of the list; null until the list view is made. */
    public BaseQuickAdapter<DriveFolderFile, BaseViewHolder> folderAdapter;
    /** Delete mode: only the stored drives are listed and a click deletes the clicked one. */
    public boolean isRoot;
    /** Browser of the drive opened, with its root and the folder open now; null at the drive list. */
    public FolderListSorter folderPath;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Plays a file of a drive by its URL or path. */
    public static void openFile(DriveActivity activity, String url) {
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Lists the stored drives when no drive is open, else the folder open now. Folders of local
     * drives are read here; a leading entry without a name leads back up.
     */
    public void refresh() {
        folderList.clear();
        if (folderPath == null) {
            for (DriveData drive : DriveRegistry.getInstance().getTarget().getAll()) {
                DriveFolderFile entry = new DriveFolderFile(drive);
                entry.name = drive.path;
                folderList.add(entry);
            }
        } else {
            DriveFolderFile folder = folderPath.currentFolder == null ? folderPath.parentFolder : folderPath.currentFolder;
            folderList.add(new DriveFolderFile(folder.getDriveData()));
            File[] files = folderPath.parentFolder.getDriveType() == DriveType.LOCAL ? new File(folderPath.resolveFolderName(null)).listFiles() : null;
            if (files != null) {
                for (File file : files) {
                    DriveFolderFile entry = new DriveFolderFile(folder.getDriveData());
                    entry.name = file.getName();
                    entry.parentFolder = folder;
                    entry.isFile = file.isFile();
                    int dot = entry.name.lastIndexOf('.');
                    entry.fileType = entry.isFile && dot > 0 ? entry.name.substring(dot + 1).toLowerCase() : null;
                    folderList.add(entry);
                }
            }
            folderPath.sortFolderFiles(folderList);
        }
        if (folderAdapter != null) {
            folderAdapter.setList(new ArrayList<>(folderList));
        }
    }

    /** Goes up one folder; from a drive's root back to the drive list; from there it closes. */
    public void onBack() {
        if (folderPath == null) {
            finish();
            return;
        }
        DriveFolderFile current = folderPath.currentFolder;
        if (current == null) {
            folderPath = null;
        } else {
            folderPath.currentFolder = current.parentFolder == folderPath.parentFolder ? null : current.parentFolder;
        }
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Spinner spinner = new Spinner(this);
        root.addView(spinner);
        setContentView(root);
        target = new DriveViews(spinner);
    }
}
