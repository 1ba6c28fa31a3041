/*
 * Backs the "my" tab: it shows either a login prompt or the signed-in user's avatar, masked
 * account, balance, follow count and unread-message badge, and sends taps to login or to the user
 * screens. The view is inflated once and reused, and lazyLoad builds widgets and listeners only
 * when isPrepare and isVisible are both set. User data comes back through onGetCompleted and the
 * message count through onCheckCompleted. Login, logout, phone and follow changes arrive as
 * intents on onRefresh through RefreshManager. userInfo is shared by the click handlers, activity
 * results and refresh code, and stays null until the first successful load.
 */
package com.velvozo.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.GlobalData;
import com.velvozo.app.R;
import com.velvozo.app.activity.compInfo.BaseFragment;
import com.velvozo.app.activity.login.LoginActivity;
import com.velvozo.app.activity.user.FeedBackActivity;
import com.velvozo.app.activity.user.UserConcernActivity;
import com.velvozo.app.activity.user.UserInfoActivity;
import com.velvozo.app.activity.user.UserSettingActivity;
import com.velvozo.app.bean.CheckMessageOut;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.handler.ConfigHandler;
import com.velvozo.app.handler.UserInfoHandler;
import com.velvozo.app.util.Alert;
import com.velvozo.app.util.DataUtil;

import net.tsz.afinal.FinalBitmap;

public class MainMyFragment extends BaseFragment implements RefreshListener, UserInfoHandler.UICallback, ConfigHandler.UICallback {

    /**
     * Signed change to the follow count, read by refresh code REFRESH_CONCERN.
     */
    public static final String EXTRA_COUNT = "extra_count";

    /**
     * Request code for NotificationActivity; an OK result hides the unread badge.
     */
    public static final int REQ_MSG = 301;
    /**
     * Request code for UserInfoActivity; an OK result carries the edited icon, nickname and sex
     * back to this fragment.
     */
    public static final int REQ_USER_INFO = 302;

    private Context mContext;
    /**
     * Latest user record. It is null until onGetCompleted receives a non-null result, and it is
     * then edited in place by activity results and follow-count refreshes.
     */
    private UserInfoBean userInfo;

    private View layoutUserInfo;
    private View layoutUserConcern;
    private View layoutFeedBack;
    private View layoutMark;
    private View layoutSetting;
    private TextView tvLogin;
    private TextView tvNickname;
    private TextView tvAccount;
    private TextView tvBalance;
    private TextView tvConcern;
    private TextView tvMsgNum;
    private ImageView ivIcon;
    private View btnAlarm;

    private RefreshReceiver receiver;

    /**
     * Created in lazyLoad with this fragment as its callback, so replies to onGetLocalUserInfo
     * come back to onGetCompleted.
     */
    private UserInfoHandler mHandler;

