package unnamed;

import com.orhanobut.hawk.Hawk;

/** The render row of the settings screen: where a picked render type goes. */
public final class RendererHolder {
    public final Selector selector = new Selector();

    /** Saves a render type ("play_render"); a player type of -1 and a null codec keep theirs. */
    public static final class Selector {
        public void select(int playerType, Integer render, Object codec) {
            // playerType and codec are not read; only the render type is written.
            Hawk.put("play_render", render);
        }
    }
}
