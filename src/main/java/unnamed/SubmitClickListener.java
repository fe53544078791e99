package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the API edit dialog's name and URL: the URL becomes the API in use. With a listener the
 * listener takes it from there; else event 25 closes a new-entry dialog and reloads the home.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final ApiEditDialog dialog;
    public final ApiBean apiBean;

    public SubmitClickListener(int kind, ApiEditDialog dialog, ApiBean apiBean) {
        this.kind = kind;
        this.dialog = dialog;
        this.apiBean = apiBean;
    }

    @Override
    public void onClick(View view) {
        String url = dialog.urlInput.getText().toString().trim();
        String name = dialog.nameInput.getText().toString().trim();
        // Only an empty URL is rejected; a blank name is allowed.
        if (url.isEmpty()) {
            ToastUtils.show(dialog.getContext().getString(R.string.api_url_empty));
            return;
        }
        // A blank name falls back to the URL, so a name is always stored.
        Hawk.put("api_name", name.isEmpty() ? url : name);
        // With a listener, the URL is neither added to history nor announced by event.
        if (dialog.listener != null) {
            dialog.listener.onSourceChanged(url);
            return;
        }
        HistoryStore.addHistory(url);
        // The source list is cleared before the event, so the reload starts from the new API.
        ConfigCenter.get().clearSourceBeanList();
        EventBus.getDefault().post(new RefreshEvent(25));
    }
}
