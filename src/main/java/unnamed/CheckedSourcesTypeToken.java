package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/** Checked search sources per config URL: URL to (source key to "1"). */
public final class CheckedSourcesTypeToken extends TypeToken<HashMap<String, HashMap<String, String>>> {
}
