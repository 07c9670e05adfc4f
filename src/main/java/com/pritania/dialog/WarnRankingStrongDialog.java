/*
 * Shows a centered, dimmed dialog with a product image and name taken from a TowerPopEntity, one
 * of two messages chosen by the entity's position, and a feed ad loaded into a frame. onCreateView
 * fills the views and starts a countdown on mHandler that relabels the cancel text once a second.
 * Only when the countdown reaches zero does initAction attach the cancel click handler. Confirm
 * and cancel taps are reported to the Listener given to setListener, and onStart sizes the window.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrotro.advertisement.gromore.InfoFlowAdHelper;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.lanrotro.umeng.statistics.StatisticsValue;
import com.pritania.R;
import com.pritania.entity.TowerPopEntity;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

/**
 * 强提醒弹窗
 */

public class WarnRankingStrongDialog extends DialogFragment {
    /**
     * Receives onConfirm and onCancel; the confirm handler calls it without a null check, so set
     * it before the dialog is shown.
     */
    private Listener listener;
    /**
     * Assigned in onCreateView and later read by mHandler and initAction, so the countdown must
     * start only after the view is inflated.
     */
    private TextView tvCancel;
    /**
     * Stays null when the no-argument constructor is used, and then onCreateView dismisses the
     * dialog.
     */
    private TowerPopEntity bean;

    public WarnRankingStrongDialog() {
    }

    public WarnRankingStrongDialog(TowerPopEntity bean){
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the DialogStyle theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_warn_ranking_strong, container, false);
        // Logs the shown event each time the view is created.
        StatisticsHelper.onEvent(getContext(), StatisticsValue.MAIN_RANKING_NOTICE_DIALOG);

        tvCancel = view.findViewById(R.id.tv_exit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        ImageView ivProduct = view.findViewById(R.id.iv_product);
        FrameLayout adContainer = view.findViewById(R.id.view_ad);

        if (bean != null) {
            // An entity named exactly "60点券" shows a bundled drawable; any other name loads
            // getImg() with corner radius 6.
            if(!bean.getName().equals("60点券")){
                ImageUtils.loadCornersImage(ivProduct, bean.getImg(), 6);
            }else{
                ivProduct.setImageResource(R.mipmap.ic_exchange_money);
            }
            tvName.setText(bean.getName());
        }else{
            dismissAllowingStateLoss();
        }

        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                listener.onConfirm();
                StatisticsHelper.onEvent(getContext(), StatisticsValue.MAIN_RANKING_NOTICE_CLICK_CONTINUE);
                dismissAllowingStateLoss();
            }
        });

        // Positions above 10 pick the first message and all others pick the second, so 11 gives
        // the first and 10 the second; a null bean also gets the second.
        if(bean != null && bean.getPosition() > 10){
            tvContent.setText("主人，我有楼层可以垒啦");
        }else{
            tvContent.setText("主人，我要被挤出前十啦");
        }

        // Message 3 shows "3S" at once, "2S" after one second and "1S" after two; at three seconds
        // message 0 sets "关闭" and attaches the cancel handler.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(3);
        }

        // Loads the feed ad into the view_ad frame, using the hosting activity.
        InfoFlowAdHelper.initAd(getActivity(),adContainer);
        return view;
    }


    /**
     * Runs only when the countdown reaches zero, so taps on the cancel text have no handler before
     * then.
     */
    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is dismissed before onCancel runs; an exception from dismissing is
                // printed and the listener is still called.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.8f;
        // The width is 88% of the screen width, truncated, so a 1080-pixel screen gives 950;
        // dimAmount 0.8 darkens what lies behind the dialog.
        lp.width = (int) (dm.widthPixels * 0.88);
        dialogWindow.setAttributes(lp);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                tvCancel.setText("关闭");
                initAction();
            } else {
                tvCancel.setText(msg.what + "S");
                // Sends the decremented count one second later, so each step shows the next lower
                // number until 0 is reached.
                mHandler.sendEmptyMessageDelayed(--msg.what, 1000);
            }
        }
    };

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
