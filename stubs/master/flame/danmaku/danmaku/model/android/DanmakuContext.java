// Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku.danmaku.model.android),
// which is not served: the settings that a danmaku filter is run with; the app's filters read none.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
}
