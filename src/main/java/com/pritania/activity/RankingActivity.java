package com.pritania.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The tower ranking screen the tower pop-up opens; its content is not part of this app's jobs.
 */
public class RankingActivity extends AppCompatActivity {

    public static void start(Context context, String id, String pid) {
        context.startActivity(new Intent(context, RankingActivity.class)
                .putExtra("id", id)
                .putExtra("pid", pid));
    }
}
