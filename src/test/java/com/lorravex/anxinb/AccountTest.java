/*
 * Drives the real activities under Robolectric through AppTestBase helpers: tests type into
 * fields, click views, follow the activity a screen started, and wait until a condition holds or a
 * toast appears. The shared backend records the SMS codes it sends, which requestCode reads back
 * instead of guessing them. Results between screens are delivered by hand with receiveResult.
 * Refusal helpers check both the expected toast and that nothing was logged in or saved.
 */
package com.lorravex.anxinb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;

import java.util.Objects;

import com.lorravex.anxinb.activities.Activity_Update_Password;
import com.lorravex.anxinb.activities.Activity_login;
import com.lorravex.anxinb.activities.AnxinRegisterFindPswActivity;
import com.lorravex.anxinb.activities.MainAnXinActivity;
import com.lorravex.anxinb.activities.MyInfoActivity;
import com.lorravex.anxinb.activities.SupplementUserInfoActivity;
import com.lorravex.anxinb.utils.Digest;
import com.md.apic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs: log in by password or SMS code, register, find and change the password, complete and edit
 * the user info, log out, auto-login at start. Seed users 13500135001..4 are reserved for the tests here that change
 * them; new numbers 1351111xxxx and 13512345678 are this class's own.
 */
public class AccountTest extends AppTestBase {

    // ---------------------------------------------------------------- log in

