/*
 * Exercises the shopping cart and checkout screens against the test server, with cart contents and
 * addresses set up directly in the server's store and checked there afterwards. Each test logs a
 * new customer in first, so the cart and orders it sees are its own. row waits until the
 * RecyclerView has laid out a position before its view is read, and cartWith builds the cart
 * screen and waits for the expected number of items.
 */
package com.melnorex.shootyourdream.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.activity.CartCheckoutActivity;
import com.melnorex.shootyourdream.com.activity.CartCheckoutReviewActivity;
import com.melnorex.shootyourdream.com.activity.HomePageActivity;
import com.melnorex.shootyourdream.com.activity.LoginActivity;
import com.melnorex.shootyourdream.com.activity.ShoppingCartActivity;
import com.melnorex.shootyourdream.com.popup.base.BaseAlertDialog;
import com.melnorex.shootyourdream.com.popup.base.ThankYouDialog;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 9 and 10: the shopping cart, and checkout through the address choice and the review.
 */
public class CartCheckoutTest extends AppTestBase {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out on screen,
     * so a far row must be scrolled to first, as the last-row delete does.
     */
    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ShoppingCartActivity cartWith(int items) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view_shopping_cart);
        waitFor("the cart", () -> list.getAdapter().getItemCount() == items);
        return cart;
    }

    @Test
    public void cartShowsItemsTotalsQuantitiesAndDeletesAfterConfirmation() {
        String customer = logInNewCustomer();
        // The last argument becomes the row's installment months, as the "12 bulan" check on the
        // second row shows.
        server.store().addToCart(customer, "501", "1", "6");
        server.store().addToCart(customer, "503", "2", "12");
        ShoppingCartActivity cart = cartWith(2);
        RecyclerView list = cart.findViewById(R.id.recycler_view_shopping_cart);
        assertEquals("Smartphone Galaksi A5", text(row(list, 0), R.id.text_view_cart_product_name));
        assertTrue(text(row(list, 1), R.id.text_view_cart_product_installment).startsWith("12 bulan"));
        // The total is the sum of price times quantity: 3,000,000 × 1 + 2,700,000 × 2 = 8,400,000.
        assertEquals(CurrencyUtil.format(3000000 + 2 * 2700000.0), text(cart, R.id.text_view_total_installment));

        ((EditText) row(list, 0).findViewById(R.id.edit_text_product_quantity)).setText("3");
        // Editing a quantity updates the total on the screen at once: 3 × 3,000,000 + 2 ×
        // 2,700,000 = 14,400,000.
        assertEquals(CurrencyUtil.format(3 * 3000000 + 2 * 2700000.0), text(cart, R.id.text_view_total_installment));

        row(list, 0).findViewById(R.id.text_view_remove_cart_item).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting happens only after the confirmation's positive button, and the cart then
        // reloads from the server.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reloaded cart", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().cart(customer, "").size());

        // a quantity that the server refuses leaves the screen usable
        ((EditText) row(list, 0).findViewById(R.id.edit_text_product_quantity)).setText("0");
        cart.findViewById(R.id.bottomNextActionContainer).performClick();
        waitFor("the refusal", () -> "Invalid quantity".equals(latestToast()));
        // The refusal leaves the latest dialog closed, so the screen still takes input.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) row(list, 0).findViewById(R.id.edit_text_product_quantity)).setText("5");
        assertEquals("Televisi LED 32 inci", text(row(list, 0), R.id.text_view_cart_product_name));
        // Only product 503 is left, so the total is 5 × 2,700,000 = 13,500,000.
        assertEquals(CurrencyUtil.format(5 * 2700000.0), text(cart, R.id.text_view_total_installment));

        cart.findViewById(R.id.bottomNextActionContainer).performClick();
        waitForStart(CartCheckoutActivity.class);
        // Next saves the edited quantity of 5 on the server.
        assertEquals(5, server.store().cart(customer, "").get(0).get("qty"));
    }

    @Test
    public void reusedRowsEditOnlyTheirOwnItemAndTheLastRowDeletes() {
        String customer = logInNewCustomer();
        double total = 0;
        // Products 501 to 508 get quantities 1 to 8, but the expected total already counts the
        // first at 9, the quantity set after scrolling; for example, product 501 adds 9 ×
        // 3,000,000.
        for (int i = 0; i < 8; i++) {
            server.store().addToCart(customer, String.valueOf(501 + i), String.valueOf(i + 1), "6");
            total += (i == 0 ? 9 : i + 1) * Double.parseDouble((String) server.store().product(String.valueOf(501 + i)).get("price"));
        }
        ShoppingCartActivity cart = cartWith(8);
        RecyclerView list = cart.findViewById(R.id.recycler_view_shopping_cart);
        // scrolled as a finger would, so that rows leave the screen and come back bound to others
        for (int direction : new int[]{1, -1}) {
            // Scrolling to the bottom and back to the top makes the RecyclerView rebind rows to
            // other items, so an edit reaching the wrong item would show up in the total or the
            // server quantities.
            while (list.canScrollVertically(direction)) {
                list.scrollBy(0, direction * 50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        ((EditText) row(list, 0).findViewById(R.id.edit_text_product_quantity)).setText("9");
        // The total matches only if the edit changed item 0 alone.
        assertEquals(CurrencyUtil.format(total), text(cart, R.id.text_view_total_installment));

        cart.findViewById(R.id.bottomNextActionContainer).performClick();
        waitForStart(CartCheckoutActivity.class);
        List<Map<String, Object>> lines = server.store().cart(customer, "");
        // Every other line keeps its original quantity i + 1 on the server.
        for (int i = 0; i < 8; i++) {
            assertEquals(i == 0 ? 9 : i + 1, lines.get(i).get("qty"));
        }

        // Brings position 7 on screen, since row only finds laid-out positions.
        list.scrollToPosition(7);
        row(list, 7).findViewById(R.id.text_view_remove_cart_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reloaded cart", () -> list.getAdapter().getItemCount() == 7);
        // After the last item is removed, row 6 is the new last row and holds the seventh product.
        assertEquals("Jaket Kulit", text(row(list, 6), R.id.text_view_cart_product_name));
    }

    @Test
    public void aCartCallWithoutALoggedInSessionOpensTheLoginPage() {
        logInNewCustomer();
        // the renewed token belongs to no login until the user logs in again
        server.store().expireTokens();
        // Opening the cart makes a server call whose session is refused, which sends the app to
        // the login page.
        Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        waitForStart(LoginActivity.class);
    }

    @Test
    public void anEmptyCartSaysSoAndCloses() {
        // A new customer's cart is empty, so the screen shows its alert instead of items.
        logInNewCustomer();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the alert", () -> ShadowDialog.getLatestDialog() instanceof BaseAlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Keranjang Belanja", text(alert.findViewById(android.R.id.content), R.id.text_view_dialog_title));
        alert.findViewById(R.id.button_action_dialog).performClick();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void checkoutPlacesTheOrderForTheChosenAddressAndTracksThePurchase() {
        String customer = logInNewCustomer();
        addAddress(customer, "Jl. Merdeka 1");
        server.store().addToCart(customer, "501", "2", "6");
        ShoppingCartActivity cart = cartWith(1);
        cart.findViewById(R.id.bottomNextActionContainer).performClick();

        CartCheckoutActivity addresses = Robolectric.buildActivity(CartCheckoutActivity.class,
                waitForStart(CartCheckoutActivity.class)).setup().get();
        ListView list = addresses.findViewById(R.id.list_view_address);
        waitFor("the addresses", () -> list.getAdapter().getCount() == 1);
        assertTrue(((String) list.getAdapter().getItem(0)).contains("Jl. Merdeka 1"));
        list.performItemClick(null, 0, 0);

        Intent reviewIntent = waitForStart(CartCheckoutReviewActivity.class);
        CartCheckoutReviewActivity review = Robolectric.buildActivity(CartCheckoutReviewActivity.class, reviewIntent).setup().get();
        waitFor("the cart items", () -> ((android.view.ViewGroup) review.findViewById(R.id.layout_shopping_cart_container)).getChildCount() == 1);
        assertEquals("Budi Santoso", text(review, R.id.text_view_profile_address_name));
        // Clears earlier logs, so the first Tracker entry read below is the purchase.
        ShadowLog.clear();
        review.findViewById(R.id.bottomNextActionContainer).performClick();

        waitFor("the thank-you dialog", () -> ShadowDialog.getLatestDialog() instanceof ThankYouDialog);
        List<Map<String, Object>> orders = server.store().ordersOf(customer, 10, 1);
        assertEquals(1, orders.size());
        Map<String, Object> order = server.store().order(customer, (String) orders.get(0).get("increment_id"));
        assertEquals("Jl. Merdeka 1", ((Map<?, ?>) order.get("address")).get("street"));
        assertTrue(server.store().cart(customer, "").isEmpty());
        String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
        // The revenue of 6,000,000 is product 501's price of 3,000,000 times the quantity of 2 put
        // in the cart.
        assertTrue(hit, hit.contains("pa=purchase") && hit.contains("pr1id=501") && hit.contains("tr=6000000.0"));

        Dialog thanks = ShadowDialog.getLatestDialog();
        ((TextView) thanks.findViewById(R.id.button_action_dialog)).performClick();
        Intent home = waitForStart(HomePageActivity.class);
        // The flags must equal exactly these two, so home opens as a fresh task with nothing else
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
