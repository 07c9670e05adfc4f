package com.pritania.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The flash-sale page, opened from the activity tab; it has no content yet.
 */
public class MiaoshaActivity extends AppCompatActivity {
}
