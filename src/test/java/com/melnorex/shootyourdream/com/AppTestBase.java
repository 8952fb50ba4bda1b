package com.melnorex.shootyourdream.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.api.APIManager;
import com.melnorex.shootyourdream.com.api.event.BaseResponseEvent;
import com.melnorex.shootyourdream.com.api.event.LoginRequestEvent;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.parse.Parse;

import de.greenrobot.event.EventBus;

import id.mirovex.util.ActivityUtil;

import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shopapi.ShopApiServer;

/**
 * Runs the app under Robolectric against the stubs/ API server. Each test is a fresh start of the
 * app's process: the statics that a process would lose are reset after it. TLS is the JDK's on
 * both sides, since the server's own TLS fails in a JVM where Conscrypt comes first.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {

    protected static ShopApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopApiServer.shared();
        server.trustCertificate();
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreFake());
        }
        System.setProperty("syd.api.host", server.secureHostAndPort());
        System.setProperty("syd.image.host", server.hostAndPort());
    }

    @After
    public void endProcess() {
        ReflectionHelpers.setStaticField(APIManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ModelHolder.class, "instance", null);
        // Parse's offline queue never started here, and its own shutdown trips over that
        ReflectionHelpers.setStaticField(Parse.class, "eventuallyQueue", null);
        ReflectionHelpers.callStaticMethod(Parse.class, "destroy");
    }

    /** Runs the main looper, where the HTTP callbacks arrive, until done holds. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** A customer that already has an account on the server; returns its id. */
    protected static String registerCustomer(String email, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("firstname", "Budi");
        form.put("lastname", "Santoso");
        form.put("email", email);
        form.put("password", password);
        form.put("confirmation", password);
        return (String) server.store().register(form).get("entity_id");
    }

    /** An address the customer already has on the server; returns its id. */
    protected static String addAddress(String customerId, String street) {
        Map<String, String> form = new HashMap<>();
        form.put("firstname", "Budi");
        form.put("lastname", "Santoso");
        form.put("telephone", "0812345678");
        form.put("address", street);
        form.put("city", "Bandung");
        form.put("region_id", "501");
        form.put("region", "Jawa Barat");
        form.put("postcode", "40111");
        return (String) server.store().saveAddress(customerId, null, form).get("entity_id");
    }

    /** A new customer, logged in through the app's own login request. */
    protected static String logInNewCustomer() {
        String email = newEmail();
        String id = registerCustomer(email, "secret1");
        LoginRequestEvent event = new LoginRequestEvent(new RequestParams());
        event.setEmail(email);
        event.setPassword("secret1");
        EventBus.getDefault().post(event);
        waitFor("login", () -> id.equals(pref("user_id")));
        return id;
    }

    protected static String pref(String key) {
        return ActivityUtil.getSharedPreferenceString(RuntimeEnvironment.getApplication(), key, null);
    }

    /**
     * Keeps what is posted on the app's bus from now on: each request event's class name, and
     * each response event's class name with the state it had, such as "LoginResponseEvent:2".
     */
    public static class BusRecorder {
        public final List<String> posted = new ArrayList<>();
        public final List<Object> events = new ArrayList<>();

        public void onEvent(Object event) {
            events.add(event);
            String name = event.getClass().getSimpleName();
            posted.add(event instanceof BaseResponseEvent ? name + ":" + ((BaseResponseEvent) event).getState() : name);
        }
    }

    protected static BusRecorder recordBus() {
        BusRecorder recorder = new BusRecorder();
        EventBus.getDefault().register(recorder);
        return recorder;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app starts the given activity, and returns the intent it started. */
    protected static Intent waitForStart(Class<?> activity) {
        Intent[] started = new Intent[1];
        waitFor(activity.getSimpleName() + " to start", () -> {
            for (Intent next = nextStartedActivity(); next != null; next = nextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    protected static String text(android.view.View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
