package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import unnamed.ActivityStack;

/**
 * API source screen; its storage-permission row is hidden once the permission is granted.
 */
public class ApiActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;

    // The API title changed: show it as the screen's title.
    public void onTitleChanged() {
        setTitle(ActivityStack.title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api);
    }
}
