package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * The Profile tab of the main screen.
 */
public final class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        view.findViewById(R.id.tvDrive).setOnClickListener(v -> startActivity(new Intent(getActivity(), DriveActivity.class)));
        view.findViewById(R.id.tvWebDav).setOnClickListener(v -> new WebDavDialog(getActivity()).show());
        view.findViewById(R.id.tvBackup).setOnClickListener(v -> startActivity(new Intent(getActivity(), BackupActivity.class)));
        return view;
    }
}
