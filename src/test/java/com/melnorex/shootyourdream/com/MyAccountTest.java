/*
 * Drives the account screens under Robolectric against the test server reached through
 * server.store(), which the tests seed directly and read back to check what each screen sent. Each
 * test builds an activity, clicks views or menu items, and passes a condition to waitFor so that
 * replies can land before it asserts on views, toasts or stored records. When one screen starts
 * another, the test takes the recorded intent from nextStartedActivity or waitForStart and builds
 * the next activity from it, so each flow is chained by hand. Shared preferences and the login
 * state carry over between activities within a test, which lets a later screen see an earlier
 * login or logout.
 */
package com.melnorex.shootyourdream.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.melnorex.shootyourdream.com.activity.LoginActivity;
import com.melnorex.shootyourdream.com.activity.MyAccountActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileAccountActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileEditAccountActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileEditAddressActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileOrderHistoryActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileOrderHistoryDetailActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileShootHistoryActivity;
import com.melnorex.shootyourdream.com.activity.MyProfileWebContentActivity;
import com.melnorex.shootyourdream.com.activity.SYDParseReceiver;
import com.melnorex.shootyourdream.com.activity.ShootActivity;
import com.melnorex.shootyourdream.com.api.APIManager;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 16 to 20, 22 and 23: My Account and logout, profile and addresses, edit account, orders,
 * info pages and opening a push.
 */
public class MyAccountTest extends AppTestBase {

    /**
     * Sets the text of the EditText with this id under parent. The cast throws ClassCastException
     * if the id belongs to another kind of view. Callers pass the window's decor view so that
     * fields anywhere in the screen are found.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /**
     * Opens the profile screen and returns it only after its address container holds exactly count
     * rows and the account name has loaded, so callers can read or click rows without racing the
     * load.
     */
    private static MyProfileAccountActivity profileWithAddresses(int count) {
        MyProfileAccountActivity profile = Robolectric.buildActivity(MyProfileAccountActivity.class).setup().get();
        ViewGroup container = profile.findViewById(R.id.layout_address_information_container);
        // Both conditions are needed: an empty container already matches a count of 0 before
        // anything has loaded, so the name check is what shows that the reply arrived.
        waitFor("the profile", () -> container.getChildCount() == count && text(profile, R.id.text_view_account_name).equals("Budi Santoso"));
        return profile;
    }

    /**
     * While logged out, a protected row sends the user to login, and a successful login goes on to
     * that row's screen. A later logout clears the stored session both in preferences and in
     * APIManager.
     */
    @Test
    public void myAccountShowsLoginWhenLoggedOutAndLogsOut() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals("Profil Saya", text(account.findViewById(R.id.itemAkunSayaProfil), R.id.textTitle));
        assertEquals("FAQ", text(account.findViewById(R.id.itemAkunSayaFAQ), R.id.textTitle));
        // Before any login the login row is visible, and a click on order history starts
        // LoginActivity instead of the history screen.
        assertEquals(View.VISIBLE, account.findViewById(R.id.layout_login).getVisibility());
        account.findViewById(R.id.itemAkunSayaRiwayatPesanan).performClick();
        Intent toLogin = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // a login there goes on to the order history
        String email = newEmail();
        // The customer exists only on the server, and this screen is still logged out, so the
        // login has to go through the form.
        registerCustomer(email, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login.getWindow().getDecorView(), R.id.txtEmail, email);
        type(login.getWindow().getDecorView(), R.id.txtPassword, "secret1");
        login.findViewById(R.id.layoutLogin).performClick();
        waitFor("the login", login::isFinishing);
        // Robolectric does not pass results between separately built activities, so the login's
        // result code and data are handed to the account screen by hand. That result is what makes
        // the account screen go on to the order history.
        shadowOf(account).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitForStart(MyProfileOrderHistoryActivity.class);

