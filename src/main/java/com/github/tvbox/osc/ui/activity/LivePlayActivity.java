/*
 * Loads the current live API's channel groups on a background thread, flattens them into one
 * channel list and plays channels through LivePlayUrlTask on the VideoView. Channels change with
 * the up and down keys or a click in the flow panel, and OK sends message 1002 to both the
 * controller and the flow handlers. Each play first cancels any pending retry and releases the
 * player. A player error schedules the reload runnable after a delay taken from the
 * connect-timeout setting, and onDestroy cancels it and releases the player.
 */
package com.github.tvbox.osc.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.player.controller.LiveController;
import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import unnamed.ActivityListener;
import unnamed.BindingWrapper;
import unnamed.ConfigCenter;
import unnamed.HttpRequest;
import unnamed.CropFragment;
import unnamed.LiveChannelGroup;
import unnamed.LiveHolder;
import unnamed.LivePlayRunnable;
import unnamed.LivePlayUrlTask;
import unnamed.ToastUtils;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Live TV screen: loads the live source's channel list and plays its first channel; up and down
 * change channel, OK shows the bars and the channel list, where a click plays that channel. A channel that fails is played again after the connect
 * timeout ("live_connect_timeout", in 5-second steps).
 */
public class LivePlayActivity extends BaseActivity<BindingWrapper> implements SensorEventListener {
    /** Counts the channels played, one session each. */
    public static int sessionId;
    // Live mode keeps the system bars hidden while the controls are away.
    public boolean isLiveMode = true;
    public VideoView player;
    // The channel playing now; null before one is chosen.
    public LiveChannelItem liveChannel;
    public boolean isDestroyed;
    public boolean listenerRegistered;
    // The orientation sensor, registered once the first channel plays.
    public SensorManager sensorManager;
    public Sensor sensor;
    public LiveController controller;
    // The channel list panel, shown with OK.
    public LiveFlowController flow;
    public final List<LiveChannelGroup> groups = new ArrayList<>();
    private final List<LiveChannelItem> channels = new ArrayList<>();
    private int channelIndex;
    private TextView titleView;
    /**
     * The retry is posted on the player view, so removeCallbacks on that view cancels a pending
     * one.
     */
    private final Runnable reload = new LivePlayRunnable(new LiveHolder(this), 1);

    @Override
    public BindingWrapper createBinding() {
        return binding = new BindingWrapper((FrameLayout) getLayoutInflater().inflate(R.layout.activity_live_play, null), 5);
    }

