/*
 * Lists card goods with a single-selection highlight. The selected item is kept in prod. Tapping a
 * row stores its item and calls notifyDataSetChanged(), so every visible row rebinds and compares
 * its id with the selection to pick the selected or unselected backgrounds. getProd() lets the
 * caller read the choice and returns null until a row is tapped.
 */
package com.pritania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.model.bean.CardBean;
import com.pritania.util.ImageUtils;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private List<CardBean.Data> dataList;
    private Context context;


    /**
     * The current selection, shared by every row. Rows match it by id, not by reference, so an
     * item with the same id from a reloaded list still shows as selected.
     */
    private CardBean.Data prod;


    public CardAdapter(Context context, List<CardBean.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_card_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        // Skips binding when the list is null or empty, or when the position is past its end.
        if (dataList == null || dataList.size() <= 0 || i >= dataList.size()) {
            return;
        }
        final CardBean.Data prod = dataList.get(i);
        vh.tvTitle.setText(prod.getName());
        ImageUtils.loadImgByUrl(vh.iv, prod.getGood_image());
        // The listener captures this row's item; a recycled holder gets a new listener with its
        // new item on every bind.
        vh.layout.setOnClickListener(v -> {
            CardAdapter.this.prod = prod;
            notifyDataSetChanged();
        });
        // With no selection every row shows the unselected backgrounds.
        if (this.prod == null || !this.prod.getId().equals(prod.getId())) {
            vh.layout.setBackgroundResource(R.mipmap.bg_card_collect_item_unselect);
            vh.tvTitle.setBackgroundResource(R.mipmap.bg_item_unselect_tv);
        } else {
            vh.layout.setBackgroundResource(R.mipmap.bg_card_collect_item_select);
            vh.tvTitle.setBackgroundResource(R.mipmap.bg_item_select_tv);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView tvTitle;
        private RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            tvTitle = view.findViewById(R.id.tv_title);
            layout = view.findViewById(R.id.ll);
        }
    }

    public CardBean.Data getProd() {
        return prod;
    }
}
