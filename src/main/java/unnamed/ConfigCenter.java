package unnamed;

import com.github.catvod.crawler.JarLoader;
import com.github.catvod.crawler.JsLoader;
import com.github.catvod.crawler.JsSpider;
import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexClassLoader;
import dalvik.system.DexFile;
import okhttp3.Response;

/**
 * The app's configuration singleton.
 */
public final class ConfigCenter {
    /**
     * volatile so that get() never hands out an instance whose construction another thread has not
     * finished.
     */
    private static volatile ConfigCenter instance;

    /** Wallpaper URL named by the loaded config; empty when it names none. */
    public String wallpaper = "";

    /** Logo URL named by the loaded config; empty when it names none. */
    public String logo = "";

    /** The spider jar named by the loaded config; empty when it names none. */
    public String spider = "";

    /** Parse services of the loaded config. */
    public final ArrayList<ParseBean> parseBeanList = new ArrayList<>();

    /** Live source URLs named by the loaded config. */
    public final ArrayList<String> liveUrls = new ArrayList<>();

    /** The home site chosen from the loaded config; null until one is chosen. */
    public SourceBean homeSourceBean;

    /** Sites of the loaded config, in its order. */
    public final ArrayList<SourceBean> sourceBeanList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; loadConfig clears and refills it in place.
     */
    public ArrayList<SourceBean> getSourceBeanList() {
        return sourceBeanList;
    }

    public void clearSourceBeanList() {
        sourceBeanList.clear();
    }

    /**
     * Returns the live list, which loadConfig refills in place.
     */
    public ArrayList<ParseBean> getParseBeanList() {
        return parseBeanList;
    }

    public String getSpider() {
        return spider;
    }

    /** Makes the site the home site; its key is kept as "home_api" for the next start. */
    public void setSourceBean(SourceBean source) {
        homeSourceBean = source;
        // source must not be null, because its key is read at once.
        Hawk.put("home_api", source.getKey());
    }