        // A fresh account screen reads the stored login, so its login row should hide once it has
        // checked.
        MyAccountActivity loggedIn = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor("the login row to hide", () -> loggedIn.findViewById(R.id.layout_login).getVisibility() == View.GONE);
        loggedIn.findViewById(R.id.layout_logout).performClick();
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.layout_login).getVisibility());
        // Logout writes "-1" as user_id, while email and funnything are removed, so pref returns
        // null for both of them.
        assertEquals("-1", pref("user_id"));
        assertNull(pref("email"));
        assertNull(pref("funnything"));
        // The one-element array lets the lambda store the callback's value. The assertion relies
        // on isLoggedIn having called back by the time it returns.
        Boolean[] loggedInNow = {null};
        APIManager.instance().isLoggedIn(value -> loggedInNow[0] = (Boolean) value);
        assertFalse(loggedInNow[0]);
    }

    /**
     * An address added on the server shows on the profile, and its remove link deletes it on the
     * server as well.
     */
    @Test
    public void profileShowsTheAccountAndDeletesAnAddress() {
        String customer = logInNewCustomer();
        addAddress(customer, "Jl. Merdeka 1");
        MyProfileAccountActivity profile = profileWithAddresses(1);
        ViewGroup container = profile.findViewById(R.id.layout_address_information_container);
        assertEquals("Jl. Merdeka 1", text(container, R.id.text_view_profile_address_street));

        // The search starts at the container, so this clicks the remove link of the only row.
        container.findViewById(R.id.text_view_profile_address_remove).performClick();
        waitFor("the address to go", () -> container.getChildCount() == 0);
        // The store is checked as well as the view, so a row hidden only on screen would not pass.
        assertTrue(server.store().addressesOf(customer).isEmpty());
    }

    /**
     * Saving runs the client checks first (first name, then whether the new password and its
     * repeat match), then the server's old-password check. The screen closes only when every check
     * passes.
     */
    @Test
    public void editAccountSavesNamesAndChangesThePasswordOnlyWithTheRightOne() {
        String customer = logInNewCustomer();
        // The email is read from the store because the store's password lookups are keyed by
        // email.
        String email = (String) server.store().customer(customer).get("email");
        profileWithAddresses(0).findViewById(R.id.imgActionEditAkun).performClick();
        ActivityController<MyProfileEditAccountActivity> controller = Robolectric.buildActivity(
                MyProfileEditAccountActivity.class, waitForStart(MyProfileEditAccountActivity.class)).setup();
        MyProfileEditAccountActivity edit = controller.get();
        View form = edit.getWindow().getDecorView();
        assertEquals("Budi", text(edit, R.id.edit_text_account_first_name));

        // A name that is not empty but contains a digit and a space still gets the
        // empty-first-name toast, so this check covers more than emptiness.
        type(form, R.id.edit_text_account_first_name, "Andi 2");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor("the name check", () -> "Nama Depan tidak boleh kosong".equals(latestToast()));

        type(form, R.id.edit_text_account_first_name, "Andi");
        ((RadioButton) edit.findViewById(R.id.radio_button_change_password)).setChecked(true);
        // Choosing to change the password reveals the old-password field, and the three password
        // fields then feed the checks below.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_text_account_old_password).getVisibility());
        type(form, R.id.edit_text_account_old_password, "wrong11");
        type(form, R.id.edit_text_account_new_password, "newpass1");
        // The repeat differs from the new password, which gives the mismatch toast.
        type(form, R.id.edit_text_account_new_password_repeat, "newpass2");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor("the repeat check", () -> "Password Baru tidak sama".equals(latestToast()));

        type(form, R.id.edit_text_account_new_password_repeat, "newpass1");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // With matching new passwords but a wrong old one, the server's refusal message is shown
        // as a toast and the stored password stays unchanged.
        waitFor("the server's refusal", () -> "Invalid current password".equals(latestToast()));
        assertEquals("secret1", server.store().password(email));

        // Only the right old password lets the save finish the screen, and the name and the
        // password are then both updated.
        type(form, R.id.edit_text_account_old_password, "secret1");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor("the edit screen to close", edit::isFinishing);
        assertEquals("Andi", server.store().customer(customer).get("firstname"));
        assertEquals("newpass1", server.store().password(email));
    }

    /**
     * The address form loads provinces and cities, refuses a short post code, creates an address
     * from the chosen region, and later reopens that address and updates it in place.
     */
    @Test
    public void addressScreenFillsRegionsCreatesAndUpdatesAnAddress() {
        String customer = logInNewCustomer();
        MyProfileEditAddressActivity add = Robolectric.buildActivity(MyProfileEditAddressActivity.class).setup().get();
        Spinner province = add.findViewById(R.id.spinner_address_province);
        Spinner city = add.findViewById(R.id.spinner_address_city);
        // Regions load in the background, and the city spinner's adapter can still be null until
        // the first province's cities arrive, hence the null check before getCount.
        waitFor("provinces and cities", () -> province.getCount() == 3 && city.getAdapter() != null && city.getCount() == 3);
        View form = add.getWindow().getDecorView();
        type(form, R.id.edit_text_address_first_name, "Budi");
        type(form, R.id.edit_text_address_last_name, "Santoso");
        type(form, R.id.edit_text_address_telephone, "0812345678");
        type(form, R.id.edit_text_address_street, "Jl. Slamet Riyadi 5");
        // A three-digit post code fails the five-digit minimum before the save goes any further.
        type(form, R.id.edit_text_address_post_code, "571");
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitFor("the post code check", () -> "Kode pos minimal 5 angka".equals(latestToast()));

        type(form, R.id.edit_text_address_post_code, "57111");
        // Changing the province reloads the city list, so the city is selected only after the new
        // adapter with its two entries is in place.
        province.setSelection(1);
        waitFor("the cities of Jawa Tengah", () -> city.getAdapter() != null && city.getCount() == 2);
        city.setSelection(1);
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitFor("the add screen to close", add::isFinishing);
        // The saved record is read from the store: its city and region id come from the spinners
        // chosen above.
        List<Map<String, Object>> addresses = server.store().addressesOf(customer);
        assertEquals(1, addresses.size());
        assertEquals("Solo", addresses.get(0).get("city"));
        assertEquals("502", addresses.get(0).get("region_id"));

        // The change link on the profile's only row opens the edit screen for that address.
        profileWithAddresses(1).findViewById(R.id.text_view_profile_address_change).performClick();
        MyProfileEditAddressActivity edit = Robolectric.buildActivity(MyProfileEditAddressActivity.class,
                waitForStart(MyProfileEditAddressActivity.class)).setup().get();
        Spinner editCity = edit.findViewById(R.id.spinner_address_city);
        // The edit screen restores the stored city once its regions have loaded; waiting for it
        // keeps the save from running before the spinners are set.
        waitFor("the stored city", () -> editCity.getSelectedItem() != null && "Solo".equals(editCity.getSelectedItem().toString()));
        assertEquals("Jl. Slamet Riyadi 5", text(edit, R.id.edit_text_address_street));
        type(edit.getWindow().getDecorView(), R.id.edit_text_address_street, "Jl. Baru 2");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor("the edit screen to close", edit::isFinishing);
        assertEquals("Jl. Baru 2", server.store().addressesOf(customer).get(0).get("street"));
        // An unchanged entity_id shows that the save updated the existing address instead of
        // adding a second one.
        assertEquals(addresses.get(0).get("entity_id"), server.store().addressesOf(customer).get(0).get("entity_id"));
    }

    /**
     * An order placed straight in the store appears in the history list with its number and total.
     * Its detail shows the item, quantity, installment, grand total, and the shipping and billing
     * addresses.
     */
    @Test
    public void ordersListTheCustomersOrdersAndTheDetailShowsItemsTotalsAndAddresses() {
        String customer = logInNewCustomer();
        String address = addAddress(customer, "Jl. Merdeka 1");
        // The cart and the order are made in the store, so this test covers only how the screens
        // read them.
        server.store().addToCart(customer, "503", "2", "12");
        Map<String, Object> order = server.store().placeOrder(customer, address);

        MyProfileOrderHistoryActivity history = Robolectric.buildActivity(MyProfileOrderHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.list_view_order_history);
        waitFor("the orders", () -> list.getAdapter().getCount() == 1);
        // Calling getView with a null convertView builds the row so its texts can be read without
        // a laid-out list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(order.get("increment_id"), text(row, R.id.text_view_order_history_item_id));
        assertEquals(CurrencyUtil.format("5400000"), text(row, R.id.text_view_history_item_total_price));

        // Clicking position 0 with a null view and id 0 is enough for the list's click listener to
        // open the first order's detail.
        list.performItemClick(null, 0, 0);
        MyProfileOrderHistoryDetailActivity detail = Robolectric.buildActivity(MyProfileOrderHistoryDetailActivity.class,
                waitForStart(MyProfileOrderHistoryDetailActivity.class)).setup().get();
        ViewGroup items = detail.findViewById(R.id.layout_order_item_ordered);
        waitFor("the ordered items", () -> items.getChildCount() == 1);
        assertEquals("Televisi LED 32 inci", text(items, R.id.text_view_order_item_product_name));
        assertEquals("2", text(items, R.id.text_view_order_item_product_quantity));
        // Only the leading month count of the installment text is checked; the rest of the text is
        // left free.
        assertTrue(text(items, R.id.text_view_order_item_product_installment).startsWith("12 bulan"));
        assertEquals(CurrencyUtil.format("5400000"), text(detail, R.id.text_view_order_item_grandtotal));
        assertEquals("Budi Santoso", text(detail.findViewById(R.id.layout_order_shipping_address), R.id.text_view_profile_address_name));
        assertEquals("Jl. Merdeka 1", text(detail.findViewById(R.id.layout_order_billing_address), R.id.text_view_profile_address_street));
    }

    /**
     * Each info row passes a fixed page id to the web content screen. The FAQ page renders its
     * HTML and sets its title, and an id with no page brings the not-found toast.
     */
    @Test
    public void infoPagesShowTheirCmsContentAndAnUnknownPageTheError() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.itemAkunSayaTentangSYD).performClick();
        // The page id travels in the PARAM_PAGE_CONTENT_ID extra, which the web content screen
        // uses to choose the page.
        assertEquals("tentang-kami", nextStartedActivity().getStringExtra(MyProfileWebContentActivity.PARAM_PAGE_CONTENT_ID));
        account.findViewById(R.id.itemAkunSayaSyaratKetentuan).performClick();
        assertEquals("syarat-dan-ketentuan", nextStartedActivity().getStringExtra(MyProfileWebContentActivity.PARAM_PAGE_CONTENT_ID));
        account.findViewById(R.id.itemAkunSayaFAQ).performClick();
        Intent faq = nextStartedActivity();

        MyProfileWebContentActivity page = Robolectric.buildActivity(MyProfileWebContentActivity.class, faq).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The page is loaded through loadDataWithBaseURL, which the WebView shadow records, so its
        // HTML can be checked directly.
        waitFor("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>FAQ</h1>"));
        assertEquals("FAQ", page.getSupportActionBar().getTitle().toString());

        // This intent carries a title but an id that the server has no page for.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), MyProfileWebContentActivity.class)
                .putExtra(MyProfileWebContentActivity.PARAM_PAGE_TITLE, "Promo")
                .putExtra(MyProfileWebContentActivity.PARAM_PAGE_CONTENT_ID, "promo");
        Robolectric.buildActivity(MyProfileWebContentActivity.class, unknown).setup();
        waitFor("the error", () -> "Halaman tidak ditemukan".equals(latestToast()));
    }

    /**
     * Feeds a push-open intent carrying the given JSON to the app's Parse receiver and returns the
     * activity intent the receiver starts.
     */
    private static Intent openPush(String json) {
        Intent push = new Intent("com.parse.push.intent.OPEN").putExtra("com.parse.Data", json);
        // Parse starts its activity through startActivitiesAsUser, which Robolectric does not
        // record; this context hands it on to the recorded startActivities.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
                startActivities(intents, options);
                return 0;
            }
        };
        // The receiver is called directly rather than through a broadcast, so the wrapped context
        // above is the one it starts activities from.
        new SYDParseReceiver().onReceive(context, push);
        return nextStartedActivity();
    }

    /**
     * A push whose content type is shoot or order opens MyAccountActivity, which goes on to the
     * matching history screen. A push without content opens the shoot screen.
     */
    @Test
    public void shootAndOrderPushesOpenTheirHistoryAndOthersTheDefault() {
        logInNewCustomer();
        Intent shoot = openPush("{\"alert\":\"Mimpi\",\"content\":{\"orderId\":\"1\",\"type\":\"shoot\"}}");
        assertEquals(MyAccountActivity.class.getName(), shoot.getComponent().getClassName());
        ActivityController<MyAccountActivity> account = Robolectric.buildActivity(MyAccountActivity.class, shoot).setup();
        waitForStart(MyProfileShootHistoryActivity.class);
        account.pause();

        Intent order = openPush("{\"alert\":\"Pesanan\",\"content\":{\"orderId\":\"1\",\"type\":\"order\"}}");
        // The content's type reaches MyAccountActivity in the PUSH_TYPE_PARAM extra, and the next
        // build shows it choosing the order history.
        assertEquals("order", order.getStringExtra(MyAccountActivity.PUSH_TYPE_PARAM));
        Robolectric.buildActivity(MyAccountActivity.class, order).setup();
        waitForStart(MyProfileOrderHistoryActivity.class);

        // With no content object in the JSON, the receiver falls back to ShootActivity.
        Intent other = openPush("{\"alert\":\"Promo\"}");
        assertEquals(ShootActivity.class.getName(), other.getComponent().getClassName());
    }
}
