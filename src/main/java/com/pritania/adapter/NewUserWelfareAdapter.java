/*
 * Binds new-user welfare products, showing a discounted price of 60% of the amount rounded down,
 * beside the original amount struck through.
 */
package com.pritania.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;
import com.pritania.util.StringUtil;

public class NewUserWelfareAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public NewUserWelfareAdapter() {
        super(R.layout.item_new_user_welfare);
    }

    @Override
    protected void convert(BaseViewHolder holder, Product item) {
        ImageView iv = holder.getView(R.id.ivProduct);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvOldPrice = holder.getView(R.id.tv_older_price);
        TextView tvPrice = holder.getView(R.id.tv_price);

        // Example: an amount of 99 gives 59.4, which is floored to 59.
        tvPrice.setText(StringUtil.getNoZeroScoreStr(Math.floor(item.getAmount() * 0.6)));
        tvOldPrice.setText(StringUtil.getNoZeroScoreStr(item.getAmount()));
        tvOldPrice.setVisibility(View.VISIBLE);
        // The strike-through flag is OR-ed into the existing paint flags so the other text flags
        // are kept.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageUtils.loadImgByUrl(iv, item.getImg());
        tvName.setText(item.getName());
    }
}
