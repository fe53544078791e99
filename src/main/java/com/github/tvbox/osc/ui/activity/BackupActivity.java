package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import unnamed.Holders;
import unnamed.TaskRunnable;

/**
 * Backup screen: the WebDAV restore (TaskRunnable case 1) runs against it.
 */
public class BackupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        // The restore reads the network, so it runs on its own thread; it dismisses the dialog.
        findViewById(R.id.tvRestore).setOnClickListener(v -> {
            // Shown before the thread starts, so the dialog is up before the restore can dismiss
            // it.
            Holders.loadingDialog.showLoadingDialog(this, getString(R.string.loading_reload), null);
            new Thread(new TaskRunnable(this, 1)).start();
        });
    }
}
