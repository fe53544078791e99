package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Detail screen of a video.
 */
public class DetailActivity extends AppCompatActivity {
}
