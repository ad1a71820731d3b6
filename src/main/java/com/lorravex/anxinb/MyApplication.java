/*
 * Process-wide state holder: onCreate, after starting AppStarter, sets the static instance, the
 * activity stack, the crash handler, shared preferences, the database helper, the image loader,
 * JPush and the Baidu location client, in that order. Login and profile values live in plain
 * fields, while userCode, password, the first-launch flag and the database version are also
 * written to the "anxin" preferences so they outlast the process; the token is kept only in
 * memory, so isLoggedIn is false in a new process until it is set again. JPush alias and tag
 * requests go through aliasHandler and are retried by AliasCallback and TagCallback. Location runs
 * as startLocation, then LocationStarter on a new thread, then BaiduLocationListener, which calls
 * stopLocation after the first result.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.SupplementUserInfoActivity;
import com.lorravex.anxinb.db.DatabaseHelper;
import com.lorravex.anxinb.jp.JPushHelper;
import com.lorravex.anxinb.models.LoginRsp;
import com.lorravex.anxinb.models.UserInfo;
import com.lorravex.anxinb.utils.ActivityUtils;
import com.lorravex.anxinb.utils.AppStarter;
import com.lorravex.anxinb.utils.AppUtils;
import com.lorravex.anxinb.utils.CommonUtils;
import com.lorravex.anxinb.utils.CrashHandler;
import com.lorravex.anxinb.utils.ImageLoaderHelper;
import com.lorravex.anxinb.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * 保存全局变量，activity堆栈
 *
 */
public class MyApplication extends Application {

    /**
     * Created in onCreate; every preference getter and setter needs onCreate to have run first.
     */
    private SharedPreferences prefs;

    /**
     * Set in onCreate and used by BaiduLocationListener to send its broadcast.
     */
    public static MyApplication instance;

    /**
     * Activities in the order they were added or brought forward; the last element is treated as
     * the current one.
     */
    private Stack<Activity> activityStack;

    public static List<String> pendingRequests = new ArrayList<>();

    /**
     * The user data of the last login (LoginCallback); the claim-record request reads its card
     * number and insured name.
     */
    public static LoginRsp.Body userInfo;

    private String token;
    private String userCode;
    private String password;

    private String memberId;
    private String sex;
    private String email;
    private String birthday;
    private String cardType;
    private String cardNo;
    private String phone;
    private String age;
    private String auth;
    private String insuredName;
    private String appId;
    private String bucket;
    private String realName;
    /**
     * Kept only in memory, so it starts false in every new process.
     */
    private boolean privacyAccepted = false;

    private DatabaseHelper dbHelper;

    /** Whether this process has already asked for the latest version. */
    private boolean updateChecked = false;

    private Map<String, List<String>> tagGroups = new HashMap<>();


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuth() {
        return auth;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Depends only on the in-memory token, which clearUserData and ExitOnDismissListener set to
     * null.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * A full profile means only that insuredName is non-empty; no other field is checked.
     */
    public boolean hasFullUserInfo() {
        return !TextUtils.isEmpty(insuredName);
    }

    /**
     * commit writes synchronously, so the value is stored when this returns.
     */
    public void saveDbVersion(int dbFileVersion) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("dbFileVersion", dbFileVersion);
        editor.commit();
    }

    /**
     * Guards startLocation and stopLocation so neither acts twice in a row; it is set as soon as
     * the starter thread is launched, not when the client has actually started.
     */
    public boolean locationStarted = false;

    LocationClient locationClient;
    private LocationClientOption locationOption;

    /**
     * As field initializers these exist from construction, before initJPush in onCreate posts to
     * aliasHandler.
     */
    final Handler aliasHandler = new AppHandler(this);
    final TagAliasCallback aliasCallback = new AliasCallback(this);
    final TagAliasCallback tagsCallback = new TagCallback(this);

    public void setPrivacyAccepted(boolean accepted) {
        privacyAccepted = accepted;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    /**
     * Initializes the Baidu map SDK before creating the client; the listener registered here gets
     * every result while the client runs.
     */
    private void initLocation() {
        SDKInitializer.initialize(this);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BaiduLocationListener(this));
    }

