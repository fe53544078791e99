package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** The subtitle line over the player; its delay shifts when subtitles show (ms). */
public final class SubtitleView extends AppCompatTextView {
    /**
     * In milliseconds; setSubtitleDelay stores it and changes nothing else.
     */
    public int delay;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setSubtitleDelay(int delay) {
        this.delay = delay;
    }
}
