/*
 * Displays the sub-splash layout reached from SplashActivity on first launch; goToMainActivity
 * takes a View, matching a layout click handler's signature, and opens MainActivity while
 * finishing this screen.
 */
package com.ixderen.mod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixderen.mod.databinding.ActivitySubSplashBinding;

public class SubSplashActivity extends AppCompatActivity {

    private ActivitySubSplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void goToMainActivity(View view) {
        startActivity(new Intent(SubSplashActivity.this, MainActivity.class));
        finish();
    }
}
