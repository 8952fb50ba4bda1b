/*
 * Robolectric tests that drive the login, register and forgot-password screens against the test
 * server from AppTestBase. They check what lands in preferences, in the server store, in toasts
 * and on the EventBus. Screens are filled through type and submitted by clicking their action
 * views, then waitFor polls until the asynchronous reply has arrived. recordBus captures each
 * posted event by name in posted and as an object in events, so a test can show whether a request
 * was sent. The tests restart the app with endProcess followed by a fresh SYDApplication.onCreate.
 */
package com.melnorex.shootyourdream.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.activity.ForgotPasswordActivity;
import com.melnorex.shootyourdream.com.activity.LoginActivity;
import com.melnorex.shootyourdream.com.activity.RegisterActivity;
import com.melnorex.shootyourdream.com.api.event.AccountInfoRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CategoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegisterRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegisterResponseEvent;
import com.melnorex.shootyourdream.com.popup.base.BaseAlertDialog;

import de.greenrobot.event.EventBus;

import id.mirovex.util.ActivityUtil;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 13, 14 and 15: login (with the silent login at start and the token renewal), register and
 * forgot password.
 */
public class AccountTest extends AppTestBase {

    /**
     * Sets the text of the EditText with the given id on any activity.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginSavesTheUserSendsTheDeviceTokenAndCloses() {
        String email = newEmail();
        String id = registerCustomer(email, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.txtEmail, email);
        type(login, R.id.txtPassword, "secret1");
        login.findViewById(R.id.layoutLogin).performClick();

        waitFor("login screen to close", login::isFinishing);
        // Every log line written so far is checked, so neither the typed password nor the stored
        // access token may appear in any of them.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("secret1") || line.msg.contains(pref("access_token")));
        }
        assertEquals(id, pref("user_id"));
        assertEquals(email, pref("email"));
        // the password is kept for the next start, but only encrypted
        assertNotNull(pref("funnything"));
        assertFalse(pref("funnything").contains("secret1"));
        // The login must also have left a device token on the server for this customer.
        assertNotNull(server.store().deviceToken(id));
    }

    @Test
    public void invalidCredentialsAreRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Recording starts before the click, so an empty posted list shows that no request event
        // went out.
        BusRecorder bus = recordBus();

        type(login, R.id.txtEmail, "not-an-email");
        type(login, R.id.txtPassword, "12345");
        login.findViewById(R.id.layoutLogin).performClick();

        // Both problems must appear in the same latest toast.
        assertTrue(latestToast().contains("Alamat email tidak sesuai."));
        assertTrue(latestToast().contains("Password harus terdiri dari 6 – 12 karakter"));
        assertTrue(bus.posted.isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        String email = newEmail();
        registerCustomer(email, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.txtEmail, email);
        type(login, R.id.txtPassword, "secret2");
        login.findViewById(R.id.layoutLogin).performClick();

        // The server's message must reach the toast word for word.
        waitFor("the error", () -> "Invalid login or password.".equals(latestToast()));
        assertFalse(login.isFinishing());
        // user_id stays "-1", the value these tests treat as having no user.
        assertEquals("-1", pref("user_id"));
    }

    @Test
    public void savedCredentialsLogInSilentlyAtStart() {
        // a password that an older version kept in plain text is dropped at the start
        ActivityUtil.setSharedPreference(RuntimeEnvironment.getApplication(), "funnything", "secret1");
        // The plain-text check runs at application start, so the planted value needs a restart to
        // be seen.
        endProcess();
        ((SYDApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertNull(pref("funnything"));

        // What an earlier run left: its token and the login data, without the user id
        String id = logInNewCustomer();
        // With user_id at "-1", the id can only come back through the silent login after the
        // restart.
        ActivityUtil.setSharedPreference(RuntimeEnvironment.getApplication(), "user_id", "-1");

        endProcess();
        ((SYDApplication) RuntimeEnvironment.getApplication()).onCreate();

        waitFor("silent login", () -> id.equals(pref("user_id")));
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheCallRepeated() {
        logInNewCustomer();
        String oldToken = pref("access_token");
        // Every token the server issued now counts as expired, so the next call fails until a new
        // one is fetched.
        server.store().expireTokens();
        BusRecorder bus = recordBus();

        EventBus.getDefault().post(new AccountInfoRequestEvent(new RequestParams()));

        // Waiting for the response first means the renewal and the repeated call have both run by
        // the time the asserts read the bus.
        waitFor("account info", () -> bus.posted.contains("AccountInfoResponseEvent:2"));
        assertTrue(bus.posted.contains("SYDTokenRequestEvent"));
        assertNotEquals(oldToken, pref("access_token"));
    }

    @Test
    public void anAddressListWithoutALoginIsRefusedOnceAndNotSent() {
        BusRecorder bus = recordBus();
        EventBus.getDefault().post(new AddressListRequestEvent(new RequestParams()));
        // a call sent after it has come back, so the address list would have started by then
        EventBus.getDefault().post(new CategoryListRequestEvent(new RequestParams()));
        waitFor("the categories", () -> bus.posted.contains("CategoryListResponseEvent:4"));

        // Exactly one entry, AddressListResponseEvent:3, may exist for the address list, so no
        // other response state was posted for it.
        assertEquals(Collections.singletonList("AddressListResponseEvent:3"), bus.posted.stream()
                .filter(name -> name.startsWith("AddressListResponseEvent")).collect(Collectors.toList()));
    }

    @Test
    public void registerCreatesTheCustomerAndCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.layoutDaftar).performClick();
        // The register link on the login screen opens RegisterActivity and closes the login
        // screen.
        assertEquals(RegisterActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String email = newEmail();
        type(register, R.id.edit_text_register_first_name, "Siti");
        type(register, R.id.edit_text_register_last_name, "Rahma");
        type(register, R.id.edit_text_register_email, email);
        type(register, R.id.edit_text_register_password, "rahasia1");
        type(register, R.id.edit_text_register_confirmation, "rahasia1");
        register.findViewById(R.id.layoutDaftar).performClick();

        waitFor("register screen to close", register::isFinishing);
        assertEquals("Siti", server.store().findCustomerByEmail(email).get("firstname"));
        // The server holds the password exactly as typed, so the form sent it unchanged.
        assertEquals("rahasia1", server.store().password(email));
        // kept for the silent login of the next start
        assertEquals(email, pref("email"));
    }

    @Test
    public void registerRefusesBadInputAndShowsServerErrors() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        BusRecorder bus = recordBus();
        type(register, R.id.edit_text_register_first_name, "Siti");
        type(register, R.id.edit_text_register_last_name, "Rahma");
        type(register, R.id.edit_text_register_email, newEmail());
        type(register, R.id.edit_text_register_password, "rahasia1");
        type(register, R.id.edit_text_register_confirmation, "rahasia2");
        register.findViewById(R.id.layoutDaftar).performClick();
        assertEquals("Password tidak sama.", latestToast());
        assertTrue(bus.posted.isEmpty());

        String taken = newEmail();
        registerCustomer(taken, "secret1");
        // Names and password stay from the first try; only the email is swapped for a taken one
        // and the confirmation made to match.
        type(register, R.id.edit_text_register_email, taken);
        type(register, R.id.edit_text_register_confirmation, "rahasia1");
        register.findViewById(R.id.layoutDaftar).performClick();
        waitFor("the server's error", () -> "This email is already registered".equals(latestToast()));
        // A server refusal leaves the form open for another try.
        assertFalse(register.isFinishing());
    }

    @Test
    public void severalServerErrorsReachTheScreenJoined() {
        String taken = newEmail();
        registerCustomer(taken, "secret1");
        BusRecorder bus = recordBus();
        // Posted straight to the bus without the screen's checks, so the server sees both the
        // mismatched confirmation and the taken email.
        RegisterRequestEvent event = new RegisterRequestEvent(new RequestParams());
        event.setFirstname("Siti").setLastname("Rahma").setEmail(taken).setPassword("rahasia1").setConfirmation("rahasia2");
        EventBus.getDefault().post(event);

        waitFor("the error", () -> bus.posted.contains("RegisterResponseEvent:3"));
        // events and posted share indexes, so the name's position finds the event object.
        RegisterResponseEvent response = (RegisterResponseEvent) bus.events.get(bus.posted.indexOf("RegisterResponseEvent:3"));
        // The two server messages arrive joined by " - " in one error string.
        assertEquals("Password confirmation does not match - This email is already registered", response.getErrorMessage());
    }

    @Test
    public void forgotPasswordAnswersKnownEmptyAndUnknownEmails() {
        String email = newEmail();
        registerCustomer(email, "secret1");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        TextView emailField = forgot.findViewById(R.id.text_view_forgot_email);

        // An empty field is refused with a local message.
        forgot.findViewById(R.id.layoutKirim).performClick();
        assertEquals("Silahkan masukkan email Anda", latestToast());

        emailField.setText(newEmail());
        forgot.findViewById(R.id.layoutKirim).performClick();
        waitFor("the server's error", () -> "Email tidak terdaftar".equals(latestToast()));

        emailField.setText(email);
        forgot.findViewById(R.id.layoutKirim).performClick();
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof BaseAlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Lupa Password", ((TextView) alert.findViewById(R.id.text_view_dialog_title)).getText().toString());
        // Confirming the success dialog closes the forgot-password screen.
        alert.findViewById(R.id.button_action_dialog).performClick();
        assertTrue(forgot.isFinishing());
        assertNull(server.store().deviceToken("none"));
    }
}