    /**
     * Fetches the config of the API in use and reads its sites, lives, parses, spider, wallpaper
     * and logo. The home site is the one kept as "home_api", else the first. False when there is
     * no API, the fetch fails or the answer is no config; the old config then stays. Loads run one
     * at a time, so the lists never hold two configs' entries.
     */
    public synchronized boolean loadConfig(boolean reload) {
        // The URL is the newest entry of the saved API history; with no history there is nothing
        // to load.
        String url = getHomeSite().getUrl();
        if (url.isEmpty()) {
            return false;
        }
        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = new HttpRequest(url).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            // A body that is not a JSON object throws here, before any list is cleared, so the old
            // config stays.
            JsonObject config = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A missing "sites" key gives null, which leaves the site list empty.
            ArrayList<SourceBean> sites = GsonProvider.get().fromJson(config.get("sites"), new TypeToken<ArrayList<SourceBean>>() {
            }.getType());
            sourceBeanList.clear();
            if (sites != null) {
                sourceBeanList.addAll(sites);
            }
            parseBeanList.clear();
            if (config.has("parses")) {
                parseBeanList.addAll(GsonProvider.get().fromJson(config.get("parses"), new TypeToken<ArrayList<ParseBean>>() {
                }.getType()));
            }
            liveUrls.clear();
            if (config.has("lives")) {
                for (com.google.gson.JsonElement live : config.getAsJsonArray("lives")) {
                    JsonObject item = live.getAsJsonObject();
                    // An entry without "url" is read from "api".
                    liveUrls.add((item.has("url") ? item.get("url") : item.get("api")).getAsString());
                }
            }
            spider = config.has("spider") ? config.get("spider").getAsString() : "";
            wallpaper = config.has("wallpaper") ? config.get("wallpaper").getAsString() : "";
            logo = config.has("logo") ? config.get("logo").getAsString() : "";
            // Reset so that a home site from the previous config is never kept.
            homeSourceBean = null;
            String homeKey = Hawk.get("home_api", "");
            // There is no break, so when keys repeat the last matching site wins.
            for (SourceBean site : sourceBeanList) {
                if (site.getKey().equals(homeKey)) {
                    homeSourceBean = site;
                }
            }
            if (homeSourceBean == null && !sourceBeanList.isEmpty()) {
                // Falling back to the first site also saves its key as "home_api".
                setSourceBean(sourceBeanList.get(0));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches the spider jar into the cache (a cached copy is reused unless reload) and loads it
     * with Android's DexClassLoader. True only when a class the jar lists loads from it; a failed
     * fetch or load (always on the JVM, which cannot define Dalvik classes) answers false.
     */
    public boolean loadJar(boolean reload, String spider) {
        // The cached jar is named by the MD5 of the spider URL, so each URL gets its own file.
        File jar = new File(Releaser.cacheDir("csp") + Hashes.md5(spider) + ".jar");
        try {
            if (reload || !jar.exists()) {
                try (Response response = new HttpRequest(spider).execute()) {
                    if (!response.isSuccessful()) {
                        return false;
                    }
                    // The old copy is removed first, because it was left read-only and the new
                    // bytes could not be written over it.
                    jar.delete();
                    new WriteTask(19, jar, response.body().bytes()).run();
                    // Android 14 refuses to load a writable dex file.
                    jar.setReadOnly();
                }
            }
            // The app's class loader is the parent, so classes in the jar resolve the app's own
            // classes through it.
            DexClassLoader loader = new DexClassLoader(jar.getPath(), Releaser.cacheDir("dex"), null, getClass().getClassLoader());
            Enumeration<String> classes = new DexFile(jar).entries();
            // Only the first class the dex lists is tried; an empty jar answers false.
            return classes.hasMoreElements() && loader.loadClass(classes.nextElement()) != null;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Channel groups of the loaded live source; emptied when the live source changes. */
    public final ArrayList<Object> channelGroupList = new ArrayList<>();

    public void clearChannelGroupList() {
        channelGroupList.clear();
    }

    /**
     * Double-checked locking takes the lock only while no instance exists.
     */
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

    /** Live source URLs used before, most recent first, then those the config names. */
    public ArrayList<String> getLiveApis() {
        // The saved history is copied into a new list, so adding config URLs leaves the stored
        // list unchanged.
        ArrayList<String> apis = new ArrayList<>(Hawk.get("live_api_history", new ArrayList<String>()));
        for (String url : liveUrls) {
            // Config URLs already in the history are not listed twice.
            if (!apis.contains(url)) {
                apis.add(url);
            }
        }
        return apis;
    }

    /** The live source in use: its stored name and URL (empty when none is set). */
    public ApiBean getCurrentLiveApi() {
        return new ApiBean(Hawk.get("live_api_name", ""), Hawk.get("live_api_url", ""));
    }

    /** The home site, or an empty one (no key) while no config is loaded. */
    public SourceBean getHomeSourceBean() {
        // Never null; callers get an empty site instead.
        return homeSourceBean == null ? new SourceBean() : homeSourceBean;
    }

    /** The API (config address) in use: the latest one used, named as it was saved. */
    public ApiBean getHomeSite() {
        List<String> history = HistoryStore.getHistory();
        // With no history the URL is empty, which loadConfig takes as no API.
        return new ApiBean(Hawk.get("api_name", ""), history.isEmpty() ? "" : history.get(0));
    }

    /**
     * The site's spider, by its key: for a type-3 site whose api is a .js script, a JavaScript
     * spider made on first use (none is kept while the script cannot be had); else the one loaded
     * from a jar (null while none is loaded).
     */
    public Spider getCSP(SourceBean sourceBean) {
        if (sourceBean.getType() == 3 && sourceBean.getApi().endsWith(".js")) {
            // computeIfAbsent stores no null result, so a script that failed to load is tried
            // again on the next call.
            return (Spider) JsLoader.spiders.computeIfAbsent(sourceBean.getKey(), key -> {
                String script = new ControllerHub(25).loadScript(sourceBean.getApi());
                return script.isEmpty() ? null : new JsSpider(script);
            });
        }
        // Other sites use the jar's spider by key; the result is null when the jar has none for
        // that key.
        return (Spider) JarLoader.spiders.get(sourceBean.getKey());
    }

    /** IJK decoder settings of the loaded config; empty until a config fills it. */
    public final ArrayList<IJKCode> ijkCodes = new ArrayList<>();

    public List<IJKCode> getIjkCodes() {
        return ijkCodes;
    }

    /** The IJK decoder setting of that name, or a new one of that name when the config has none. */
    public IJKCode getIJKCodec(String name) {
        // The first setting with that name wins.
        for (IJKCode code : ijkCodes) {
            if (code.getName().equals(name)) return code;
        }
        // The new setting is not added to ijkCodes, so each call returns a fresh object.
        return new IJKCode(name);
    }
}
