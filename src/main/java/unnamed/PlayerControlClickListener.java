/*
 * One click listener serves several player controls, picking its action from actionId. Ids 0 to 3
 * play previous, reload the episode, play next or toggle playback, each also hiding the
 * controller. Any other id toggles danmaku instead.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.VodController;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final VodController controller;

    public PlayerControlClickListener(VodController controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VodController vodController = this.controller;
        // Any id outside 0 to 3 falls into the default branch, so an unexpected id toggles danmaku
        // rather than doing nothing.
        switch (this.actionId) {
            case 0:
                vodController.playerManager.playPrevious();
                vodController.hideController();
                return;
            case 1:
                vodController.playerManager.reloadEpisode(true);
                vodController.hideController();
                return;
            case 2:
                vodController.playerManager.playNext();
                vodController.hideController();
                return;
            case 3: {
                int unused = VodController.lastMessage;
                // Here the controller is hidden before playback toggles, unlike the other cases,
                // which hide it afterwards.
                vodController.hideController();
                vodController.playerManager.togglePlayback();
                return;
            }
            default: {
                boolean enabled = vodController.playerManager.toggleDanmaku();
                // The icon follows the state returned by the toggle, so it matches even if the
                // toggle failed to change it.
                vodController.danmuIcon.setImageResource(enabled ? R.drawable.v_danmu_on
                        : R.drawable.v_danmu_off);
                return;
            }
        }
    }
}
