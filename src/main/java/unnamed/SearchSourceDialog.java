/*
 * Shows searchable sources in a grid next to a map of checked source keys for one of two modes,
 * and saves that map per home site when closed. The constructor fixes the listed sources and loads
 * the mode's map; onCreate hands both to a SourceAdapter, picks the column count from the map and
 * scrolls to the first checked source. The adapter holds the same map object, so dismiss reads
 * what the map then holds and writes a table of home URL to map as JSON into Hawk, under one key
 * per mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SourceBean;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * 该类 SearchSourceDialog 继承自 BaseDialog，用于显示和管理搜索源的对话框。
 * selectedSources 用于存储可搜索的搜索源列表。
 * mode 表示搜索模式，0 表示手动搜索模式，1 表示自动搜索模式。
 * gridView 是用于显示搜索源网格的 TvRecyclerView。
 * checkAllButton 和 clearAllButton 分别用于全选和清除选择源的按钮。
 * adapter 是一个自定义的适配器，用于绑定数据到 gridView。
 * sourceMap 是一个源选择映射的字典，根据不同的模式有不同的映射。
 * dismiss() 是对话框关闭时的处理方法，根据选择的搜索源更新配置。
 * onCreate(Bundle savedInstanceState) 是对话框创建时的处理方法，设置相关布局、适配器等。
 * 在 onCreate() 方法中，首先调用 super.onCreate(savedInstanceState) 进行父类的初始化。
 * 设置对话框的位置和宽度，获取布局中的 gridView、checkAllButton 和 clearAllButton 视图。
 * 创建一个 SourceAdapter 对象 adapter，用于绑定数据到 gridView。
 * 配置 gridView 的布局管理器和适配器，并更新适配器中的数据。
 * 根据 selectedSources 和 sourceMap 之间的关系，找到需要滚动到的位置，并在 gridView 上进行偏移处理。
 * 设置 checkAllButton 和 clearAllButton 的点击事件监听器。
 * */
public final class SearchSourceDialog extends BaseDialog {
    public TvRecyclerView gridView;
    public LinearLayout checkAllButton;
    public SourceAdapter adapter;
    public LinearLayout clearAllButton;
    /**
     * Only 0 and 1 are handled; any other value leaves sourceMap null, which gives one column,
     * scroll index 0 and no saving on dismiss.
     */
    public final int mode;
    public final ArrayList selectedSources;
    /**
     * Set only in the constructor for modes 0 and 1, then shared with the adapter.
     */
    public Map sourceMap;

    public SearchSourceDialog(Context context, int mode) {
        super(context);
        // setOwnerActivity is called only when the context really is an Activity; other contexts
        // leave no owner set.
        if (context instanceof Activity) {
        	setOwnerActivity((Activity) context);
        }

        this.mode = mode;
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        List allSources = ConfigCenter.get().getSourceBeanList();
        ArrayList searchableSources = new ArrayList<>();
        // Only searchable sources that Checks2.isDouban rejects are listed, in registry
        // order.
        for (Iterator iter = allSources.iterator(); iter.hasNext(); ) {
            SourceBean source = (SourceBean) iter.next();
            if (source.isSearchable() && !Checks2.isDouban(source.getKey())) {
            	searchableSources.add(source);
            }
        }
        this.selectedSources = searchableSources;

        Map checkedSources;
        if (mode == 0) {
            checkedSources = Checks2.getCheckedSourcesForSearch();
        } else {
            if (mode != 1) {
                // Returning here skips the assignment below, so sourceMap stays null.
                return;
            }
            checkedSources = Checks2.getCheckedSourcesForAutoSearch();
        }
        this.sourceMap = checkedSources;
    }

