/*
 * Dialog for editing an API entry's name and URL. The constructor fills both text fields from the
 * given ApiBean and attaches listeners to the views with ids ivClearName, ivClearUrl, tvSubmit and
 * tvLocalApi; the submit listener also gets that bean. chooseFile opens a picker for txt and json
 * files. refresh handles EventBus events on the main thread: it refills the fields from an
 * ApiBean, or closes a dialog opened for a new entry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ApiEditDialog extends BaseDialog {
    /**
     * Stays null until setOnListener is called; nothing in this class reads it.
     */
    public ResourceCallback listener = null;
    /**
     * Fixed at construction; only dialogs made with isNew true react to event type 25 in refresh.
     */
    public final boolean isNew;
    public final EditText urlInput;
    public final EditText nameInput;

    public ApiEditDialog(Context context, boolean isNew) {
        // Delegates to the full constructor with a fresh ApiBean, so the fields start from that
        // bean's getters.
        this(context, isNew, new ApiBean());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent refreshEvent) {
        // The base class handles the event first, then this dialog acts on the types it knows.
        super.refresh(refreshEvent);
        int type = refreshEvent.type;
        if (type == 8) {
            // For type 8 the event data must be an ApiBean; any other object makes this cast throw
            // ClassCastException.
            ApiBean apiBean = (ApiBean) refreshEvent.data;
            this.nameInput.setText(apiBean.getName());
            this.urlInput.setText(apiBean.getUrl());
            return;
        }
        if (type == 25 && this.isNew) {
            dismiss();
            // After closing, a type 21 event carrying Boolean.TRUE is posted for other
            // subscribers.
            EventBus.getDefault().post(new RefreshEvent(21, Boolean.TRUE));
        }
    }

    public void setOnListener(ResourceCallback apiListener) {
        this.listener = apiListener;
    }

    @Override
    public final ActivityBinding inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.dialog_api, null, false);
        int viewId = R.id.etApiName;
        // Each nested check runs only if the previous view was found, and viewId always holds the
        // id last checked. If etApiUrl is missing, viewId is still etApiUrl at the throw, so the
        // message names it.
        if (ViewFinder.findChildViewById(viewId, rootView) != null) {
            viewId = R.id.etApiUrl;
            if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                viewId = R.id.ivClearName;
                if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                    viewId = R.id.ivClearUrl;
                    if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                        viewId = R.id.tvLocalApi;
                        if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                            viewId = R.id.tvSubmit;
                            if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                                // Also stores the wrapper in the inherited binding field; kind 0
                                // is the tag used for this dialog.
                                return binding = new BindingWrapper(rootView, 0);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public final void chooseFile() {
        new ChooserDialog(BaseDialog.findActivity(getContext())).withResources(R.string.choose_file_title, R.string.choose_file_choose, R.string.choose_file_cancel)
                .withFilter(false, false, "txt", "json")
                .withStartFile(TextUtils.isEmpty((CharSequence) Hawk.get("before_selected_path")) ? "/storage/emulated/0/Download" : (String) Hawk.get("before_selected_path"))
                .withChosenListener(new SwitchDispatcher(this, 0)).build().show();
    }

    public ApiEditDialog(Context context, boolean isNew, ApiBean apiBean) {
        super(context);
        this.isNew = isNew;
        setCanceledOnTouchOutside(true);
        this.urlInput = findViewById(R.id.etApiUrl);
        this.nameInput = findViewById(R.id.etApiName);
        findViewById(R.id.ivClearName).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.ivClearUrl).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.tvSubmit).setOnClickListener(new SubmitClickListener(0, this, apiBean));
        findViewById(R.id.tvLocalApi).setOnClickListener(new ActionClickListener(this, 2));
        // Both watchers are added before the setText calls below, so they also see the initial
        // values.
        this.urlInput.addTextChangedListener(new InputWatcher(this, 0));
        this.nameInput.addTextChangedListener(new InputWatcher(this, 1));
        this.urlInput.setText(apiBean.getUrl());
        this.nameInput.setText(apiBean.getName());
    }
}