    @Override
    public void setupViews() {
        player = findViewById(R.id.mVideoView);
        titleView = findViewById(R.id.tvChannel);
        controller = new LiveController(this);
        controller.topBar = findViewById(R.id.topBar);
        controller.bottomBar = findViewById(R.id.bottomBar);
        controller.centerBar = findViewById(R.id.centerBar);
        controller.seekBar = findViewById(R.id.seekBar);
        controller.sideBar = findViewById(R.id.sideBar);
        controller.playBar = findViewById(R.id.playBar);
        controller.playButton = findViewById(R.id.playBar);
        controller.player = player;
        controller.epgTitleView = findViewById(R.id.tvEpgTitle);
        controller.stateListener = new ActivityListener(this);
        RecyclerView panel = findViewById(R.id.flowPanel);
        panel.setLayoutManager(new LinearLayoutManager(this));
        // When the panel calls back, the playing channel's row takes focus. findViewByPosition
        // gives null when that row is not laid out, and then nothing is focused.
        flow = new LiveFlowController(panel, findViewById(R.id.flowOverlay), () -> {
            View row = panel.getLayoutManager().findViewByPosition(channelIndex);
            if (row != null) {
                row.requestFocus();
            }
        });
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        player.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                if (state == VideoView.STATE_ERROR) {
                    // The delay is (setting + 1) × 5 s: the default 1 waits 10000 ms, and 0 waits
                    // 5000 ms.
                    player.postDelayed(reload, (Hawk.get("live_connect_timeout", 1) + 1) * 5000L);
                }
            }
        });
        // The network read stays off the main thread, and its results are applied in
        // runOnUiThread.
        new Thread(this::loadChannels).start();
    }

    // Fetches the live source's list off the main thread, then plays the first channel.
    private void loadChannels() {
        List<LiveChannelGroup> list = new ArrayList<>();
        // Any failure is only logged and leaves the list empty, which ends in the empty-list toast
        // and finish below.
        try (Response response = new HttpRequest(ConfigCenter.get().getCurrentLiveApi().getUrl()).execute()) {
            list = LiveChannelGroup.parse(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A final copy is needed because list is reassigned, and the lambda can capture only
        // effectively final locals.
        List<LiveChannelGroup> loaded = list;
        runOnUiThread(() -> {
            groups.addAll(loaded);
            // Channels are flattened in group order: with groups of 3 and 2 channels, index 3 is
            // the second group's first channel.
            for (LiveChannelGroup group : groups) {
                channels.addAll(group.channels);
            }
            BaseQuickAdapter<LiveChannelItem, BaseViewHolder> names = new BaseQuickAdapter<LiveChannelItem, BaseViewHolder>(R.layout.item_home, channels) {
                @Override
                protected void convert(BaseViewHolder holder, LiveChannelItem item) {
                    holder.setText(R.id.tvName, item.getChannelName());
                }
            };
            // Adapter positions match the flattened list, so a click's position goes straight to
            // playChannel.
            names.setOnItemClickListener((adapter, view, position) -> {
                playChannel(position);
                flow.handler.sendEmptyMessage(1003);
            });
            ((RecyclerView) flow.flowPanel).setAdapter(names);
            // playChannel divides by the list size, so it is called only when there is at least
            // one channel.
            if (channels.isEmpty()) {
                ToastUtils.show("频道列表为空");
                finish();
            } else {
                playChannel(0);
            }
        });
    }

    /** Plays the channel at that position of the whole list (it wraps around at both ends). */
    public void playChannel(int index) {
        // Wraps both ways: with 10 channels, -1 gives (-1 + 10) % 10 = 9 and 10 gives 0.
        channelIndex = (index + channels.size()) % channels.size();
        liveChannel = channels.get(channelIndex);
        titleView.setText(new CropFragment(this, 0).getChannelTitle());
        // Cancels any retry of the previous channel before the new one starts.
        player.removeCallbacks(reload);
        player.release();
        prepare();
        // The call made while sessionId is still 0 passes 0 as the last argument, and every later
        // call passes 1. sessionId grows by one per call.
        new LivePlayUrlTask(this, liveChannel.getUrl(), sessionId++ == 0 ? 0 : 1).run();
    }

    /** Readies the player for the next channel. */
    public void prepare() {
        player.release();
    }

    /** Plays the current channel again from its beginning. */
    public void refresh() {
        if (liveChannel != null) {
            // Unlike playChannel, this neither releases the player nor cancels a retry, and the
            // last argument is always 1.
            new LivePlayUrlTask(this, liveChannel.getUrl(), 1).run();
        }
    }

    public void releasePlayer() {
        // player stays null until setupViews runs.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Channel keys are ignored while the list is empty, which keeps playChannel from dividing
        // by zero.
        if (!channels.isEmpty() && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            playChannel(channelIndex + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            controller.handler.sendEmptyMessage(1002);
            flow.handler.sendEmptyMessage(1002);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        isDestroyed = true;
        // The sensor listener is unregistered only when listenerRegistered records that it was
        // registered.
        if (listenerRegistered) {
            sensorManager.unregisterListener(this);
        }
        // A pending retry would otherwise run after the screen is destroyed.
        player.removeCallbacks(reload);
        super.onDestroy();
        releasePlayer();
    }
}