    @Override
    public final void dismiss() {
        // This is the map onCreate handed to the adapter; null, as when the mode was neither 0 nor
        // 1, skips both the saving and the toast.
        Map currentMap = adapter.checkedMap;
        if (currentMap != null) {
        	boolean allChecked;
            String sourceUrl;
            Map urlToSourcesMap;
            // Mode 0 checks each listed key; with no listed sources the empty stream matches, so
            // allChecked is true.
            if (mode == 0) {
                // Every listed source is checked; the map may also hold Douban keys, which are not listed.
                allChecked = this.selectedSources.stream().allMatch(source -> currentMap.containsKey(((SourceBean) source).getKey()));
                sourceUrl = ConfigCenter.get().getHomeSite().getUrl();
                // Without a home site URL nothing is written, but the empty-selection toast below
                // can still appear.
                if (!sourceUrl.isEmpty()) {
                    urlToSourcesMap = Checks2.loadCheckedSourcesForSearch();
                    // When every source counts as checked, the site's entry is dropped rather than
                    // stored, and the JSON is rewritten only if a stored table already exists.
                    if (allChecked) {
                        if (urlToSourcesMap != null) {
                            if (urlToSourcesMap.containsKey(sourceUrl)) {
                                urlToSourcesMap.remove(sourceUrl);
                            }
                            Hawk.put("checked_sources_for_search", GsonProvider.toJson(urlToSourcesMap));
                        }
                    } else {
                        // Otherwise the map is stored under the home URL, starting a fresh table
                        // when none was loaded.
                        if (urlToSourcesMap == null) {
                            urlToSourcesMap = new HashMap();
                        }
                        urlToSourcesMap.put(sourceUrl, currentMap);
                        Hawk.put("checked_sources_for_search", GsonProvider.toJson(urlToSourcesMap));
                    }
                }
            } else if (mode == 1) {
                // Mode 1 compares counts only: with 5 listed sources, a map holding any 5 keys
                // counts as all checked.
                allChecked = this.selectedSources.size() == currentMap.size();
                sourceUrl = ConfigCenter.get().getHomeSite().getUrl();
                if (!sourceUrl.isEmpty()) {
                    urlToSourcesMap = Checks2.loadCheckedSourcesForAutoSearch();
                    if (allChecked) {
                        if (urlToSourcesMap != null) {
                            if (urlToSourcesMap.containsKey(sourceUrl)) {
                                urlToSourcesMap.remove(sourceUrl);
                            }
                            Hawk.put("checked_sources_for_auto_search", GsonProvider.toJson(urlToSourcesMap));
                        }
                    } else {
                        if (urlToSourcesMap == null) {
                            urlToSourcesMap = new HashMap();
                        }
                        urlToSourcesMap.put(sourceUrl, currentMap);
                        Hawk.put("checked_sources_for_auto_search", GsonProvider.toJson(urlToSourcesMap));
                    }
                }
            }
            // The toast depends only on the map being empty, after any saving above, in either
            // mode.
            if (currentMap.isEmpty()) {
                ToastUtils.show("系统不允许指定为空，将重置为【接口默认】");
            }
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.gravity = 8388695; // 设置对话框位置为底部
        // The dialog spans the full window width.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation); // 设置对话框动画

        this.gridView = (TvRecyclerView) findViewById(R.id.mGridView);
        this.checkAllButton = (LinearLayout) findViewById(R.id.checkAll);
        this.clearAllButton = (LinearLayout) findViewById(R.id.clearAll);

        // dismiss dereferences this adapter, so onCreate must run before dismiss.
        this.adapter = new SourceAdapter();
        this.gridView.setHasFixedSize(true);
        // Columns depend on the checked map, not the source list. 25 checked entries give 2
        // columns, 20 (or no map) give 1.
        this.gridView.setLayoutManager(new V7GridLayoutManager(getContext(), this.sourceMap != null && this.sourceMap.size() > 20 ? 2 : 1));
        this.gridView.setAdapter(adapter);

        // The adapter's own list is cleared and refilled in place rather than replaced.
        ArrayList adapterSources = this.adapter.sourceList;
        adapterSources.clear();
        adapterSources.addAll(this.selectedSources);
        // This is the same map object, not a copy, so any change the adapter makes to it is what
        // dismiss saves.
        this.adapter.checkedMap = this.sourceMap;
        this.adapter.notifyDataSetChanged();
        // Index of the first listed source whose key is in the map, else 0; for listed keys a, b,
        // c with only c checked it is 2.
        int scrollIndex = 0;
        if (this.selectedSources != null && this.sourceMap != null) {
            for (int i = 0; i < this.selectedSources.size(); i++) {
                if (this.sourceMap.containsKey(((SourceBean) this.selectedSources.get(i)).getKey())) {
                    scrollIndex = i;
                    break;
                }
            }
        }
        // Posted to the view's queue, so the scroll runs later on the UI thread, after the adapter
        // update has reached the grid.
        gridView.post(new ScrollRunnable(scrollIndex, 3, this));

        this.checkAllButton.setOnClickListener(new ClickListener2(this, 0));
        this.clearAllButton.setOnClickListener(new ClickListener2(this, 1));
    }

    @Override
    public final ActivityBinding inflateBinding(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox_search, null, false);
        int viewId = R.id.checkAll;
        LinearLayout checkAllButton = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
        if (checkAllButton != null) {
        	viewId = R.id.clearAll;
            LinearLayout clearAllButton = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (clearAllButton != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                FrameLayout root = (FrameLayout) view;
                viewId = R.id.mGridView;
                TvRecyclerView gridView = (TvRecyclerView) ViewFinder.findChildViewById(viewId, view);
                if (gridView != null) {
                    viewId = R.id.root;
                    LinearLayout rootLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                    if (rootLayout != null) {
	                   	return binding = new BindingWrapper(root, 1);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
