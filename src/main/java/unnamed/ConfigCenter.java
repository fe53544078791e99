package unnamed;

import com.github.catvod.crawler.JarLoader;
import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.SourceBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration singleton (also named SourceRegistry, SourceManager, ApiConfig,
 * SpiderManager).
 */
public final class ConfigCenter {
    private static volatile ConfigCenter instance;

    /** Wallpaper URL named by the loaded config; empty when it names none. */
    public String wallpaper = "";

    /** The home site chosen from the loaded config; null until one is chosen. */
    public SourceBean homeSourceBean;

    /** Sites of the loaded config, in its order. */
    public final ArrayList<SourceBean> sourceBeanList = new ArrayList<>();

    public ArrayList<SourceBean> getSourceBeanList() {
        return sourceBeanList;
    }

    /** Channel groups of the loaded live source; emptied when the live source changes. */
    public final ArrayList<Object> channelGroupList = new ArrayList<>();

    public void clearChannelGroupList() {
        channelGroupList.clear();
    }

    public static ConfigCenter get() {
        if (instance == null) {
            synchronized (ConfigCenter.class) {
                if (instance == null) {
                    instance = new ConfigCenter();
                }
            }
        }
        return instance;
    }

    /** Live source URLs used before, most recent first. */
    public ArrayList<String> getLiveApis() {
        ArrayList<String> apis = Hawk.get("live_api_history", new ArrayList<String>());
        return new ArrayList<>(apis);
    }

    /** The live source in use: its stored name and URL (empty when none is set). */
    public ApiBean getCurrentLiveApi() {
        return new ApiBean(Hawk.get("live_api_name", ""), Hawk.get("live_api_url", ""));
    }

    /** The home site, or an empty one (no key) while no config is loaded. */
    public SourceBean getHomeSourceBean() {
        return homeSourceBean == null ? new SourceBean() : homeSourceBean;
    }

    /** The API (config address) in use: its stored name and URL (empty when none is set). */
    public ApiBean getHomeSite() {
        return new ApiBean(Hawk.get("api_name", ""), Hawk.get("api_url", ""));
    }

    /** The spider loaded from a jar for a site, by its key; null while none is loaded. */
    public Spider getCSP(SourceBean sourceBean) {
        return (Spider) JarLoader.spiders.get(sourceBean.getKey());
    }

    /** IJK decoder settings of the loaded config; empty until a config fills it. */
    public final ArrayList<IJKCode> ijkCodes = new ArrayList<>();

    public List<IJKCode> getIjkCodes() {
        return ijkCodes;
    }

    /** The IJK decoder setting of that name, or a new one of that name when the config has none. */
    public IJKCode getIJKCodec(String name) {
        for (IJKCode code : ijkCodes) {
            if (code.getName().equals(name)) return code;
        }
        return new IJKCode(name);
    }
}
