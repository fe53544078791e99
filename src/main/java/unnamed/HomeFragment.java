package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.R;

/**
 * The Home tab of the main screen.
 */
public final class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    // Back on the home page leaves the app through the main screen.
    public void onBackPressed(NavCallback callback) {
        callback.exitApp();
    }
}
