/*
 * Ranking screen with a static launcher that passes id and pid as string extras.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The tower ranking screen the tower pop-up opens; it has no content yet.
 */
public class RankingActivity extends AppCompatActivity {

    public static void start(Context context, String id, String pid) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an activity.
        context.startActivity(new Intent(context, RankingActivity.class)
                .putExtra("id", id)
                .putExtra("pid", pid));
    }
}
