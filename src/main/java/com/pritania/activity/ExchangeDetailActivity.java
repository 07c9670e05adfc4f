package com.pritania.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen the activity tab opens; its content is not part of this app's jobs.
 */
public class ExchangeDetailActivity extends AppCompatActivity {
}
