package com.pritania.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The exchange detail page, opened from the activity tab's marquee; it has no content yet.
 */
public class ExchangeDetailActivity extends AppCompatActivity {
}
