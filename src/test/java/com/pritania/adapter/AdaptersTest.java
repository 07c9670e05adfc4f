/*
 * Renders CardAdapter and NewUserWelfareAdapter in a real RecyclerView hosted by an
 * ExchangeDetailActivity, then inspects the bound rows. show attaches the adapter and idles the
 * main looper so the view holders get bound. background reads which drawable resource a row's view
 * was inflated from, and that is how selection state is checked. The data comes from JSON parsed
 * with Gson, so only the fields named in each string are set.
 */
package com.pritania.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.entity.Product;
import com.pritania.model.bean.CardBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(ExchangeDetailActivity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Setting the list as content view attaches it to a window, so the idle that follows runs
        // layout and binds the rows.
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /**
     * Reads the resource id through the Robolectric drawable shadow. It throws a
     * NullPointerException if the row at that position has not been laid out.
     */
    private static int background(RecyclerView rv, int position, int id) {
        return shadowOf(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getBackground())
                .getCreatedFromResId();
    }

    @Test
    public void tappingACardSelectsItAndOnlyIt() {
        List<CardBean.Data> cards = new Gson().fromJson("[{\"id\":1,\"name\":\"A\"},{\"id\":2,\"name\":\"B\"}]",
                new TypeToken<List<CardBean.Data>>() {}.getType());
        CardAdapter adapter = new CardAdapter(activity, cards);
        RecyclerView rv = show(adapter);
        assertEquals(R.mipmap.bg_card_collect_item_unselect, background(rv, 0, R.id.ll));

        // Taps row 0 and then row 1. Each time, the tapped row must become the adapter's product
        // and the other row (1 - tap) must go back to both unselected backgrounds.
        for (int tap : new int[]{0, 1}) {
            rv.findViewHolderForAdapterPosition(tap).itemView.findViewById(R.id.ll).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(cards.get(tap), adapter.getProd());
            assertEquals(R.mipmap.bg_card_collect_item_select, background(rv, tap, R.id.ll));
            assertEquals(R.mipmap.bg_item_select_tv, background(rv, tap, R.id.tv_title));
            assertEquals(R.mipmap.bg_card_collect_item_unselect, background(rv, 1 - tap, R.id.ll));
            assertEquals(R.mipmap.bg_item_unselect_tv, background(rv, 1 - tap, R.id.tv_title));
        }
    }

    @Test
    public void welfarePriceIsSixtyPercentBesideTheStruckAmount() {
        NewUserWelfareAdapter adapter = new NewUserWelfareAdapter();
        adapter.setList(new Gson().fromJson("[{\"amount\":25,\"name\":\"Pen\"}]",
                new TypeToken<List<Product>>() {}.getType()));
        RecyclerView rv = show(adapter);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        TextView old = holder.itemView.findViewById(R.id.tv_older_price);
        // With amount 25 the shown price is 15, that is 25 × 0.6, while the original 25 stays
        // beside it, struck through.
        assertEquals("15", ((TextView) holder.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("25", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Pen", ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
    }
}
