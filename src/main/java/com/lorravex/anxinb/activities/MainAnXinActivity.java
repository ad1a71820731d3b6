/*
 * Main screen with four bottom tabs that swap fragments inside one container: a web product list,
 * the lipei page, customer service and the personal page. selectTab clicks a tab by index, and
 * onClick hides the other fragments, creates the chosen one on first use and commits the change.
 * The lipei tab first runs login and user-info checks with request codes 5 and 6, and their
 * results come back through onActivityResult. onCreate fades the welcome cover, configures
 * analytics, may start auto-login and registers the update receiver; the login broadcast receiver
 * is registered only between onStart and onStop. Two back presses within two seconds exit the app.
 */
package com.lorravex.anxinb.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.MyFragment;
import com.lorravex.anxinb.fragments.HomeWebFragment;
import com.lorravex.anxinb.fragments.MineFragment;
import com.lorravex.anxinb.fragments.MineFragmentListener;
import com.lorravex.anxinb.fragments.PolicyTabFragment;
import com.lorravex.anxinb.fragments.ServicePhoneFragment;
import com.lorravex.anxinb.fragments.WebViewListener;
import com.lorravex.anxinb.services.VersionCheckService;
import com.lorravex.anxinb.services.LoginService;
import com.lorravex.anxinb.utils.ApiUrls;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.FieldBinding;
import com.lorravex.anxinb.utils.LogUtil;
import com.lorravex.anxinb.utils.MessageUtils;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;
import com.umeng.analytics.MobclickAgent;

@TypeBinding(layout = R.layout.activity_main_anxin)
public class MainAnXinActivity extends MyActivity implements View.OnClickListener, WebViewListener, MineFragmentListener {

    /**
     * Created on the first click of the main tab with the product-list URL and reused afterwards;
     * onPageLoadStarted calls it directly.
     */
    HomeWebFragment productFragment;
    private MineFragment mineFragment;
    private MyFragment serviceFragment;
    /**
     * Replaced with a new instance every time showLipeiPage runs.
     */
    private PolicyTabFragment lipeiFragment;

    @FieldBinding(id = R.id.bottom_tabs, label = "tabs")
    private RadioGroup bottomTabs;

    @FieldBinding(id = R.id.tab_main_page, label = "投保")
    private RadioButton mainTab;

    @FieldBinding(id = R.id.tab_mine, label = "我的")
    private RadioButton mineTab;

    @FieldBinding(id = R.id.tab_lipei, label = "理赔报案")
    RadioButton lipeiTab;

    @FieldBinding(id = R.id.tab_fuwu, label = "服务")
    private RadioButton serviceTab;

    @FieldBinding(id = R.id.titleView, label = "title")
    private TextView titleText;
    @FieldBinding(id = R.id.go_back, label = "title")
    private TextView backText;

    @FieldBinding(id = R.id.welcome, label = "遮盖层")
    ImageView welcomeImage;

    @FieldBinding(id = R.id.rootLayout, label = "主页布局视图")
    RelativeLayout rootLayout;

    @FieldBinding(id = R.id.container, label = "container")
    private LinearLayout containerLayout;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;
    private long backPressInterval = 2000;
    /**
     * 0 is main, 1 lipei, 2 service and 3 mine. selectTab uses the value directly as a child index
     * of bottomTabs, so these values must follow the order of the tabs in the layout.
     */
    private int currentPage = 0;
    private BroadcastReceiver updateReceiver = null;

    int readyFlags = 0, allReadyFlags = 3;

    /**
     * Registered in onStart and unregistered in onStop, so it receives broadcasts only while the
     * activity is started.
     */
    BroadcastReceiver loginReceiver = new MainAnXinCheckReceiver(this);

    private void selectTab(int idx) {
        // performClick goes through onClick, so selecting a tab in code runs the same path as a
        // tap.
        if (bottomTabs != null)
            bottomTabs.getChildAt(idx).performClick();
    }

