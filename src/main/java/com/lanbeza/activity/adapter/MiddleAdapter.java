/*
 * Lays out MainData goods two per row. Each row from ExAdapter gets a ViewHolderChild that binds
 * goods index 2*row to the left cell (ViewSubHolder) and 2*row+1 to the middle cell (ViewHolder).
 * Both cell holders make their image square, sized from the screen width and a 1dp spacing. They
 * load the image and title, and on click open GoodsDetailsActivity, or post a NetLoadEvent when
 * offline. The screen helpers read display metrics through GB's context, which must be ready when
 * the adapter and holders are built.
 */
package com.lanbeza.activity.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.goods.GoodsDetailsActivity;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.common.eventbus.NetLoadEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.imageloader.ImageLoadUtils;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.common.utils.StringUtils;
import com.lanbeza.model.MainData;

import java.util.List;

public class MiddleAdapter extends ExAdapter<MainData> {

    private Activity mActivity;

    /**
     * One dp in physical pixels, computed when the adapter is constructed and used for the cell
     * margins and the image-width formulas.
     */
    int DP_1_PX = dip2px(1);
    /**
     * The same list given to the superclass; getCount and getItem read it by goods index, not by
     * row.
     */
    private List<MainData> mData;

    public MiddleAdapter(Activity homeActivity, List<MainData> moreData) {
        super(moreData);
        mActivity = homeActivity;
        mData = moreData;
    }

    @Override
    protected IExViewHolder getViewHolder(int position) {
        return new ViewHolderChild();
    }

    @Override
    public int getCount() {
        // two goods per row, rounded up
        int count = mData.size();
        if (count > 0) {
            // Example: 5 goods give (5 + 1) / 2 = 3 rows, and the last row holds only index 4.
            return (count + 2 - 1) / 2;
        } else {
            return 0;
        }
    }

    /**
     * Takes a goods index, not a row index. An out-of-range index, such as the missing second item
     * of an odd-sized list, is caught and returns null, which the cell holders take as "hide this
     * cell".
     */
    @Override
    public MainData getItem(int position) {
        MainData product = null;
        try {
            product = mData.get(position);
        } catch (Exception e) {
        }
        return product;
    }

    private class ViewHolderChild extends ExViewHolder {
        private ViewSubHolder mLeftHolder;
        private ViewHolder mMidHolder;

        @Override
        public void invalidateConvertView() {
            // With 5 goods, row 2 binds index 4 on the left and index 5 in the middle; getItem
            // returns null for index 5.
            mLeftHolder.inValidate(mPosition * 2);
            mMidHolder.inValidate(mPosition * 2 + 1);
        }

        @Override
        public int getConvertViewRid() {
            return R.layout.home_goods_item;
        }

        @Override
        public void initConvertView(View convertView) {
            mLeftHolder = new ViewSubHolder(convertView
                    .findViewById(R.id.rlDivLeft), DP_1_PX * 1);
            mMidHolder = new ViewHolder(convertView
                    .findViewById(R.id.rlDivMiddle), DP_1_PX * 1);
        }
    }

    /**
     * Left cell of a row: it sets its own side margins, squares its image, applies an asset font
     * to name and price, and rebinds by goods index in inValidate.
     */
    private class ViewSubHolder {
        private View mSubView;
        private ImageView iv_goods_icon;
        private ImageView iv_tag;
        private TextView tv_goods_name;
        private TextView tv_goods_price;
        private int width;
        /**
         * Initialised per holder, so the font file is read from assets again for each inflated
         * row.
         */
        private Typeface tf = Typeface.createFromAsset(GB.getCallBack().getContext().getAssets(),"font/huawenxihei.ttf");

        public ViewSubHolder(View subView, int horiSpacing) {
            mSubView = subView;
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) subView.getLayoutParams();
            lllp.leftMargin = horiSpacing;
            lllp.rightMargin = horiSpacing;