    /**
     * Inflates fragment_my only on the first call and returns the same view afterwards. isPrepare
     * is set before lazyLoad so that its guard can pass at once when the fragment is already
     * visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_my, container, false);
            isPrepare = true;
            lazyLoad();
        }

        // A reused view may still be attached to its old container, and Android will not add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mainView.getParent();
        if (parent != null) {
            parent.removeView(mainView);
        }
        return mainView;
    }

    /**
     * Takes the host activity as context, then creates the handler before initView, because
     * initView already calls mHandler when the user is logged in. Listeners are wired last, once
     * every widget field is set.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepare || !isVisible) {
            return;
        }

        mContext = getActivity();

        mHandler = new UserInfoHandler(mContext, this);

        this.initView(mainView);

        this.initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {

        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        layoutUserInfo = view.findViewById(R.id.layout_user_info);
        layoutUserConcern = view.findViewById(R.id.layout_user_concern);
        layoutFeedBack = view.findViewById(R.id.layout_feed_back);
        layoutMark = view.findViewById(R.id.layout_mark);
        layoutSetting = view.findViewById(R.id.layout_setting);

        tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        tvAccount = (TextView) view.findViewById(R.id.tv_account);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvConcern = (TextView) view.findViewById(R.id.tv_concern);
        btnAlarm = view.findViewById(R.id.btn_alarm);
        tvMsgNum = (TextView) view.findViewById(R.id.tv_msg_num);
        ivIcon = (ImageView) view.findViewById(R.id.icon);

        // Adds this fragment to RefreshManager's static listener list once, though initView runs at
        // each logged-out showing; the receiver itself only forwards to that list.
        if (receiver == null) {
            receiver = new RefreshReceiver();
            receiver.addListener(this);
        }

        // 1 表示已登录
        if (GlobalData.loginStatus == GlobalData.UserLoginStatus.LOGIN_IN) {
            // The waiting dialog opened here is closed in onGetCompleted, while the unread-count
            // check runs alongside it.
            Alert.showWaiting(mContext);
            mHandler.onGetLocalUserInfo();
            ConfigHandler.getInstance().onCheck(mContext, this);
        }
    }

    /**
     * Acts only on RESULT_OK. From NotificationActivity, which sets OK on back, the badge is
     * hidden. From UserInfoActivity, the new icon, nickname and sex are shown and copied into
     * userInfo. Other request codes go straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_MSG:
                    tvMsgNum.setVisibility(View.GONE);
                    break;
                case REQ_USER_INFO:
                    if (data != null) {
                        // 修改头像
                        String icon = data.getStringExtra("icon");
                        FinalBitmap fb = FinalBitmap.create(mContext);
                        fb.display(ivIcon, icon, true);
                        userInfo.setTx(icon);
                        // 修改昵称
                        String nickname = data.getStringExtra("nickname");
                        tvNickname.setText(nickname);
                        userInfo.setXm(nickname);
                        // 修改性别
                        int sex = data.getIntExtra("sex", 0);
                        userInfo.setXb(sex);
                    } else {
                        // A REQ_USER_INFO result without data returns here, so the superclass call
                        // below is skipped for it.
                        return;
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        // The follow, setting and alarm taps send logged-out users to LoginActivity instead of
        // their target screen.
        layoutUserConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UserConcernActivity.class);
                    startActivity(intent);
                }
            }
        });

        layoutFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        layoutMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        layoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UserSettingActivity.class);
                    // The phone is passed once userInfo is loaded.
                    if (userInfo != null) {
                        intent.putExtra("phone_num", userInfo.getSjhm());
                    }
                    startActivity(intent);
                }
            }
        });

        btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalData.loginStatus != GlobalData.UserLoginStatus.LOGIN_IN) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Started for a result so that an OK return can clear the badge in
                    // onActivityResult.
                    Intent intent = new Intent(mContext, NotificationActivity.class);
                    startActivityForResult(intent, REQ_MSG);
                }
            }
        });

        // Hands the current icon, nickname and sex to UserInfoActivity so it can show them, and
        // the edited values return under REQ_USER_INFO.
        layoutUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("icon", userInfo.getTx());
                intent.putExtra("nickname", userInfo.getXm());
                intent.putExtra("sex", userInfo.getXb());
                startActivityForResult(intent, REQ_USER_INFO);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });

        // Shows the avatar enlarged in a dialog that closes on a tap on its layout, a tap outside
        // it, or back. The image loads only when userInfo exists and has a non-empty icon string.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
                dlg.show();
                dlg.setCanceledOnTouchOutside(true);
                dlg.setCancelable(true);
                // The custom user_face content is set on the window after show(), since an
                // AlertDialog builds its own content when first shown and would otherwise replace
                // it.
                Window window = dlg.getWindow();
                window.setContentView(R.layout.user_face);
                View view = window.findViewById(R.id.layout);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
                ImageView ivBigIcon = (ImageView) window.findViewById(R.id.iv_icon);
                FinalBitmap fb = FinalBitmap.create(mContext);
                if (userInfo != null && !TextUtil.isEmpty(userInfo.getTx())) {
                    fb.display(ivBigIcon, userInfo.getTx());
                }
            }
        });

    }

    /**
     * The refresh_params code defaults to 0 when absent. Login reloads the user data and the
     * message count. Logout puts the widgets back to the logged-out look but leaves userInfo as it
     * is. A phone change reloads only the user data.
     */
    @Override
    public void onRefresh(Intent intent) {
        int params = intent.getIntExtra("refresh_params", 0);
        switch (params) {
            case GlobalData.RefreshParams.REFRESH_LOGIN_IN:
                // 重新加载用户信息和消息提醒
                mHandler.onGetLocalUserInfo();
                ConfigHandler.getInstance().onCheck(mContext, this);
                break;
            case GlobalData.RefreshParams.REFRESH_LOGIN_OUT:
                // 恢复未登录状态
                tvLogin.setVisibility(View.VISIBLE);
                layoutUserInfo.setVisibility(View.GONE);
                tvBalance.setText(null);
                tvConcern.setText(null);
                tvMsgNum.setVisibility(View.GONE);
                ivIcon.setImageResource(R.drawable.ic_user_icon);
                break;
            case GlobalData.RefreshParams.REFRESH_CHANGE_PHONE:
                // 重新加载用户信息
                mHandler.onGetLocalUserInfo();
                break;
            case GlobalData.RefreshParams.REFRESH_CONCERN:
                // 更新关注数量
                if (GlobalData.loginStatus == GlobalData.UserLoginStatus.LOGIN_IN && userInfo != null) {
                    // Adds the signed delta and clamps at zero, so 0 + (-1) gives 0 and 5 + 1
                    // gives 6. Waits for userInfo to be loaded.
                    int count = userInfo.getGzsl() + intent.getIntExtra(EXTRA_COUNT, 0);
                    if (count < 0) {
                        count = 0;
                    }
                    userInfo.setGzsl(count);
                    tvConcern.setText(userInfo.getGzsl() + "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息回调函数
     *
     * @param result 用户信息
     */
    @Override
    public void onGetCompleted(UserInfoBean result) {
        // A null result keeps the current display and only reports no response. Otherwise the
        // logged-in layout replaces the login prompt and isLoaded is set.
        Alert.hideWaiting(mContext);

        if (result == null) {
            Alert.showMessage(mContext, R.string.net_no_response);
        } else {
            isLoaded = true;
            tvLogin.setVisibility(View.GONE);
            layoutUserInfo.setVisibility(View.VISIBLE);
            userInfo = result;
            FinalBitmap fb = FinalBitmap.create(mContext);
            fb.display(ivIcon, result.getTx(), true);
            tvNickname.setText(result.getXm());
            // 账号只显示前三位和后四位，中间用****代替
            String prefix = result.getDlm().substring(0, 3);
            String suffix = result.getDlm().substring(result.getDlm().length() - 4);
            tvAccount.setText(prefix + "****" + suffix);
            // The balance is passed through DataUtil.parseFloat and shown as that float's string
            // form.
            tvBalance.setText(DataUtil.parseFloat(result.getYe()) + "");
            tvConcern.setText(result.getGzsl() + "");
        }
    }

    @Override
    public void onUpdateCompleted(boolean result) {

    }

    /**
     * 获取消息提醒数量回调函数
     *
     * @param result 消息提醒
     */
    @Override
    public void onCheckCompleted(CheckMessageOut result) {
        // A null result leaves the badge as it was. getNews decides whether the badge shows, while
        // the number written into it comes from getNews_num.
        if (result != null) {
            if (result.getNews() <= 0) {
                tvMsgNum.setVisibility(View.GONE);
            } else {
                tvMsgNum.setText(result.getNews_num() + "");
                tvMsgNum.setVisibility(View.VISIBLE);
            }
        }
    }

}
