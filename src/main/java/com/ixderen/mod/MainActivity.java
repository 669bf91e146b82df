package com.ixderen.mod;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixderen.mod.databinding.ActivityMainBinding;
import com.ixderen.mod.databinding.ItemDialogViewBinding;
import com.ixderen.mod.ui.m_new.NewFragment;
import com.ixderen.mod.ui.maps.MapsFragment;
import com.ixderen.mod.ui.top.TopFragment;
import com.ixderen.modscontrollerlibrary.coontroller.AlarmController;
import com.ixderen.modscontrollerlibrary.model.Mod;

/**
 * Hosts the three catalogue tabs behind the bottom navigation bar, opens a mod's details from the
 * preview dialog and starts the daily reminders.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * Category of the tab shown last, handed in by its fragment.
     */
    private String modCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Returning true lets the bar mark the tapped item as selected.
        binding.navView.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // Only on a fresh start. After recreation the fragment manager restores the tab that was
        // shown, and this call would replace it with Top.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_top);
        }

        // Runs on every onCreate, including recreation after a configuration change.
        new AlarmController(this).initAlarm();
    }

    /**
     * R ids are not constants here, so the tab is picked with if rather than switch.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_new) {
            fragment = new NewFragment();
        } else if (itemId == R.id.navigation_maps) {
            fragment = new MapsFragment();
        } else {
            // Any other id, including navigation_top, shows Top.
            fragment = new TopFragment();
        }
        // replace drops the previous tab's fragment, so every selection builds a new fragment with
        // fresh state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, fragment)
                .commit();
    }

    public void setModCategory(String modCategory) {
        this.modCategory = modCategory;
    }

    public void showPreviewDialog(Mod mod) {
        ItemDialogViewBinding dialogViewBinding = ItemDialogViewBinding.inflate(getLayoutInflater());

        // The dialog margins are given in dp and converted to pixels. At density 2.0, the 20 dp
        // top becomes 40 px and the 10 dp bottom becomes 20 px.
        float density = getResources().getDisplayMetrics().density;

        AlertDialog dialog = new MaterialAlertDialogBuilder(this, R.style.PreviewDialog_App)
                .setView(dialogViewBinding.getRoot(),
                        (int) (0 * density),
                        (int) (20 * density),
                        (int) (0 * density),
                        (int) (10 * density))
                .create();

        // OK passes the mod and the shown tab's category on to the details screen.
        dialog.setOnShowListener(dialogInterface -> {
            dialogViewBinding.tvTitle.setText(getString(R.string.dialog_to_preview));
            dialogViewBinding.btnClose.setOnClickListener(view -> dialogInterface.dismiss());
            dialogViewBinding.btnOk.setOnClickListener(view -> {
                Intent intent = new Intent(this, ModInfoActivity.class);
                intent.putExtra("item_mod", mod);
                // This is the category last set by a tab's fragment. It stays null if no fragment
                // has set one yet.
                intent.putExtra("mod_category", modCategory);
                startActivity(intent);
                dialogInterface.dismiss();
            });
        });

        dialog.show();
    }
}
