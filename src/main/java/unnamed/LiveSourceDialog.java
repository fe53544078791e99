/*
 * Dialog for choosing a live-source API by URL and name. The constructor fills a list of known
 * live APIs, preselects the current one, and wires the clear, submit and local-file buttons and
 * two text watchers. refresh copies a picked ApiBean into both fields when an event of type 13
 * arrives. inflateBinding checks that the dialog_live layout has every required view before the
 * constructor looks them up. selectLocalFile opens a file picker whose result goes to a
 * SwitchDispatcher.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.widget.TvRecyclerView2;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LiveSourceDialog extends BaseDialog {

    public final EditText urlInput;
    public final EditText nameInput;
    public OnLiveListener listener;

    public void setOnListener(OnLiveListener listener) {
        this.listener = listener;
    }

    public LiveSourceDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        this.urlInput = findViewById(R.id.etLiveUrl);
        this.nameInput = findViewById(R.id.etLiveName);
        // The list entries are matched against the current API's URL string to find which row to
        // preselect.
        ArrayList liveUrls = ConfigCenter.get().getLiveApis();
        if (!liveUrls.isEmpty()) {
            // Stays 0 when the current URL is not in the list. For example, with [a, b, c] and
            // current b it becomes 1.
            int defaultPosition = 0;
            String defaultUrl = ConfigCenter.get().getCurrentLiveApi().getUrl();
            if (liveUrls.contains(defaultUrl)) {
                defaultPosition = liveUrls.indexOf(defaultUrl);
            }
            LiveAdapter adapter = new LiveAdapter(new CropFragment(this, 23), "live");
            adapter.setData(defaultPosition, liveUrls);
            TvRecyclerView2 urlList = (TvRecyclerView2) findViewById(R.id.list);
            urlList.setAdapter(adapter);
            urlList.setSelectedPosition(defaultPosition);
            // Row 0 is already in view, so a scroll is only posted for later rows. Posting queues
            // it until after the list has been laid out.
            if (defaultPosition != -1 && defaultPosition != 0) {
                urlList.post(new ScrollRunnable(urlList, defaultPosition, 2));
            }
        }
        // Each of the four buttons gets a ClickListener built from this dialog and a distinct
        // integer, 0 to 3.
        findViewById(R.id.ivClearLiveUrl).setOnClickListener(new ClickListener(this, 0));
        findViewById(R.id.ivClearLiveName).setOnClickListener(new ClickListener(this, 1));
        findViewById(R.id.tvSubmit).setOnClickListener(new ClickListener(this, 2));
        findViewById(R.id.tvLocalApi).setOnClickListener(new ClickListener(this, 3));
        this.urlInput.addTextChangedListener(new UrlTextWatcher(this, 0));
        this.nameInput.addTextChangedListener(new UrlTextWatcher(this, 1));
        // The watchers are attached first, so these initial setText calls already trigger them.
        this.urlInput.setText(ConfigCenter.get().getCurrentLiveApi().getUrl());
        this.nameInput.setText(ConfigCenter.get().getCurrentLiveApi().getName());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // The base class handles the event before this type-specific case runs.
        super.refresh(event);
        if (event.type == 13) {
            // Type 13 is expected to carry an ApiBean, and its URL and name overwrite whatever the
            // user typed.
            ApiBean apiBean = (ApiBean) event.data;
            this.urlInput.setText(apiBean.getUrl());
            this.nameInput.setText(apiBean.getName());
        }
    }

    @Override
    public final ActivityBinding inflateBinding(Context context) {
        // The views found below are only checked for presence and not kept. The binding wraps just
        // the root, cast to FrameLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_live, null, false);
        // id always holds the last ID looked up, so the exception names the first missing view.
        // For example, if etLiveUrl is absent, the message names etLiveUrl.
        int id = R.id.etLiveName;
        EditText liveName = (EditText) ViewFinder.findChildViewById(id, root);
        if (liveName != null) {
            id = R.id.etLiveUrl;
            EditText liveUrl = (EditText) ViewFinder.findChildViewById(id, root);
            if (liveUrl != null) {
                id = R.id.ivClearLiveName;
                ImageView clearName = (ImageView) ViewFinder.findChildViewById(id, root);
                if (clearName != null) {
                    id = R.id.ivClearLiveUrl;
                    ImageView clearUrl = (ImageView) ViewFinder.findChildViewById(id, root);
                    if (clearUrl != null) {
                        id = R.id.list;
                        TvRecyclerView2 list = (TvRecyclerView2) ViewFinder.findChildViewById(id, root);
                        if (list != null) {
                            id = R.id.tvLocalApi;
                            TextView localApi = (TextView) ViewFinder.findChildViewById(id, root);
                            if (localApi != null) {
                                id = R.id.tvSubmit;
                                TextView submit = (TextView) ViewFinder.findChildViewById(id, root);
                                if (submit != null) {
                                    // Assigns the inherited binding field and returns it.
                                    return binding = new BindingWrapper((FrameLayout) root, 2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final void selectLocalFile() {
        // Only txt and json files are offered. The start path is the one stored under
        // "before_selected_path", or the Download folder when that value is null or empty. The
        // chosen file is passed to a SwitchDispatcher built from this dialog and 25.
        new ChooserDialog(BaseDialog.findActivity(getContext())).withResources(R.string.choose_file_title, R.string.choose_file_choose, R.string.choose_file_cancel).withFilter(false, false, new String[]{"txt", "json"}).withStartFile(TextUtils.isEmpty(Hawk.get("before_selected_path")) ? "/storage/emulated/0/Download" : (String) Hawk.get("before_selected_path")).withChosenListener(new SwitchDispatcher(this, 25)).build().show();
    }
}
