/*
 * Builds the in-player settings dialog from the controller's player config JSON. inflateBinding
 * first checks that the layout holds every view the dialog uses. onCreate then fills grids for
 * parse sources, speed, player, decode, render, scale and ad mode, and wires the time fields and
 * action buttons. Every grid goes through setupOptionList, which pairs an OptionAdapter holding a
 * handler with a selected position and a column count. The decode grid is built by
 * loadDecodeOptions and depends on the "pl" value the player grid also reads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaySettingDialog extends BaseDialog {

    public final BaseActivity activity;
    public final VodController controller;
    public boolean fullscreen = false;

    public PlaySettingDialog(Context context, VodController controller) {
        super(context);
        // The context must be a BaseActivity; any other Context fails this cast with a
        // ClassCastException before the dialog is built. The activity is read later for its
        // requested orientation.
        activity = (BaseActivity) context;
        this.controller = controller;
    }

    /**
     * The config holds start and end as seconds under "st" and "et", and multiplying by 1000 gives
     * milliseconds for TimeUtils, e.g. st=90 becomes 90000. If "st" is missing neither view
     * changes; if only "et" is missing, the start view is still updated.
     */
    public static void updateTimeViews(TextView startTime, TextView endTime, JSONObject playerCfg) {
        try {
            startTime.setText(TimeUtils.formatTime(playerCfg.getInt("st") * 1000));
            endTime.setText(TimeUtils.formatTime(playerCfg.getInt("et") * 1000));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The mode must be set before super.onCreate, so a change to fullscreen only takes effect if
        // made before the dialog is created.
        mode = fullscreen ? 1 : 0;
        super.onCreate(savedInstanceState);

        // The parse row stays in its layout state unless the controller asks for it; when shown,
        // its items come from ConfigCenter's parse list.
        if (controller.getShowParseFlag()) {
            findViewById(R.id.llParse).setVisibility(View.VISIBLE);
            TvRecyclerView tvRecyclerView = findViewById(R.id.parse);
            tvRecyclerView.setLayoutManager(new V7LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
            ParseAdapter parseAdapter = new ParseAdapter();
            parseAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The click listener on the adapter and onItemClick below both pass the clicked
                // item to the same parseAndPlay call.
                ParseBean parseBean = (ParseBean) adapter.getItem(position);
                controller.getListener().parseAndPlay(parseBean);
            });
            tvRecyclerView.setAdapter(parseAdapter);
            tvRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
                @Override
                public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                }

                @Override
                public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                    itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                }

                @Override
                public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                    ParseBean parseBean = parseAdapter.getItem(position);
                    controller.getListener().parseAndPlay(parseBean);
                }
            });
            // Data is set only after the adapter and the TvRecyclerView listeners are attached, so
            // the first item shown is already clickable.
            parseAdapter.setNewData(ConfigCenter.get().getParseBeanList());
        }

        JSONObject playerCfg = controller.getPlayerCfg();
        try {
            // Each option group has its own try block, so a missing key skips only that group and
            // leaves the rest of the dialog working.
            double speed = playerCfg.getDouble("sp");
            List<Double> speedList = new ArrayList<>();
            speedList.add(0.5);
            speedList.add(1.0);
            speedList.add(1.25);
            speedList.add(1.5);
            speedList.add(1.75);
            speedList.add(2.0);
            speedList.add(2.5);
            speedList.add(3.0);
            speedList.add(4.0);
            speedList.add(5.0);
            // Matching is by exact double equality, and an unmatched speed keeps index 0. For
            // example, sp=1.5 stops at i=3, while sp=0.75 matches nothing and highlights 0.5.
            int speedIndex = 0;
            for (int i = 0; i < speedList.size(); i++) {
                if (speedList.get(i) == speed) {
                    speedIndex = i;
                    break;
                }
            }
            // Ten speeds across five columns give two rows.
            setupOptionList(R.id.rv_speed, new SpeedSelectListener(this, 2), speedList,
                    speedIndex,5);
        } catch (JSONException ignored) {
        }

        playerCfg = controller.getPlayerCfg();
        try {
            int playerType = playerCfg.getInt("pl");
            List<Integer> playerTypeList = new ArrayList<>();
            playerTypeList.add(1);
            playerTypeList.add(2);
            // pl=1 (IJK) selects position 0; any other type plays with Exo and selects position 1.
            setupOptionList(R.id.player, new PlayerSelectListener(1, this, playerTypeList), playerTypeList,
                    playerType == 1 ? 0 : 1,2);
        } catch (JSONException ignored) {
        }

        // Decode options come after the player group because the decode grid's contents and
        // visibility follow the same "pl" value.
        loadDecodeOptions();

        playerCfg = controller.getPlayerCfg();
        try {
            int renderType = playerCfg.getInt("pr");
            List<Integer> renderList = new ArrayList<>();
            renderList.add(0);
            renderList.add(1);
            // The list is [0, 1], so the stored render value doubles as its own position in the
            // grid.
            setupOptionList(R.id.render, new OptionSelectListener(this, 1), renderList,
                    renderType,2);
        } catch (JSONException ignored) {
        }

        playerCfg = controller.getPlayerCfg();
        try {
            int scaleType = playerCfg.getInt("sc");
            List<Integer> scaleList = new ArrayList<>();
            scaleList.add(0);
            scaleList.add(1);
            scaleList.add(2);
            scaleList.add(3);
            scaleList.add(4);
            // The same holds for scale: values 0 to 4 are their own positions, shown as one row of
            // five.
            setupOptionList(R.id.scale, new OptionSelectListener(this, 0), scaleList,
                    scaleType,5);
        } catch (JSONException ignored) {
        }

        TextView tvStartTime = findViewById(R.id.st);
        ImageView tvStartTimeSubtract = findViewById(R.id.st_);
        ImageView tvStartTimeAdd = findViewById(R.id.st__);

        TextView tvEndTime = findViewById(R.id.et);
        ImageView tvEndTimeSubtract = findViewById(R.id.et_);
        ImageView tvEndTimeAdd = findViewById(R.id.et__);

        TextView tvTimeReset = findViewById(R.id.pt_rs);

        // All nine listeners below get both text views and this one playerCfg object. Codes 0 and
        // 1 tell the start field from the end field for click and long click, 2 goes to the reset
        // text, and 3 to 6 go to the four image buttons.
        playerCfg = controller.getPlayerCfg();
        updateTimeViews(tvStartTime, tvEndTime, playerCfg);
        tvStartTime.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 0));
        tvStartTime.setOnLongClickListener(new TimeLongClickListener(this, tvStartTime, tvEndTime, playerCfg, 0));
        tvEndTime.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 1));
        tvEndTime.setOnLongClickListener(new TimeLongClickListener(this, tvStartTime, tvEndTime, playerCfg, 1));
        tvTimeReset.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 2));
        tvStartTimeSubtract.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 3));
        tvStartTimeAdd.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 4));
        tvEndTimeSubtract.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 5));
        tvEndTimeAdd.setOnClickListener(new TimeClickListener(this, tvStartTime, tvEndTime, playerCfg, 6));

        // The ad row is shown only when the play URL is non-empty and contains ".m3u8". The ad
        // grid below is still built when the row is hidden.
        if (!TextUtils.isEmpty(controller.getListener().getPlayUrl()) && controller.getListener().getPlayUrl().contains(".m3u8")) {
            findViewById(R.id.llAdSet).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llAdSet).setVisibility(View.GONE);
        }

        playerCfg = controller.getPlayerCfg();
        int adMode;
        try {
            adMode = playerCfg.getInt("ad");
        } catch (JSONException e) {
            // Without an "ad" key, the mode falls back to Checks2's play ad type instead of
            // skipping the group.
            adMode = Checks2.getPlayAdType();
        }
        // The four ad modes fill one row of four columns, and adMode is used directly as the
        // selected position.
        setupOptionList(R.id.rvAdType, new DetailBridge(this),
                Arrays.asList(0, 1, 2, 3), adMode, 4);

        findViewById(R.id.retry).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.replay).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.subtitle).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.subtitle).setOnLongClickListener(new SubtitleLongClickListener(this, 3));
        findViewById(R.id.audioTrack).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.videoTrack).setOnClickListener(new ActionClickListener(this, 5));
        TextView autoRotationButton = findViewById(R.id.tv_auto_rotation);
        // The selected state comes from the "auto_rotation" value stored in Hawk, which is true
        // when never saved.
        autoRotationButton.setSelected(Hawk.get("auto_rotation", true));
        autoRotationButton.setOnClickListener(new RotationClickListener(4, autoRotationButton));
        findViewById(R.id.pip).setOnClickListener(new ActionClickListener(this, 6));
        findViewById(R.id.backgroundPlay).setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.orientation).setOnClickListener(new ActionClickListener(this, 0));
        // The label names the orientation the button switches to: a landscape request shows a
        // portrait-play label, and a portrait request shows a landscape-play label. Any other
        // orientation constant keeps the layout's own text.
        switch (activity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                ((TextView) findViewById(R.id.orientation)).setText("竖屏播放");
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                ((TextView) findViewById(R.id.orientation)).setText("横屏播放");
                break;
        }
    }

    @Override
    public final ActivityBinding inflateBinding(Context context) {
        // The layout is inflated without a parent, so the dialog later decides where the root is
        // attached.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_playing_setting, null, false);
        // every view the dialog binds must be present in the inflated layout
        int[] requiredIds = {
                R.id.audioTrack, R.id.backgroundPlay, R.id.decode, R.id.et_, R.id.et, R.id.et__,
                R.id.llAdSet, R.id.llDecode, R.id.llParse, R.id.orientation, R.id.parse, R.id.pip,
                R.id.player, R.id.pt_rs, R.id.render, R.id.replay, R.id.retry, R.id.rvAdType,
                R.id.rv_speed, R.id.scale, R.id.st_, R.id.st, R.id.st__, R.id.subtitle,
                R.id.tv_auto_rotation, R.id.videoTrack,
        };
        // The first missing id aborts inflation with a NullPointerException that names its
        // resource, before any view is bound.
        for (int id : requiredIds) {
            if (ViewFinder.findChildViewById(id, root) == null) {
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root must be a FrameLayout for this cast. The wrapper is stored in the inherited
        // binding field and also returned.
        return binding = new BindingWrapper((FrameLayout) root, 3);
    }

    public final void setupOptionList(int rvId, OptionValueHandler listener, List items, int selectedIndex, int gridCount) {
        OptionAdapter adapter = new OptionAdapter(listener, true);
        // The selected position goes to the adapter with the items, so the highlighted entry is
        // known before the first bind.
        adapter.setSelected(selectedIndex, items);
        TvRecyclerView recyclerView = findViewById(rvId);
        recyclerView.setLayoutManager(new V7GridLayoutManager(getContext(), gridCount));
        recyclerView.setAdapter(adapter);
        // Focus selection is set at once. The scroll is posted to the view's queue, so it runs
        // after the current onCreate work rather than inside it.
        recyclerView.setSelectedPosition(selectedIndex);
        recyclerView.post(new ScrollRunnable(recyclerView, selectedIndex, 4));
    }

    public final void loadDecodeOptions() {
        JSONObject playerCfg = controller.getPlayerCfg();
        try {
            int playerType = playerCfg.getInt("pl");
            // Only player types 1 and 2 have decode choices; any other type hides the whole decode
            // row.
            boolean supportsDecode = playerType == 1 || playerType == 2;

            if (supportsDecode) {
                findViewById(R.id.llDecode).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.llDecode).setVisibility(View.GONE);
            }
            List<String> decodeList = new ArrayList<>();
            int decodeIndex = 0;
            if (playerType == 1) {
                List<IJKCode> ijkCodes = ConfigCenter.get().getIjkCodes();
                // With no IJK codes, only the decode grid is hidden and the method returns before
                // setupOptionList. The llDecode row stays visible.
                if (ijkCodes == null || ijkCodes.isEmpty()) {
                    findViewById(R.id.decode).setVisibility(View.GONE);
                    return;
                }
                // A missing "ijk" key throws and skips the grid. Otherwise the last name equal to
                // decodeType sets the index, and with no match it stays 0.
                String decodeType = playerCfg.getString("ijk");
                for (int i = 0; i < ijkCodes.size(); i++) {
                    String name = ijkCodes.get(i).getName();
                    decodeList.add(name);
                    if (decodeType.equals(name)) decodeIndex = i;
                }
            }
            if (playerType == 2) {
                decodeList.add("硬解码");
                decodeList.add("软解码");
                // Only the exact hardware-decoding label selects position 0; any other "exo" value
                // selects software decoding at position 1.
                decodeIndex = TextUtils.equals(playerCfg.getString("exo"), "硬解码") ? 0 : 1;
            }
            // The handler receives the same decodeList shown in the grid. For other player types,
            // an empty list reaches here while its row is hidden.
            setupOptionList(R.id.decode, new DecodeSelectListener(this, playerType, decodeList, 6),
                    decodeList, decodeIndex,2);
        } catch (JSONException ignored) {
        }


    }

}
