/*
 * Handles clicks for the WebDav dialog. Action 0 saves the entered settings and closes the dialog;
 * any other action only closes it.
 */
package unnamed;

import android.view.View;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

public final class WebDavSaveClickListener implements View.OnClickListener {
    public final int action;
    public final WebDavDialog dialog;
    public WebDavSaveClickListener(WebDavDialog dialog, int action){
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view){
        // Any nonzero action closes the dialog without reading or saving anything.
        if(this.action != 0){
            this.dialog.dismiss();
            return;
        }

        String url = this.dialog.urlInput.getText().toString();
        String username = this.dialog.usernameInput.getText().toString();
        String password = this.dialog.passwordInput.getText().toString();

        // An empty URL shows a toast and keeps the dialog open; an empty username or password is
        // accepted.
        if(url.isEmpty()){
            ToastUtils.show("请务必填入WebDav地址");
            return;
        }

        // Ensures a trailing slash, e.g. "dav" becomes "dav/", while "dav/" is left as it is.
        if(!url.endsWith("/")){
            StringBuilder b = new StringBuilder();
            b.append(url);
            b.append("/");
            url = b.toString();
        }

        JsonObject config = new JsonObject();
        config.addProperty("url", url);
        config.addProperty("username",username);
        config.addProperty("password", password);
        // Replaces any earlier settings under "webdav_sync" with a JSON string holding url,
        // username and password; the dialog closes only after this save.
        Hawk.put("webdav_sync", config.toString());
        this.dialog.dismiss();
    }
}