    @Test
    public void passwordLoginFromTheMineTabShowsTheUser() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_mine);
        // Logged out, the mine tab shows the login prompt in place of a name.
        assertEquals("点击登录", text(main, R.id.tv_userName));
        click(main, R.id.rl_user);
        Activity_login login = (Activity_login) follow(main);
        type(login, R.id.edit_phone, "13800138000");
        type(login, R.id.edit_pwd, "abc12345");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);

        // Feeds the login screen's result code back to main as onActivityResult would, before
        // checking the name main shows.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        assertEquals("张三", text(main, R.id.tv_userName));
        // The app keeps the Digest.digest form of the password, not the typed text.
        assertEquals(Digest.digest("abc12345"), app().getPassword());
    }

    @Test
    public void loginAskedByTheClaimsTabGoesOnToThatTab() {
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_lipei);
        Activity_login login = (Activity_login) follow(main);
        type(login, R.id.edit_phone, "13900139000");
        type(login, R.id.edit_pwd, "test1234");
        click(login, R.id.btn_login);
        settleUntil(login::isFinishing);

        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        settle();
        // A login asked for by the claims tab carries on to that tab once its result reaches main.
        assertEquals("理赔报案", text(main, R.id.titleView));
    }

    @Test
    public void passwordLoginRefusesEmptyOrMalformedInputAndAWrongPassword() {
        Activity_login login = launch(Activity_login.class);
        assertRefused(login, "", "abc12345", "请输入手机号");
        // Ten digits, one short of the eleven a valid number has.
        assertRefused(login, "1380013800", "abc12345", "请输入正确的手机号");
        assertRefused(login, "13800138000", "", "请输入密码");
        assertRefused(login, "13800138000", "abc12", "密码须为6-32位字母和数字的组合");
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the offline message is expected; the saved network info is put
        // back so the next wrong password gets the backend's answer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertRefused(login, "13800138000", "wrong999", "亲，没网了");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertRefused(login, "13800138000", "wrong999", "用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLoginWithTheCodeSent() {
        Activity_login login = launch(Activity_login.class);
        check(login, R.id.login_dynamic_type);
        type(login, R.id.edit_phone, "13900139000");
        String code = requestCode(login, "13900139000");
        Button codeButton = login.findViewById(R.id.btn_get_yzm);
        // Once a code is sent the button is disabled and shows a seconds countdown.
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒"));

        type(login, R.id.edit_pwd, code);
        click(login, R.id.btn_login);
        waitFor(() -> app().isLoggedIn());
        assertEquals("李四", app().getInsuredName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLoginRefusesABadPhoneAnUnknownPhoneAnEmptyAndAWrongCode() {
        Activity_login login = launch(Activity_login.class);
        check(login, R.id.login_dynamic_type);
        type(login, R.id.edit_phone, "1390013900");
        click(login, R.id.btn_get_yzm);
        assertToast("请输入正确的手机号");

        type(login, R.id.edit_phone, "13512345678");
        click(login, R.id.btn_get_yzm);
        assertToast("该手机号尚未注册");
        // An unregistered number gets no code, so the button stays usable.
        assertTrue(login.findViewById(R.id.btn_get_yzm).isEnabled());

        type(login, R.id.edit_phone, "13900139000");
        String code = requestCode(login, "13900139000");
        assertRefused(login, "13900139000", "", "请输入短信验证码");
        // otherThan guarantees a code that differs from the one sent.
        assertRefused(login, "13900139000", otherThan(code), "验证码有误");
        assertFalse(app().isLoggedIn());
    }

    // ---------------------------------------------------------------- register, find password

    @Test
    public void registerLogsInAndAsksForTheUserInfo() {
        Activity_login login = launch(Activity_login.class);
        click(login, R.id.go_register);
        Activity register = follow(login);
        assertEquals("注  册", text(register, R.id.register_findpsw_title));
        type(register, R.id.register_edit_phone, "13511110001");
        type(register, R.id.register_edit_yzm, requestCode(register, "13511110001"));
        type(register, R.id.register_edit_psw, "reg12345");
        click(register, R.id.btn_register_find);
        // Registration ends by starting the next screen, so waiting for that start means login and
        // user code are already set.
        settleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

        assertTrue(app().isLoggedIn());
        assertEquals("13511110001", app().getUserCode());
        Activity supplement = follow(register);
        assertTrue(supplement instanceof SupplementUserInfoActivity);
        // Reached from registration, the supplement screen offers to skip.
        assertEquals("跳过", text(supplement, R.id.jumpOverBtn));
    }

    @Test
    public void registerRefusesAKnownPhoneAWrongCodeAndAWeakPassword() {
        // oper_type 0 is the extra this test opens the shared register and find-password screen
        // with for registration.
        Intent intent = new Intent(app(), AnxinRegisterFindPswActivity.class).putExtra("oper_type", 0);
        AnxinRegisterFindPswActivity register = launch(AnxinRegisterFindPswActivity.class, intent);
        type(register, R.id.register_edit_phone, "13800138000");
        click(register, R.id.btn_get_yzm);
        assertToast("该手机号已注册");

        type(register, R.id.register_edit_phone, "13511110002");
        String code = requestCode(register, "13511110002");
        type(register, R.id.register_edit_yzm, otherThan(code));
        type(register, R.id.register_edit_psw, "reg12345");
        click(register, R.id.btn_register_find);
        assertToast("验证码有误");

        type(register, R.id.register_edit_yzm, code);
        // All digits and no letters, so the password rule refuses it even with the right code.
        type(register, R.id.register_edit_psw, "12345678");
        click(register, R.id.btn_register_find);
        assertToast("请输入正确的密码");
        assertFalse(app().isLoggedIn());
    }

    @Test
    public void foundPasswordLogsInAndTheOldOneNoLonger() {
        Activity_login login = launch(Activity_login.class);
        click(login, R.id.go_forgetpwd);
        Activity find = follow(login);
        assertEquals("找回密码", text(find, R.id.register_findpsw_title));
        type(find, R.id.register_edit_phone, "13500135001");
        type(find, R.id.register_edit_yzm, requestCode(find, "13500135001"));
        type(find, R.id.register_edit_psw, "found5678");
        click(find, R.id.btn_register_find);
        assertToast("找回成功");
        assertTrue(find.isFinishing());

        // The seed password no longer works after a new one was found, while the new one does.
        assertRefused(launch(Activity_login.class), "13500135001", "find1234", "用户名或密码错误");
        logIn("13500135001", "found5678");
    }

    // ---------------------------------------------------------------- change password

    @Test
    public void changePasswordFromTheMineTab() {
        logIn("13500135002", "chg12345");
        Activity change = openFromMineTab(R.id.rl_change_password);
        type(change, R.id.update_password_edit_original, "chg12345");
        type(change, R.id.update_password_edit_new, "chg67890");
        click(change, R.id.update_password_commit);

        assertToast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals(Digest.digest("chg67890"), app().getPassword());
        logIn("13500135002", "chg67890");
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndAnUnfitNewOne() {
        logIn("13800138000", "abc12345");
        Activity_Update_Password change = launch(Activity_Update_Password.class);
        assertPasswordChangeRefused(change, "", "abc67890", "请输入原密码");
        assertPasswordChangeRefused(change, "abc99999", "abc67890", "输入密码与原密码不一致！");
        assertPasswordChangeRefused(change, "abc12345", "", "请输入新密码");
        assertPasswordChangeRefused(change, "abc12345", "abcdefgh", "密码须为6-32位字母和数字的组合");
        // A new password equal to the old one is refused as well.
        assertPasswordChangeRefused(change, "abc12345", "abc12345", "两次密码输入一致！");
        // None of the refusals changed the stored password.
        assertEquals(Digest.digest("abc12345"), app().getPassword());
    }

    // ---------------------------------------------------------------- user info

    @Test
    public void supplementUserInfoAskedByTheClaimsTabSavesItAndGoesOnToThatTab() {
        logIn("13500135003", "sup12345");
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_lipei);
        Activity supplement = follow(main);
        // Gives the supplement screen main as its caller, as a launch for result would, so its
        // result can be fed back below.
        shadowOf(supplement).setCallingActivity(main.getComponentName());
        assertTrue(supplement instanceof SupplementUserInfoActivity);
        // Reached from the claims tab, the same button reads cancel instead of skip.
        assertEquals("取消", text(supplement, R.id.jumpOverBtn));
        fillForm(supplement, "周六", "110101199001011237", "zhouliu@example.com");
        click(supplement, R.id.userInfoSumbitBtn);

        assertToast("个人资料已完善");
        assertEquals("周六", app().getInsuredName());
        // The card type code stored for the ID card choice that fillForm always makes.
        assertEquals("120001", app().getCardType());
        assertEquals("110101199001011237", app().getCardNo());
        assertEquals("zhouliu@example.com", app().getEmail());
        assertTrue(supplement.isFinishing());
        shadowOf(main).receiveResult(supplement.getIntent(), shadowOf(supplement).getResultCode(), null);
        settle();
        assertEquals("理赔报案", text(main, R.id.titleView));
    }

    @Test
    public void cancelOnTheSupplementScreenLeavesWithoutSaving() {
        // A user whose profile is incomplete, so the claims tab sends them to the supplement
        // screen.
        logIn("13700137000", "new12345");
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        click(main, R.id.tab_lipei);
        Activity supplement = follow(main);
        fillForm(supplement, "吴七", "110101199001011237", "");
        click(supplement, R.id.jumpOverBtn);

        // Cancel returns to the main screen and stores none of the typed fields, leaving the card
        // type empty.
        Intent next = shadowOf(supplement).getNextStartedActivity();
        assertEquals(MainAnXinActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app().hasFullUserInfo());
        assertEquals("", app().getCardType());
    }

    @Test
    public void userInfoFormRefusesAMissingNameABadIdNumberAndABadEmail() {
        // extraParamBtnTxt supplies the jump-over button's label.
        Intent intent = new Intent(app(), SupplementUserInfoActivity.class).putExtra("extraParamBtnTxt", "跳过");
        SupplementUserInfoActivity supplement = launch(SupplementUserInfoActivity.class, intent);
        // An empty form is refused first for the missing name.
        click(supplement, R.id.userInfoSumbitBtn);
        assertToast("请输入正确的姓名");
        // Differs from the valid number used elsewhere only in its last character.
        assertFormRefused(supplement, "周六", "110101199001011238", "", "请输入正确的证件号码");
        assertFormRefused(supplement, "周六", "110101199001011237", "zhouliu@", "请输入正确的邮箱");
    }

    @Test
    public void myInfoEditSavesAndTheMineTabShowsIt() {
        logIn("13500135004", "edit1234");
        // Kept as a controller so pause and resume can rerun main's lifecycle and refresh the mine
        // tab after the edit.
        ActivityController<MainAnXinActivity> controller = Robolectric.buildActivity(MainAnXinActivity.class).setup();
        MainAnXinActivity main = controller.get();
        click(main, R.id.tab_mine);
        click(main, R.id.rl_user);
        Activity info = follow(main);
        assertTrue(info instanceof MyInfoActivity);
        assertEquals("孙四", ((EditText) info.findViewById(R.id.userRealName)).getText().toString());
        type(info, R.id.userRealName, "孙五");
        click(info, R.id.saveUserInfoBtn);

        assertToast("个人资料保存成功");
        assertEquals("孙五", app().getInsuredName());
        controller.pause().resume();
        assertEquals("孙五", text(main, R.id.tv_userName));
    }

    @Test
    public void sexChoiceSavesAtOnceWhenTheIdNumberIsValid() {
        logIn("13500135004", "edit1234");
        Activity info = openFromMineTab(R.id.rl_user);
        // Picking a sex saves straight away when the stored ID number is valid; the woman choice
        // is stored as "2".
        check(info, R.id.sexWoman);
        assertToast("个人资料保存成功");
        assertEquals("2", app().getSex());
    }

    // ---------------------------------------------------------------- log out, auto-login

    @Test
    public void logOutFromMyInfoShowsTheMineTabLoggedOut() {
        logIn("13800138000", "abc12345");
        ActivityController<MainAnXinActivity> controller = Robolectric.buildActivity(MainAnXinActivity.class).setup();
        MainAnXinActivity main = controller.get();
        click(main, R.id.tab_mine);
        settle();
        assertEquals("张三", text(main, R.id.tv_userName));
        click(main, R.id.rl_user);
        Activity info = follow(main);
        click(info, R.id.loginOutBtn);
        // Confirms the logout in the tip dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_sure).performClick();

        assertTrue(info.isFinishing());
        assertFalse(app().isLoggedIn());
        controller.pause().resume();
        assertEquals("点击登录", text(main, R.id.tv_userName));
    }

    @Test
    public void autoLoginAtStartWithThePhoneAndPasswordKeptInPrefs() {
        // What an earlier run's login left in the prefs (LoginCallback: setUserCode, setPassword).
        app().getSharedPreferences("anxin", Context.MODE_PRIVATE).edit()
                .putString("userCode", "13900139000").putString("pass", Digest.digest("test1234")).commit();
        // Launching main alone, with no login screen shown, must log in from those prefs.
        MainAnXinActivity main = launch(MainAnXinActivity.class);
        waitFor(() -> app().isLoggedIn());
        click(main, R.id.tab_mine);
        assertEquals("李四", text(main, R.id.tv_userName));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps "获取验证码" and waits for the code the backend sent to reach the screen. */
    private static String requestCode(Activity activity, String phone) {
        // The previous code is read first so the wait ends only when a new code arrives, even if
        // this number already had one.
        String before = backend.lastSmsCode(phone);
        click(activity, R.id.btn_get_yzm);
        settleUntil(() -> !Objects.equals(before, backend.lastSmsCode(phone)));
        settle();
        return backend.lastSmsCode(phone);
    }

    private static String otherThan(String code) {
        // Any six-digit code unequal to the given one; two candidates suffice since the code can
        // match at most one of them.
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** Taps a radio button (performClick answers false where only its group listens). */
    private static void check(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The latest toast, once it has come, is the given one; later checks start afresh. */
    private static void assertToast(String expected) {
        settleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private static void assertRefused(Activity_login login, String phone, String secret, String message) {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, secret);
        click(login, R.id.btn_login);
        assertToast(message);
        // Also checks that the refusal left the user logged out.
        assertFalse(app().isLoggedIn());
    }

    private static void assertPasswordChangeRefused(Activity change, String old, String fresh, String message) {
        type(change, R.id.update_password_edit_original, old);
        type(change, R.id.update_password_edit_new, fresh);
        click(change, R.id.update_password_commit);
        assertToast(message);
        // A refused change keeps the screen open for the next attempt.
        assertFalse(change.isFinishing());
    }

    private static void fillForm(Activity activity, String name, String idNumber, String email) {
        type(activity, R.id.userRealName, name);
        // Always chooses the ID card credential, whose number the tests check for validity.
        check(activity, R.id.credentialIdCard);
        type(activity, R.id.userIdCardNumber, idNumber);
        type(activity, R.id.userEmail, email);
    }

    private static void assertFormRefused(Activity activity, String name, String idNumber, String email, String message) {
        fillForm(activity, name, idNumber, email);
        click(activity, R.id.userInfoSumbitBtn);
        assertToast(message);
        // After a refusal the profile must still count as incomplete.
        assertFalse(app().hasFullUserInfo());
    }
}
