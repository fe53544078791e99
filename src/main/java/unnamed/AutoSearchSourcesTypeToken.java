package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** Checked sources of the automatic search per config URL: URL to (source key to "1"). */
public final class AutoSearchSourcesTypeToken extends TypeToken<HashMap<String, HashMap<String, String>>> {
}
