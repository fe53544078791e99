package unnamed;

import android.view.View;

import com.orhanobut.hawk.Hawk;

/** Turns following the device's rotation ("auto_rotation") on or off; the button shows the state. */
public final class RotationClickListener implements View.OnClickListener {
    public final View button;

    /**
     * kind is not kept.
     */
    public RotationClickListener(int kind, View button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The default is true, so with nothing saved the first click turns rotation off.
        boolean on = !Hawk.get("auto_rotation", true);
        Hawk.put("auto_rotation", on);
        button.setSelected(on);
    }
}
