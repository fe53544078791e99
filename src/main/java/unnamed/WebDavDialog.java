/*
 * Shows a dialog with three text fields for a WebDAV address, user name and password. If a JSON
 * string is stored under the Hawk key webdav_sync, the fields are filled from it. The fields are
 * looked up right after super(context), so the layout made in inflateBinding must be in place by
 * then. The save and cancel buttons share one listener class.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

/**
 * WebDAV backup settings: address, user name and password; saved to Hawk `webdav_sync`.
 */
public final class WebDavDialog extends BaseDialog {
    public final EditText urlInput;
    public final EditText usernameInput;
    public final EditText passwordInput;

    public WebDavDialog(Context context) {
        super(context);
        this.urlInput = findViewById(R.id.etWebDavUrl);
        this.usernameInput = findViewById(R.id.etWebDavUser);
        this.passwordInput = findViewById(R.id.etWebDavPassword);
        // A null result means nothing was saved yet, so the fields stay empty. A saved object must
        // hold url, username and password as string members for the three reads below.
        String saved = Hawk.get("webdav_sync");
        if (saved != null) {
            JsonObject config = JsonParser.parseString(saved).getAsJsonObject();
            urlInput.setText(config.get("url").getAsString());
            usernameInput.setText(config.get("username").getAsString());
            passwordInput.setText(config.get("password").getAsString());
        }
        // Both buttons use the same listener class; the 0 and 1 arguments tell the save button
        // from the cancel button.
        findViewById(R.id.tvWebDavSave).setOnClickListener(new WebDavSaveClickListener(this, 0));
        findViewById(R.id.tvWebDavCancel).setOnClickListener(new WebDavSaveClickListener(this, 1));
    }

    @Override
    public ActivityBinding inflateBinding(Context context) {
        // The view is inflated without a parent, and the binding is a lambda that returns this
        // root view.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_webdav, null, false);
        this.binding = () -> root;
        return this.binding;
    }
}
