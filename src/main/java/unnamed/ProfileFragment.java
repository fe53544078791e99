/*
 * Inflates the profile layout, makes itself the click listener of each listed entry view, and
 * dispatches by view id. Most ids start an activity or show a dialog. Any id without its own
 * branch falls to the final else and posts a RefreshEvent for the wallpaper. The fragment is also
 * the live-source dialog's listener, so a submitted source arrives in onLiveSource. That method
 * stores it in Hawk and clears ConfigCenter's channel groups.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The Profile tab of the main screen: one entry per screen or dialog that the user opens from here.
 */
public final class ProfileFragment extends Fragment implements View.OnClickListener, OnLiveListener {
    /**
     * Every id here must exist in fragment_user, since onCreateView calls setOnClickListener on
     * findViewById's result unchecked. An id added here without its own onClick branch is handled
     * as a wallpaper entry.
     */
    private static final int[] ENTRIES = {R.id.tvSetting, R.id.tvApi, R.id.tvLive, R.id.tvLiveTv, R.id.tvSearchSource, R.id.tvWebDav, R.id.tvBackup, R.id.tvDrive,
            R.id.tvWallpaper, R.id.tvWallpaperSub};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSetting) {
            startActivity(new Intent(getActivity(), SettingsTarget.class));
        } else if (id == R.id.tvApi) {
            startActivity(new Intent(getActivity(), ApiActivity.class));
        } else if (id == R.id.tvLive) {
            LiveSourceDialog dialog = new LiveSourceDialog(requireActivity());
            // The dialog reports the chosen source back through onLiveSource below.
            dialog.setOnListener(this);
            dialog.show();
        } else if (id == R.id.tvLiveTv) {
            startActivity(new Intent(getActivity(), LivePlayActivity.class));
        } else if (id == R.id.tvSearchSource) {
            new SearchSourceDialog(requireActivity(), 0).show();
        } else if (id == R.id.tvWebDav) {
            new WebDavDialog(requireActivity()).show();
        } else if (id == R.id.tvBackup) {
            startActivity(new Intent(getActivity(), BackupActivity.class));
        } else if (id == R.id.tvDrive) {
            startActivity(new Intent(getActivity(), DriveActivity.class));
        } else {
            // MainActivity picks the wallpaper: 0 from the gallery, 1 from the subscription.
            EventBus.getDefault().post(new RefreshEvent(42, id == R.id.tvWallpaper ? 0 : 1));
        }
    }

    /** Keeps the submitted live source where Live TV reads it, first in the history. */
    @Override
    public void onLiveSource(String url, String name) {
        Hawk.put("live_api_url", url);
        Hawk.put("live_api_name", name);
        ArrayList<String> history = Hawk.get("live_api_history", new ArrayList<String>());
        // Removing before inserting keeps each URL at most once and moves it to the front: history
        // [b, a] with url a becomes [a, b].
        history.remove(url);
        history.add(0, url);
        Hawk.put("live_api_history", history);
        // Runs after the new address is stored, so anything reloading the groups finds the new
        // source.
        ConfigCenter.get().clearChannelGroupList();
    }
}
