/*
 * Activity that only shows the activity_engmode_input layout; it wires up no views, listeners or
 * binding.
 */
package com.veltano.gusbatterycloud;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class engmode_input extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engmode_input);
    }
}
