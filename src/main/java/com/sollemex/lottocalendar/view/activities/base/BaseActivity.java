package com.sollemex.lottocalendar.view.activities.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: each finds its views in initComponents, called after setContentView,
 * and handles their taps in onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected abstract void initComponents();
}
