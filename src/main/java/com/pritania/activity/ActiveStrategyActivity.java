package com.pritania.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity strategy page, opened from the activity tab; it has no content yet.
 */
public class ActiveStrategyActivity extends AppCompatActivity {
}
