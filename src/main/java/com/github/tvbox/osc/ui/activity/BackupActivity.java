package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Backup screen: the WebDAV restore (TaskRunnable case 1) runs against it.
 */
public class BackupActivity extends AppCompatActivity {
}
