/*
 * Shows the signed-in user's name, shortened address and point count on a profile screen, and
 * routes taps on its rows to other screens. onResume reloads the profile each time the fragment
 * comes back to the front, reading login state and user data from GB.getCallBack().
 * OnClickListener checks login on every tap and opens protected screens only when signed in;
 * otherwise it sends the user to LoginActivity. Logging out goes through a confirm dialog, then
 * clears cached user entries, blanks the views and posts a UserEvent. Views are bound in
 * onCreateView and released in onDestroyView, so the view fields are valid only between the two.
 */
package com.lanbeza.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanbeza.Activitys.R;
import com.lanbeza.activity.user.integral.IntegralActivity;
import com.lanbeza.activity.user.order.UserOrderActivity;
import com.lanbeza.activity.utils.AlertDialog;
import com.lanbeza.activity.utils.DialogUtils;
import com.lanbeza.activity.utils.JumperUtils;
import com.lanbeza.activity.utils.ToastUtils;
import com.lanbeza.common.config.Constant;
import com.lanbeza.common.eventbus.UserEvent;
import com.lanbeza.common.global.GB;
import com.lanbeza.common.utils.ACache;
import com.lanbeza.common.utils.EventBusUtils;
import com.lanbeza.common.utils.NetUtils;
import com.lanbeza.model.UserInfo;

public class UserInfoFragment  extends Fragment {

        @Bind(R.id.bt_login_out)
        Button loginOut;
        @Bind(R.id.gold_count)
        TextView gold_count;
        @Bind(R.id.tv_name)
        TextView tv_name;
        /**
         * Refreshed from GB at the start of each click and each resume, and not kept current
         * otherwise.
         */
        private boolean isLogin;
        @Bind(R.id.address_rlayout)
        RelativeLayout address_rlayout;
        @Bind(R.id.name_rlayout)
        RelativeLayout name_rlayout;
        private AlertDialog al;
        private UserInfo userInfo;
        @Bind(R.id.img_gold)
        ImageView img_gold;
        /**
         * Set in onCreateView, before any click can reach userLoginOut, which uses it to drop
         * cached user data.
         */
        private ACache aCache;
        @Bind(R.id.iv_order)
        ImageView redPoint;
        @Bind(R.id.tv_address)
        TextView tv_address;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // resolved against container.
            View v = inflater.inflate(R.layout.user_info_fragment, null);
            ButterKnife.bind(this, v);
            aCache = GB.getCallBack().getGlobalAcache();

