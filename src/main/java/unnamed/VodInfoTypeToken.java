/*
 * Captures the VodInfo type as a Gson TypeToken for generic deserialization.
 */
package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.reflect.TypeToken;

class VodInfoTypeToken extends TypeToken<VodInfo> {
    public VodInfoTypeToken() {
    }
}