    private void showLipeiPage(FragmentTransaction ft) {
        currentPage = 1;
        titleText.setText(getResources().getString(R.string.lipei_main_title));
        // Commits its own transaction, so callers must not commit the same ft again; onClick
        // returns right after calling it.
        hideFragments(ft, productFragment, serviceFragment, mineFragment);
        if (lipeiFragment == null) {
            lipeiFragment = new PolicyTabFragment();
            ft.add(R.id.container, lipeiFragment);
        } else {
            // An existing fragment is removed and a fresh one is added, so the page is rebuilt
            // each time it is shown.
            ft.remove(lipeiFragment);
            lipeiFragment = new PolicyTabFragment();
            ft.add(R.id.container, lipeiFragment);
            ft.show(lipeiFragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction ft, Fragment... fragments) {
        // Skips fragments that have not been created yet.
        for (Fragment fragment : fragments) {
            if (fragment != null)
                ft.hide(fragment);
        }
    }

    private void startWelcomeAnimation(ImageView imageView) {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
        imageView.startAnimation(animationSet);
    }

    private void fadeWelcome() {
        if (welcomeImage != null && welcomeImage.getVisibility() == View.VISIBLE)
            startWelcomeAnimation(welcomeImage);
    }

    private void initAnalytics() {
        // Turns automatic activity duration tracking off, refreshes the online config and turns
        // debug mode off.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setDebugMode(false);

        // Auto-login starts only when both the user code and the password are non-blank.
        if (CommonUtils.isBlank(app.getUserCode()) || CommonUtils.isBlank(app.getPassword()))
            return;
        LogUtil.log(getClass().getSimpleName(), "开始自动登陆。。。");
        LoginService.startAutoLogin(this);
    }

    private void bindTabs() {
        backText.setVisibility(View.GONE);
        mainTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        lipeiTab.setOnClickListener(this);
        serviceTab.setOnClickListener(this);
        // Clicks the tab at currentPage, which is 0 on first start, so the product fragment is
        // added.
        selectTab(currentPage);
    }

    private FragmentTransaction beginFragmentTransaction() {
        // mFragmentManager is inherited and is filled in lazily on first use.
        if (mFragmentManager == null)
            mFragmentManager = getSupportFragmentManager();
        return mFragmentManager.beginTransaction();
    }

    private void registerUpdateReceiver() {
        updateReceiver = createUpdateReceiver(new MainAnXinUpdateCheckedRunnable(this));
        // The receiver built around MainAnXinUpdateCheckedRunnable listens for this action until
        // onDestroy unregisters it.
        IntentFilter updateFilter = new IntentFilter("anxinb_apk_udpata");
        registerReceiver(updateReceiver, updateFilter);

        // The app-wide flag limits the version check to one run until it is cleared, even if this
        // activity is recreated.
        if (!app.isUpdateChecked()) {
            VersionCheckService.startVersionCheck(this, false);
            app.setUpdateChecked(true);
        }
    }

    @Override
    public WebSettings getWebSettings(@NonNull WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Cache-first mode serves cached content when it exists, even if stale, and goes to the
        // network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        return settings;
    }

    @Override
    public void onPageLoadFinished() {
        // While the welcome cover is visible, a finished page triggers MainAnXinPageLoadedRunnable
        // after three seconds.
        if (isWelcomeShowing())
            new Handler().postDelayed(new MainAnXinPageLoadedRunnable(this), 3000);
    }

    @Override
    public void onPageLoadStarted() {
        // The product fragment shows loading only after the welcome cover is gone.
        if (!isWelcomeShowing())
            productFragment.showLoading();
    }

    public boolean isWelcomeShowing() {
        return welcomeImage != null && welcomeImage.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login step (5) or user-info step (6) reselects the tab held in currentPage,
        // which is still the previous one because showLipeiPage never ran.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 5:
                case 6:
                    selectTab(currentPage);
                    break;
            }
            return;
        }
        switch (requestCode) {
            case 3:
                // Codes 3 and 4 both refresh the user info on mineFragment.
                mineFragment.refreshUserInfo();
                LogUtil.log(getClass().getSimpleName(), "登录成功");
                break;
            case 4:
                mineFragment.refreshUserInfo();
                LogUtil.log(getClass().getSimpleName(), "退出登录成功");
                break;
            case 5:
                // After login returns, the page is shown only if the user is now logged in, and
                // here without the user-info check that onClick makes.
                if (app.isLoggedIn()) {
                    showLipeiPage(beginFragmentTransaction());
                } else {
                    selectTab(currentPage);
                }
                break;
            case 6:
                showLipeiPage(beginFragmentTransaction());
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Each click starts a new transaction; the cases that break share the commit at the end.
        FragmentTransaction ft = beginFragmentTransaction();
        switch (v.getId()) {
            case R.id.tab_main_page:
                currentPage = 0;
                titleText.setText(getResources().getString(R.string.app_name));
                containerLayout.setBackgroundResource(R.color.white);
                hideFragments(ft, lipeiFragment, serviceFragment, mineFragment);
                if (productFragment == null) {
                    productFragment = HomeWebFragment.newInstance(
                            TextUtils.concat(ApiUrls.baseUrl, "/apic/product/list").toString()
                            , true);
                    ft.add(R.id.container, productFragment);
                } else {
                    ft.show(productFragment);
                }
                break;
            case R.id.tab_lipei:
                // If either check fails, the method returns without committing ft; request codes 5
                // and 6 match those handled in onActivityResult.
                if (app.checkLoginWithRedirect(this, 5)) {
                    if (!app.checkUserInfoWithRedirect(this, 6)) {
                        return;
                    }
                    showLipeiPage(ft);
                    containerLayout.setBackgroundResource(R.color.white);
                }
                return;
            case R.id.tab_fuwu:
                currentPage = 2;
                titleText.setText("客户服务");
                containerLayout.setBackgroundResource(R.color.white);
                hideFragments(ft, productFragment, lipeiFragment, mineFragment);

                if (serviceFragment == null) {
                    serviceFragment = new ServicePhoneFragment();
                    ft.add(R.id.container, serviceFragment);
                } else {
                    ft.show(serviceFragment);
                }
                break;
            case R.id.tab_mine:
                currentPage = 3;
                titleText.setText(getString(R.string.my_grzx));
                containerLayout.setBackgroundColor(Color.parseColor("#f6f1eb"));
                hideFragments(ft, productFragment, serviceFragment, lipeiFragment);

                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.container, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
                // The listener is set on every visit to this tab, not only when the fragment is
                // created.
                mineFragment.setListener(this);
                break;
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fadeWelcome();
        initAnalytics();
        bindTabs();
        registerUpdateReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in registerUpdateReceiver.
        unregisterReceiver(updateReceiver);
        updateReceiver = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500
            // (1500 < 2000) exits, but a press at 12500 (2500 ms) shows the toast again.
            if (currentTime - lastBackPressTime >= backPressInterval) {
                MessageUtils.showToast(this, "再按一次退出程序");
                lastBackPressTime = currentTime;
            } else {
                // Clears the app's current activity before exiting.
                app.setCurrentActivity(null);
                app.exitApp();
            }
            // Consuming the key keeps the default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each tab sets currentPage once it is shown, so a cancelled login or user-info step for
        // the lipei tab goes back to the tab shown before.
        int page = currentPage;
        if (intent != null && intent.getExtras() != null) {
            // getInt returns 0 when extras exist but hold no PAGE key, so such an intent opens the
            // main tab.
            page = intent.getExtras().getInt("PAGE");
        }

        selectTab(page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter loginFilter = new IntentFilter("anxin.intent.action.mylipei");
        registerReceiver(loginReceiver, loginFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(loginReceiver);
    }
}
