/*
 * Settings activity that reads each option's current value from Hawk, with defaults, when it is
 * created, and wires its row through one of two helpers. The choice helper shows the current
 * value's label, and a click opens a dialog of every choice's label whose pick goes to the row's
 * handler. The toggle helper passes the inverse of a saved boolean key to its handler. The cache
 * row also shows a clear button only when a positive cache time is saved.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Doh;
import com.github.tvbox.osc.startup.CleanTask;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings screen: one row per option, showing its current label. A click opens the choices
 * that the option's handler labels and saves.
 */
public final class SettingsTarget extends AppCompatActivity implements CacheOwner {
    public TextView searchThreadsText;
    public TextView playSpeedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        searchThreadsText = findViewById(R.id.tvSearchThread);
        playSpeedText = findViewById(R.id.tvSpeed);

        ArrayList dohList = TypedHolder.buildDohList();
        // The current entry is the list element at the saved index, so its label comes from the
        // same Doh object the dialog lists.
        choice(R.id.llDoh, R.id.tvDoh, new DohOption(), dohList, dohList.get(TypedHolder.getDohIndex()));

        CacheHolder cache = new CacheHolder();
        cache.owner = this;
        cache.label = findViewById(R.id.tvCache);
        cache.clearButton = findViewById(R.id.tvClearCache);
        // -1 when no cache time has been saved.
        int days = Hawk.get("cache_time", -1);
        cache.clearButton.setVisibility(days > 0 ? View.VISIBLE : View.GONE);
        // CleanTask gets this activity, which is a CacheOwner.
        cache.clearButton.setOnClickListener(v -> new CleanTask().create(this));
        // Current index: 0 days maps to 0, a negative value (including the unset -1) to 1, any
        // positive value to 2; for example, 7 days gives 2.
        choice(R.id.llCache, R.id.tvCache, new TypedHolder(cache, 7), Arrays.asList(0, 1, 2),
                days == 0 ? 0 : days < 0 ? 1 : 2);

        ThemeSettings theme = new ThemeSettings();
        theme.themeView = new ThemeSettings.Row();
        theme.themeView.label = findViewById(R.id.tvTheme);
        // Choices are the themeNames keys in that map's iteration order; the current value is the
        // saved "theme_select" integer, default 0.
        choice(R.id.llTheme, R.id.tvTheme, new TypedHolder(theme, 26),
                new ArrayList<>(ThemeResources.themeNames.keySet()), Hawk.get("theme_select", 0));

        AdSettings ad = new AdSettings();
        ad.adText = findViewById(R.id.tvAd);
        choice(R.id.llAd, R.id.tvAd, new TypedHolder(ad, 8), Arrays.asList(0, 1, 2, 3), Checks2.getPlayAdType());

        // The player pick saves through its Selection, which shows the saved player's label.
        ControllerHub player = new ControllerHub(1, new ArrayList<>(Arrays.asList(1, 2)), null);
        // The hub is also the Selection's label source, so the row and the Selection label values
        // the same way.
        player.secondary = new Selection(findViewById(R.id.tvPlayer), player);
        choice(R.id.llPlayer, R.id.tvPlayer, player, (List) player.primary, Hawk.get("play_type", 1));

        // Choices are indices 0 to 5; the saved default is 1.
        choice(R.id.llLiveTimeout, R.id.tvLiveTimeout, new Bounds(7), Arrays.asList(0, 1, 2, 3, 4, 5),
                Hawk.get("live_connect_timeout", 1));
        toggle(R.id.llIjkCache, R.id.tvIjkCache, new Bounds(26), "ijk_cache_play");
        toggle(R.id.llExoTunnel, R.id.tvExoTunnel, new Bounds(27), "exo_tunnel");
        toggle(R.id.llDanmu, R.id.tvDanmu, new Bounds(28), "danmu_open");

        toggle(R.id.llAutoChange, R.id.tvAutoChange, new BoundedBuffer(0), "auto_change_source_accurate");
        choice(R.id.llRender, R.id.tvRender, new VariantHolder(new RendererHolder(), 21), Arrays.asList(0, 1),
                Hawk.get("play_render", 0));
        choice(R.id.llLanguage, R.id.tvLanguage, new VariantHolder(new LanguageHolder(findViewById(R.id.tvLanguage)), 25),
                Arrays.asList(0, 1), Hawk.get("language", 0));
        choice(R.id.llScale, R.id.tvScale, new VariantHolder(new SettingsHelper(findViewById(R.id.tvScale)), 0),
                Arrays.asList(0, 1, 2, 3, 4, 5), Hawk.get("play_scale", 0));

        // The choices are strings, so the saved integer is converted with String.valueOf to match;
        // the default 8 shows the label of "8".
        choice(R.id.llSearchThread, R.id.tvSearchThread, new SettingHandler(this, 0),
                Arrays.asList("1", "2", "4", "8", "16"), String.valueOf(Hawk.get("search_threads", 8)));
        choice(R.id.llSpeed, R.id.tvSpeed, new SettingHandler(this, 1), Checks2.integersTwoToTen(),
                Checks2.getPlaybackSpeed());
    }

    // The row shows the current choice's label; a pick shows the picked label, then the handler
    // saves it (and may set a label of its own).
    private void choice(int rowId, int labelId, OptionValueHandler handler, List choices, Object current) {
        TextView label = findViewById(labelId);
        // Set once here; after that the label changes only on a pick or through the handler.
        label.setText(handler.getOptionLabel(current));
        findViewById(rowId).setOnClickListener(v -> {
            // Labels are rebuilt on every click, so they reflect what the handler returns at that
            // moment.
            String[] names = new String[choices.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = handler.getOptionLabel(choices.get(i));
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                label.setText(names[which]);
                // The handler gets both the index and its element; picking the third thread count
                // passes 2 and "4".
                handler.applyOption(which, choices.get(which));
            }).show();
        });
    }

    // A click flips the saved switch and shows the new label.
    private void toggle(int rowId, int labelId, OptionValueHandler handler, String key) {
        TextView label = findViewById(labelId);
        label.setText(handler.getOptionLabel(Hawk.get(key, false)));
        findViewById(rowId).setOnClickListener(v -> {
            // The key is read again on each click, and unset counts as false, so the first click
            // on a fresh install passes true.
            boolean on = !Hawk.get(key, false);
            // A switch has no list, so its index is always 0.
            handler.applyOption(0, on);
            label.setText(handler.getOptionLabel(on));
        });
    }

    @Override
    public void setTime(int days) {
        // CleanTask reads the time back from "cache_time"; the clear button cleans by it.
    }

    /** DoH choices: the resolver's name, saved as JSON under "doh" (read by TypedHolder.loadSavedDoh). */
    static final class DohOption implements OptionValueHandler {
        @Override
        public String getOptionLabel(Object option) {
            return ((Doh) option).getName();
        }

        @Override
        public void applyOption(int index, Object option) {
            // The whole Doh object is stored as Gson JSON; the index is not saved.
            Hawk.put("doh", new Gson().toJson(option));
        }
    }
}
