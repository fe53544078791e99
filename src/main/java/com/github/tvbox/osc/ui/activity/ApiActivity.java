package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.ApiEditDialog;
import unnamed.ConfigCenter;
import unnamed.ControllerHub;
import unnamed.HistoryStore;

/**
 * API source screen: edit the API in use, or pick one used before (a long press removes it from
 * the history). Its storage-permission row is hidden once the permission is granted.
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
        findViewById(R.id.tvApiEdit).setOnClickListener(v -> new ApiEditDialog(this, true, ConfigCenter.get().getHomeSite()).show());
        findViewById(R.id.tvApiHistory).setOnClickListener(v -> showHistory());
    }

    private void showHistory() {
        // The list is read once per dialog. Click positions index into this copy, so the dialog is
        // rebuilt after a removal.
        List<String> history = HistoryStore.getHistory();
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.api_history)
                .setItems(history.toArray(new String[0]), null).create();
        // The home page reloads with the picked API.
        ControllerHub callback = new ControllerHub(10, dialog, homePage());
        dialog.show();
        // setItems was given no listener, so the dialog does not dismiss itself on a click.
        dialog.getListView().setOnItemClickListener((list, view, position, id) -> {
            // The history keeps URLs only: the URL is the name, as for an API saved without one.
            Hawk.put("api_name", history.get(position));
            callback.onSourceChanged(history.get(position));
        });
        dialog.getListView().setOnItemLongClickListener((list, view, position, id) -> {
            // The dialog is rebuilt so its rows and positions match the history after the removal.
            // Answering true consumes the press, so no click follows it.
            callback.removeHistory(history.get(position));
            dialog.dismiss();
            showHistory();
            return true;
        });
    }

    /**
     * The first fragment of a MainActivity still in the stack. Null when none is open, and
     * ControllerHub then gets null.
     */
    private static Object homePage() {
        for (Activity activity : ActivityStack.getActivities()) {
            if (activity instanceof MainActivity) {
                return ((MainActivity) activity).fragments.get(0);
            }
        }
        return null;
    }
}