            iv_goods_icon = (ImageView) mSubView.findViewById(R.id.iv_goods_icon);
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) iv_goods_icon.getLayoutParams();
            // Example: a 1080 px screen at density 3 gives spacing 3, so the width is (1080 - 15)
            // / 2 = 532 px; the height matches to keep the image square.
            rllp.width = (getScreenWidth() - horiSpacing * 5) / 2;
            rllp.height = rllp.width;
            width = rllp.width;
            iv_tag = (ImageView) mSubView.findViewById(R.id.iv_tag);
            tv_goods_name = (TextView) mSubView.findViewById(R.id.tv_goods_name);
            tv_goods_name.setTypeface(tf);
            tv_goods_price = (TextView) mSubView.findViewById(R.id.tv_goods_price);
            tv_goods_price.setTypeface(tf);

        }


        private synchronized void inValidate(final int position) {

            // A null item makes the cell INVISIBLE rather than GONE, so it keeps its space and the
            // other cell's width is unchanged.
            if (getItem(position) == null) {
                mSubView.setVisibility(View.INVISIBLE);

            } else {
                ImageLoadUtils.displayImage(getItem(position).getUrl(), iv_goods_icon);
                // The title is passed through StringUtils.substring with 20 before display; the
                // middle cell shows the full title.
                String title = StringUtils.substring(getItem(position).getTitle(), 20);
                tv_goods_name.setText(title);

                // The listener is replaced on each rebind and calls getItem(position) again at
                // click time, so it uses whatever the list holds at that index when tapped.
                iv_goods_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!NetUtils.isConnected()) {
                            EventBusUtils.post(new NetLoadEvent(21));
                        } else {
                            Bundle bundle = new Bundle();
                            // The details screen gets the item's category id under the key
                            // "goodId".
                            bundle.putString("goodId", getItem(position).getCategory_id());
                            JumperUtils.JumpTo(mActivity, GoodsDetailsActivity.class, bundle);
                        }

                    }
                });
                // Made visible again because a recycled row may have hidden this cell for an
                // earlier odd-length position.
                mSubView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Middle cell, built like ViewSubHolder but with other view ids, 8 spacings in the width
     * formula, and an untruncated title.
     */
    private class ViewHolder {
        private View mSubView;

        private ImageView iv_goods_icon;
        private ImageView iv_tag;
        private TextView tv_goods_name;
        private TextView tv_goods_price;
        private int width;
        private Typeface tf = Typeface.createFromAsset(GB.getCallBack().getContext().getAssets(),"font/huawenxihei.ttf");

        public ViewHolder(View subView, int horiSpacing) {
            mSubView = subView;

            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) subView.getLayoutParams();
            lllp.leftMargin = horiSpacing;
            lllp.rightMargin = horiSpacing;

            iv_goods_icon = (ImageView) mSubView.findViewById(R.id.goods_icon);
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) iv_goods_icon.getLayoutParams();
            // Example: a 1080 px screen with 3 px spacing gives (1080 - 24) / 2 = 528 px, narrower
            // than the 532 px left image.
            rllp.width = (getScreenWidth() - horiSpacing * 8) / 2;
            rllp.height = rllp.width;
            width = rllp.width;
            iv_tag = (ImageView) mSubView.findViewById(R.id.tag);
            tv_goods_name = (TextView) mSubView.findViewById(R.id.goods_name);
            tv_goods_name.setTypeface(tf);
            tv_goods_price = (TextView) mSubView.findViewById(R.id.goods_price);
            tv_goods_price.setTypeface(tf);

        }

        private synchronized void inValidate(final int position) {

            if (getItem(position) == null) {
                mSubView.setVisibility(View.INVISIBLE);

            } else {
                ImageLoadUtils.displayImage(getItem(position).getUrl(), iv_goods_icon);

                tv_goods_name.setText(getItem(position).getTitle());

                iv_goods_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!NetUtils.isConnected()) {
                            EventBusUtils.post(new NetLoadEvent(21));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodId", getItem(position).getCategory_id());
                            JumperUtils.JumpTo(mActivity, GoodsDetailsActivity.class, bundle);
                        }

                    }
                });
                mSubView.setVisibility(View.VISIBLE);
            }

        }
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = GB.getCallBack().getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int dip2px(float dpValue) {
        DisplayMetrics dm = GB.getCallBack().getContext().getResources().getDisplayMetrics();
        final float scale = dm.density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 1 dp becomes
        // (int) 2.0 = 2.
        return (int) (dpValue * scale + 0.5f);
    }

}