    /**
     * Does nothing unless locationStarted is set; an exception from stop is logged and swallowed,
     * and then the flag stays set.
     */
    final void stopLocation() {
        try {
            if (locationStarted) {
                locationClient.stop();
                locationStarted = false;
                LogUtil.log("百度location结束:", "定位结束");
            }
        } catch (Exception e) {
            LogUtil.log("百度location结束异常:", e.toString());
        }
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this); // 初始化 jpush
        // Tags and alias are posted to aliasHandler as messages 1002 and 1001, which AppHandler
        // turns into JPush calls; the callbacks re-post the same messages to retry.
        setDefaultTags();
        setDefaultAlias();
    }

    private void setDefaultTags() {
        Set<String> tags = new LinkedHashSet<>();
        String group_tag = "group01";
        if (!JPushHelper.isValidTagAndAlias(group_tag)) {
            LogUtil.log("MyApplication", "该标签无效");
        } else {
            tags.add(group_tag);
            aliasHandler.sendMessage(aliasHandler.obtainMessage(1002, tags));
        }
    }

    private void setDefaultAlias() {
        // A new random alias prefixed with A_ is made on every process start and dropped with a
        // log line if JPushHelper rejects it.
        String defaultAlias = "A_" + AppUtils.generateUuid();
        if (!JPushHelper.isValidTagAndAlias(defaultAlias)) {
            LogUtil.log("MyApplication", "该别名无效");
        } else {
            aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, defaultAlias));
        }
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity a) {
        // Creates the stack lazily so adding works even without one; the same activity can be
        // added more than once.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(a);
    }

    /**
     * Also finishes the activity; MyActivity calls this from onDestroy. A null argument does
     * nothing.
     */
    public void removeActivity(Activity a) {
        if (a != null) {
            activityStack.remove(a);
            a.finish();
        }
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return this.age;
    }

    /**
     * Returns true when logged in; otherwise starts the login screen for a result with requestCode
     * and returns false, so the caller should stop its own action.
     */
    public boolean checkLoginWithRedirect(Activity ctx, int requestCode) {
        boolean b = true;
        if (!isLoggedIn()) {
            b = false;
            Intent intent = new Intent(ctx, Activity_login.class);
            intent.putExtra("2", "-1");
            ActivityUtils.startLoginForResult(ctx, requestCode, intent);
        }
        return b;
    }

    /**
     * A requestCode of -1 starts the supplement screen without waiting for a result; any other
     * value starts it for a result with that code.
     */
    public boolean checkUserInfoWithRedirect(Activity ctx, int requestCode) {
        boolean b = true;
        if (!hasFullUserInfo()) {
            b = false;
            Intent intent = new Intent(ctx, SupplementUserInfoActivity.class);
            intent.putExtra("extraParamBtnTxt", "取消");
            if (requestCode == -1) {
                ActivityUtils.startActivity(ctx, intent);
            } else {
                ActivityUtils.startActivityForResult(ctx, requestCode, intent);
            }
        }
        return b;
    }

    public boolean isUpdateChecked() {
        return updateChecked;
    }

    public void setUpdateChecked(boolean updateChecked) {
        this.updateChecked = updateChecked;
    }

    /**
     * Passes -1, so no result comes back to ctx.
     */
    public boolean requireUserInfo(Activity ctx) {
        return checkUserInfoWithRedirect(ctx, -1);
    }

    public boolean requireLogin(Activity ctx) {
        // Uses request code 3 for the login result.
        return checkLoginWithRedirect(ctx, 3);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Writes to preferences as well as memory; passing null removes the stored key, since
     * SharedPreferences treats a null string as a removal.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userCode", userCode);
        editor.commit();
    }

    public String getUserCode() {
        // The in-memory value wins; a blank one, as in a new process, falls back to the stored
        // userCode, which may be null.
        return CommonUtils.isBlank(userCode) ? prefs.getString("userCode", null) : userCode;
    }

    public void setPassword(String password) {
        this.password = password;
        //保存在文件中
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pass", password);
        editor.commit();
    }

    public String getPassword() {
        // Same fallback as getUserCode, from the "pass" key.
        return CommonUtils.isBlank(password) ? prefs.getString("pass", null) : password;
    }

    public boolean isFirstLaunch() {
        // True until setNotFirstLaunch has stored false.
        return prefs.getBoolean("isFirst", true);
    }

    public void setNotFirstLaunch() {
        // 保存
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirst", false);
        editor.commit();
    }

    public int getDbVersion() {
        // Returns 0 when no version has been saved.
        return prefs.getInt("dbFileVersion", 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new AppStarter().start();
        instance = this;
        activityStack = new Stack<>();
        // 初始化全局异常捕获对象
        CrashHandler crashHandler = new CrashHandler(this);
        // From here on, uncaught exceptions on threads without their own handler go to
        // CrashHandler, including any thrown by the initializers below.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // Must come before any preference accessor is used.
        prefs = getSharedPreferences("anxin", MODE_PRIVATE);
        dbHelper = new DatabaseHelper(this);
        //初始化图片加载工具单例
        ImageLoaderHelper.initImageLoader(getApplicationContext());
        initJPush();
        initLocation();
    }

    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名
        try {
            pi = packageManager.getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // Never returns null: if the package lookup fails, an empty PackageInfo comes back, so
        // callers read null or zero fields instead.
        return pi == null ? new PackageInfo() : pi;
    }

    /**
     * 退出所有activity
     */
    // Finish the all activity
    public void finishAllActivities() {
        // The size is read once; finish only schedules destruction, so the stack is unchanged
        // during the loop, and clear then empties it.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public Activity getCurrentActivity() {
        // Returns null for an empty stack, where lastElement would throw.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Makes activity the current (top) one of the stack; null leaves the stack as it is.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            // Removing first keeps the activity in the stack only once, at the top.
            activityStack.remove(activity);
            activityStack.push(activity);
        }
    }

    // 退出应用程序
    public void exitApp() {
        // Finishes every activity, tells Umeng the process is ending, then kills the process; the
        // catch repeats the same steps if any of them threw.
        try {
            finishAllActivities();
            MobclickAgent.onKillProcess(getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid()); //杀掉进程
            System.exit(0);
        } catch (Exception e) {
            finishAllActivities();
            MobclickAgent.onKillProcess(getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid()); //杀掉进程
            System.exit(0);
        }
    }

    /**
     * Resets token, userCode, password, sex, card number and type, birthday, email and real name;
     * userCode and password are also removed from preferences.
     */
    public void clearUserData() {
        setToken(null);
        setUserCode(null);
        setPassword(null);
        setSex("");
        setCardNo(null);
        setCardType("");
        setBirthday(null);
        setEmail(null);
        setRealName(null);
    }


    public void setSex(@NonNull String sex) {
        // Stores the value returned by UserInfo.toSexInt, not the string passed in.
        this.sex = new UserInfo().toSexInt(sex);//性别
    }

    public String getSex() {
        // A blank value is replaced by an empty string, so this never returns null.
        if (CommonUtils.isBlank(sex)) {
            sex = "";
        }
        return sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        // This getter and the card type, card number and phone getters below return an empty
        // string rather than null.
        return TextUtils.isEmpty(birthday) ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardType() {
        return TextUtils.isEmpty(cardType) ? "" : cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return TextUtils.isEmpty(cardNo) ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getInsuredName() {
        // Unlike the getters around it, this may return null.
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void startLocation() {
        try {
            // A second call while running is ignored, because the flag is set right after the
            // starter thread is launched.
            if (!locationStarted) {
                locationOption = new LocationClientOption();
                locationOption.setOpenGps(true);
                locationOption.setAddrType("all");//返回的定位结果包含地址信息
                locationOption.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
                locationOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度
                locationOption.setScanSpan(60000);//设置定时定位的时间间隔。单位毫秒
                locationClient.setLocOption(locationOption);
                // The client starts on a new thread via LocationStarter; the result reaches
                // BaiduLocationListener, which calls stopLocation after the first one.
                new Thread(new LocationStarter(this)).start();
                locationStarted = true;
            }
        } catch (Exception e) {
            // If the exception comes before the flag is set, it stays false and a later call tries
            // again.
            LogUtil.log("百度location启动异常:", e.toString());
        }

    }
}