            return v;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // After this the bound fields are null, so nothing should touch them until the next
            // onCreateView.
            ButterKnife.unbind(this);
        }

        @Override
        public void onResume() {
            // The refresh runs on every resume, so changes made on screens opened from here show
            // when the user comes back.
            initUserInfo();
            super.onResume();
        }

        @OnClick({R.id.name_rlayout,R.id.address_rlayout,R.id.order_rlayout,R.id.gold_layout,R.id.about_us_rlayout,R.id.clear_cache_rlayout,R.id.feed_back_rlayout,R.id.hi_service_rlayout,R.id.bt_login_out})
        public void OnClickListener(View v) {

            // Login is read fresh on each tap rather than reused from onResume, so a logout in
            // between is seen.
            isLogin = GB.getCallBack().isLogged();
            switch (v.getId()) {
                case R.id.name_rlayout:
                    if(isLogin) {
                        Bundle bundle = new Bundle();
                        // The same activity is opened with UpdateKey set to "name" here and
                        // "address" in the next case.
                        bundle.putString("UpdateKey","name");
                        JumperUtils.JumpTo(getActivity(), UpdateUserInfoActivity.class,bundle);
                    }
                    break;
                case R.id.address_rlayout:
                    if(isLogin){
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("UpdateKey","address");
                        JumperUtils.JumpTo(getActivity(), UpdateUserInfoActivity.class,bundle1);
                    }
                    break;

                case R.id.order_rlayout:
                    if(isLogin) {
                        // Without a connection, a dialog is shown instead of the order screen; the
                        // points screen below does the same.
                        if(!NetUtils.isConnected()){
                            DialogUtils.showAlertDialog(getActivity());
                        }else {
                            JumperUtils.JumpTo(getActivity(), UserOrderActivity.class);
                        }
                    }
                    break;
                case R.id.gold_layout:
                    if(isLogin){
                        if(!NetUtils.isConnected()){
                            DialogUtils.showAlertDialog(getActivity());
                        }else {
                            JumperUtils.JumpTo(getActivity(), IntegralActivity.class);
                        }
                    }
                    break;
                // About-us and the service screen open whether or not the user is signed in.
                case R.id.about_us_rlayout:
                    JumperUtils.JumpTo(getActivity(), AboutUsActivity.class);
                    break;

                case R.id.clear_cache_rlayout:
                    ToastUtils.showToastMessage("清除成功！");
                    break;

                case R.id.feed_back_rlayout:
                    if(isLogin){
                        JumperUtils.JumpTo(getActivity(), FeedBackActivity.class);
                    }
                    break;
                case R.id.hi_service_rlayout:
                    JumperUtils.JumpTo(getActivity(), LanbeZaServiceActivity.class);
                    break;
                case R.id.bt_login_out:
                    loginOutDialog();
                    break;
            }
            // Four ids are exempt from the login redirect: the service, clear-cache, about-us and
            // logout views. Any other tap while signed out lands on LoginActivity. For example,
            // tapping name_rlayout signed out skips its case body and then reaches the redirect
            // here.
            if(v.getId() == R.id.hi_service_rlayout
                    || v.getId() == R.id.clear_cache_rlayout
                    || v.getId() == R.id.about_us_rlayout
                    || v.getId() == R.id.bt_login_out){
            }else {
                if(!isLogin){
                    JumperUtils.JumpTo(getActivity(),LoginActivity.class);
                }
            }

        }

        /**
         * Shows a two-button dialog whose cancel listener does nothing, so only confirming reaches
         * userLoginOut.
         */
        private void loginOutDialog() {
            DialogUtils.showAlertDialog(getActivity(), "提示", "确认要退出吗？", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userLoginOut();
                }
            });
        }

        /**
         * Clears the cached userId and userInfo and writes "-1" under user_Logged_tag. It then
         * hides and blanks the views so the screen shows the signed-out state without waiting for
         * onResume. The views must still be bound when the dialog is confirmed.
         */
        private void userLoginOut() {
            aCache.remove("userId");
            aCache.put("user_Logged_tag","-1");
            loginOut.setVisibility(View.GONE);
            img_gold.setVisibility(View.INVISIBLE);
            aCache.remove("userInfo");
            tv_name.setText("");
            tv_address.setText("");
            gold_count.setText("");
            // Lets subscribers elsewhere learn of the logout; the event is created with no
            // arguments.
            EventBusUtils.post(new UserEvent());
        }

        /**
         * When the user is signed out or userInfo is null, nothing changes, so the views keep what
         * they showed before; after a logout they stay blank.
         */
        private void initUserInfo() {
            isLogin = GB.getCallBack().isLogged();
            userInfo = GB.getCallBack().getUserInfo();
            if(isLogin && userInfo != null){
                loginOut.setVisibility(View.VISIBLE);
                tv_name.setText(userInfo.getName());
                if(userInfo.getAddress() == null){
                    tv_address.setText("");
                }else {
                    // Addresses over ten characters are cut. A 15-character address shows its
                    // first 10 characters plus "...", and a 10-character one shows in full.
                    if(userInfo.getAddress().length() > 10){
                        String s = userInfo.getAddress().substring(0,10)+"...";
                        tv_address.setText(s);
                    }else {
                        tv_address.setText(userInfo.getAddress());
                    }
                }
                gold_count.setText(userInfo.getPoint());
                img_gold.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps redPoint's space in the layout when the flag is
                // off.
                if(Constant.IS_SHOW_POINT){
                    redPoint.setVisibility(View.VISIBLE);
                }else {
                    redPoint.setVisibility(View.INVISIBLE);
                }

            }
        }

}
