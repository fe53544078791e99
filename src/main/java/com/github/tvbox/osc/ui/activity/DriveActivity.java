package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveData;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.widget.TvRecyclerView2;
import com.google.gson.JsonObject;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AlistCallback;
import unnamed.AlistJsonCallback;
import unnamed.AlistRequest;
import unnamed.AlistSorter;
import unnamed.CropFragment;
import unnamed.DriveRegistry;
import unnamed.DriveTaskHolder;
import unnamed.DriveType;
import unnamed.DriveViews;
import unnamed.FolderListSorter;
import unnamed.RefreshEvent;
import unnamed.SwitchDispatcher;
import unnamed.ToastUtils;
import unnamed.ViewRunnable;

/**
 * Drive browser: the stored drives at the root, then the folders and files of the one opened.
 */
public class DriveActivity extends AppCompatActivity {
    /** Sort order of the listed entries. */
    public static int sortMode;
    /** Counts the listings started; a listing that ends after a newer one started is dropped. */
    public static int sessionCode;
    /** The entries shown in the list. */
    public final List<DriveFolderFile> folderList = new ArrayList<>();
    /** The screen's views (a DriveViews). */
    public Object sortViews;
    /** Adapter of the list; null until the list view is made. */
    public BaseQuickAdapter<DriveFolderFile, BaseViewHolder> folderAdapter;
    /** The list view. */
    public View contentView;
    /** Delete mode: only the stored drives are listed and a click deletes the clicked one. */
    public boolean deleteMode;
    /** Browser of the drive opened, with its root and the folder open now; null at the drive list. */
    public FolderListSorter folderPath;
    /**
     * Listings end on worker threads and post their entries to the main thread through this
     * handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final DriveTaskHolder reload = new DriveTaskHolder() {
        @Override
        public void queryThumbnail() {
            // Drive entries show no thumbnails.
        }
    };

    /** Plays a file of a drive by its URL or path. */
    public static void openFile(DriveActivity activity, String url) {
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /** An entry listed in folder; a file gets its extension, lower case, as its type. */
    public static DriveFolderFile newEntry(DriveFolderFile folder, String name, boolean isFile) {
        DriveFolderFile entry = new DriveFolderFile(folder.getDriveData());
        entry.name = name;
        entry.parentFolder = folder;
        entry.isFile = isFile;
        int dot = name.lastIndexOf('.');
        // Example: "Movie.MKV" gives "mkv". A folder, a name without a dot, or a name whose only
        // dot is its first character (".nomedia") gets null.
        entry.fileType = isFile && dot > 0 ? name.substring(dot + 1).toLowerCase() : null;
        return entry;
    }

    /**
     * Lists the stored drives when no drive is open, else the folder open now. Folders of local
     * drives are read here, those of WebDAV and Alist drives arrive later (addEntries); a leading
     * entry without a name leads back up.
     */
    public void refresh() {
        // Taken before anything else, so listings still running from earlier are dropped when they
        // end.
        int session = ++sessionCode;
        folderList.clear();
        if (folderPath == null) {
            for (DriveData drive : DriveRegistry.getInstance().getDriveDao().getAll()) {
                DriveFolderFile entry = new DriveFolderFile(drive);
                entry.name = drive.path;
                folderList.add(entry);
            }
        } else {
            // At a drive's root currentFolder is null, and the drive itself is the folder listed.
            DriveFolderFile folder = folderPath.currentFolder == null ? folderPath.parentFolder : folderPath.currentFolder;
            folderList.add(new DriveFolderFile(folder.getDriveData()));
            DriveType type = folderPath.parentFolder.getDriveType();
            // listFiles gives null for a folder that cannot be read. Nothing is added then, and
            // only the unnamed entry is shown.
            File[] files = type == DriveType.LOCAL ? new File(folderPath.resolveFolderName(null)).listFiles() : null;
            if (files != null) {
                for (File file : files) {
                    folderList.add(newEntry(folder, file.getName(), file.isFile()));
                }
            } else if (type == DriveType.WEBDAV) {
                listWebDav(session, folder, folderPath.resolveFolderName(null));
            } else if (type == DriveType.ALISTWEB) {
                listAlist(session, folder);
            }
            // Local entries are sorted here. Remote entries are sorted again as they arrive.
            folderPath.sortOrder = sortMode;
            folderPath.sortFolderFiles(folderList);
        }
        if (folderAdapter != null) {
            // The adapter gets its own copy, so later changes to folderList reach it only through
            // setList.
            folderAdapter.setList(new ArrayList<>(folderList));
        }
    }

    /** Adds the entries a listing found, unless another listing started since. */
    public void addEntries(int session, List<DriveFolderFile> entries) {
        handler.post(() -> {
            // Entries are dropped if a newer listing has started or the user has gone back to the
            // drive list while this one ran.
            if (session != sessionCode || folderPath == null) {
                return;
            }
            folderList.addAll(entries);
            folderPath.sortFolderFiles(folderList);
            folderAdapter.setList(new ArrayList<>(folderList));
        });
    }

    // A PROPFIND of the folder; the folder itself is among the answers and is left out.
    private void listWebDav(int session, DriveFolderFile folder, String url) {
        // A trailing slash is added so the folder's own path can be matched among the answers.
        String folderUrl = url.endsWith("/") ? url : url + "/";
        JsonObject config = folderPath.parentFolder.getConfig();
        new Thread(() -> {
            List<DriveFolderFile> entries = new ArrayList<>();
            try {
                OkHttpSardine sardine = new OkHttpSardine();
                // Credentials are set only when a username is stored.
                if (config.has("username")) {
                    sardine.setCredentials(config.get("username").getAsString(), config.get("password").getAsString());
                }
                // okhttp encodes what a name may hold (a space) before the path is decoded again.
                String self = HttpUrl.get(folderUrl).uri().getPath();
                for (DavResource resource : sardine.list(folderUrl)) {
                    // The folder's own entry may come back with or without its trailing slash.
                    // Both forms are skipped.
                    if (!self.equals(resource.getPath()) && !self.equals(resource.getPath() + "/")) {
                        entries.add(newEntry(folder, resource.getName(), !resource.isDirectory()));
                    }
                }
            } catch (Exception e) {
                ToastUtils.show(e.getMessage());
            }
            // After a failure, the entries found before it are still added.
            addEntries(session, entries);
        }).start();
    }

    // Alist's folder listing (POST /api/fs/list), with the drive's password.
    private void listAlist(int session, DriveFolderFile folder) {
        JsonObject config = folderPath.parentFolder.getConfig();
        String baseUrl = AlistSorter.normalizeUrl(config.get("url").getAsString());
        try {
            JSONObject body = new JSONObject();
            body.put("path", folderPath.resolveFolderName(null));
            // With no stored password, an empty string is sent.
            body.put("password", config.has("password") ? config.get("password").getAsString() : "");
            AlistRequest request = new AlistRequest(baseUrl + "/api/fs/list").tag("drive").upJson(body);
            AlistSorter.prepareRequest(request, baseUrl);
            request.execute(new AlistJsonCallback(new AlistCallback(new CropFragment(this, 0), folder, session), 1));
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /** The first of the entries shown gets the focus. */
    public void showNodes(List<DriveFolderFile> nodes) {
        // An empty list leaves the focus where it is.
        if (!nodes.isEmpty()) {
            ((TvRecyclerView2) contentView).setSelectedPosition(0);
        }
    }

    /** Goes up one folder; from a drive's root back to the drive list; from there it closes. */
    public void onBack() {
        if (folderPath == null) {
            finish();
            return;
        }
        DriveFolderFile current = folderPath.currentFolder;
        // At a drive's root, going back closes the drive.
        if (current == null) {
            folderPath = null;
        } else {
            // A folder directly under the drive root goes back to the root, which means
            // currentFolder is null.
            folderPath.currentFolder = current.parentFolder == folderPath.parentFolder ? null : current.parentFolder;
        }
        refresh();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    // Drives were added or deleted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        if (event.type == 10) {
            new ViewRunnable(reload, false, 1).run();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        Spinner spinner = findViewById(R.id.spSort);
        DriveViews views = new DriveViews(spinner);
        views.target = spinner;
        views.view = findViewById(R.id.vSortBackdrop);
        sortViews = views;
        contentView = findViewById(R.id.mGridView);
        folderAdapter = new BaseQuickAdapter<DriveFolderFile, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, DriveFolderFile item) {
                // ".." shows the leading entry that has no name.
                holder.setText(android.R.id.text1, item.name == null ? ".." : item.name);
            }
        };
        folderAdapter.setOnItemClickListener((adapter, view, position) -> new CropFragment(this, 0).onItemClick(position, view));
        ((TvRecyclerView2) contentView).setAdapter(folderAdapter);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.drive_sort_orders)));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Static, so the order outlives this screen and applies to the next drive opened.
                sortMode = position;
                if (folderPath != null) {
                    folderPath.sortOrder = position;
                    folderPath.sortFolderFiles(folderList);
                    folderAdapter.setList(new ArrayList<>(folderList));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.tvSort).setOnClickListener(v -> {
            views.target.setVisibility(View.VISIBLE);
            views.view.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.tvAddLocal).setOnClickListener(v -> new ChooserDialog(this)
                .withResources(R.string.choose_file_title, R.string.choose_file_choose, R.string.choose_file_cancel)
                .withFilter(true, false).withStartFile("/storage/emulated/0")
                .withChosenListener(new SwitchDispatcher(this, 11)).build().show());
        findViewById(R.id.tvDelete).setOnClickListener(v -> {
            // Toggling delete mode always returns to the drive list, the only list that mode
            // shows.
            deleteMode = !deleteMode;
            folderPath = null;
            refresh();
        });
        // Set before the first run, which works through this holder.
        reload.activity = this;
        EventBus.getDefault().register(this);
        new ViewRunnable(reload, true, 1).run();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so events stop reaching a closed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
