/*
 * Base screen whose subclass gives a layout id and a setup step; the order in onCreate means views
 * exist and are bound before initLayout runs.
 */
package com.pritania;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initLayout();
    }

    protected abstract int getLayout();

    protected abstract void initLayout();
}
