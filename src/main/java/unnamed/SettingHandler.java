/*
 * Gives each option a label and, when one is picked, saves it with Hawk and shows it in the
 * target's matching text view.
 */
package unnamed;

import com.orhanobut.hawk.Hawk;

// Kind 0 handles the search thread count, any other kind the player speed.
public final class SettingHandler implements OptionValueHandler {
    public final SettingsTarget target;
    public final int kind;

    public SettingHandler(SettingsTarget target, int kind) {
        this.kind = kind;
        this.target = target;

    }


    @Override
    public final String getOptionLabel(Object option) {
        switch (kind) {
            case 0:
                return (String) option;
            default:
                // Speed options must be Integers; any other type throws ClassCastException here.
                return Checks2.formatSpeed((Integer) option);
        }
    }

    @Override
    public final void applyOption(int index, Object option) {
        switch (kind) {
            case 0:
                String searchNum = (String) option;
                // The thread count is stored as an Integer; a non-numeric string throws
                // NumberFormatException before anything is saved or shown.
                Hawk.put("search_threads", Integer.valueOf(searchNum));

                target.searchThreadsText.setText(searchNum);
                break;
            default:
                Integer speed = (Integer) option;
                // Shown with the same formatting that getOptionLabel uses, then saved as the raw
                // Integer.
                target.playSpeedText.setText(Checks2.formatSpeed(speed.intValue()));
                Hawk.put("player_speed", speed);
                break;

        }
    }
}
