// Stand-in for the obsez android-file-chooser ChooserDialog (com.obsez.android.lib.filechooser),
// which is not served: a list dialog that browses folders and reports the file picked.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {

    /** Called with the chosen file's path and the file. */
    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private int titleRes;
    private int chooseRes;
    private int cancelRes;
    private boolean dirOnly;
    private boolean allowHidden;
    private String[] suffixes;
    private File current;
    private Result result;
    private AlertDialog dialog;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withResources(int titleRes, int chooseRes, int cancelRes) {
        this.titleRes = titleRes;
        this.chooseRes = chooseRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.suffixes = suffixes;
        return this;
    }

    public ChooserDialog withStartFile(String startFile) {
        File file = startFile == null ? null : new File(startFile);
        this.current = file != null && file.isFile() ? file.getParentFile() : file;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    /**
     * Here build() only returns this and show() makes the dialog, whereas the library's build()
     * creates the AlertDialog that show() then displays.
     */
    public ChooserDialog build() {
        return this;
    }

    public ChooserDialog show() {
        if (current == null || !current.isDirectory()) {
            current = new File("/");
        }
        List<File> entries = list(current);
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            File f = entries.get(i);
            names[i] = f.equals(current.getParentFile()) ? ".." : f.getName() + (f.isDirectory() ? "/" : "");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> open(entries.get(which)));
        if (titleRes != 0) builder.setTitle(titleRes);
        if (cancelRes != 0) builder.setNegativeButton(cancelRes, null);
        // In folder mode the folder being shown is the choice.
        if (dirOnly && chooseRes != 0) builder.setPositiveButton(chooseRes, (d, w) -> choose(current));
        dialog = builder.create();
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void open(File file) {
        if (file.isDirectory()) {
            current = file;
            show();
        } else {
            choose(file);
        }
    }

    private void choose(File file) {
        if (result != null) result.onChoosePath(file.getAbsolutePath(), file);
    }

    // Parent first, then folders, then files that pass the filter, each sorted by name.
    private List<File> list(File dir) {
        List<File> out = new ArrayList<>();
        if (dir.getParentFile() != null) out.add(dir.getParentFile());
        File[] files = dir.listFiles();
        if (files == null) return out;
        Arrays.sort(files, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
            return a.getName().compareToIgnoreCase(b.getName());
        });
        for (File f : files) {
            if (!allowHidden && f.isHidden()) continue;
            if (f.isDirectory() || (!dirOnly && accepts(f.getName()))) out.add(f);
        }
        return out;
    }

    private boolean accepts(String name) {
        if (suffixes == null || suffixes.length == 0) return true;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String s : suffixes) {
            if (lower.endsWith("." + s.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
