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
    public final String getOptionLabel(Object o) {
        switch (kind) {
            case 0:
                return (String) o;
            default:
                // Every kind other than 0 expects an Integer; anything else throws
                // ClassCastException.
                return Checks2.formatSpeed((Integer) o);
        }
    }

    @Override
    public final void applyOption(int i, Object o) {
        switch (kind) {
            case 0:
                String searchNum = (String) o;
                // A non-numeric string throws NumberFormatException here, before anything is saved
                // or shown.
                Hawk.put("search_threads", Integer.valueOf(searchNum));

                target.searchThreadsText.setText(searchNum);
                break;
            default:
                // The speed is shown formatted but stored as the raw integer.
                Integer v = (Integer) o;
                target.playSpeedText.setText(Checks2.formatSpeed(v.intValue()));
                Hawk.put("player_speed", v);
                break;

        }
    }
}
