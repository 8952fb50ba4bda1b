/*
 * Drives the browsing screens against the test server: the home tab bar and options menu, banners
 * and the on-sale grid, the category grid and its product results, the sort and filter screen,
 * action-bar search and the product page. Robolectric records the intents that screens start
 * without opening them, so each test reads the next started intent and builds the target activity
 * from it itself. The private helpers build a screen and poll the main looper until its server
 * data has arrived, and filter hands a filter screen's result back to the category results by
 * hand. The Config also installs SearchServiceShadow for every test here.
 */
package com.melnorex.shootyourdream.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.edmodo.rangebar.RangeBar;
import com.melnorex.shootyourdream.com.activity.CategoryActivity;
import com.melnorex.shootyourdream.com.activity.CategoryResultActivity;
import com.melnorex.shootyourdream.com.activity.HomePageActivity;
import com.melnorex.shootyourdream.com.activity.KategoriSortFilterActivity;
import com.melnorex.shootyourdream.com.activity.MyAccountActivity;
import com.melnorex.shootyourdream.com.activity.ProductDetailActivity;
import com.melnorex.shootyourdream.com.activity.SearchLandingActivity;
import com.melnorex.shootyourdream.com.activity.ShootActivity;
import com.melnorex.shootyourdream.com.activity.ShoppingCartActivity;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.fragment.SingleImageFragment;
import com.melnorex.shootyourdream.com.popup.InstallmentChoicePopup;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 3 to 8: main menu, home, categories, sort and filter, search and the product page.
 */
@Config(shadows = SearchServiceShadow.class)
public class BrowseTest extends AppTestBase {

    /**
     * Polls until the activity has stored its menu in its private vOptionsMenu field, then reads
     * that field by reflection, so this depends on the field's name; a menu that is never set
     * fails after waitFor's 20-second limit.
     */
    private static Menu optionsMenu(Activity activity) {
        waitFor("the options menu", () -> ReflectionHelpers.getField(activity, "vOptionsMenu") != null);
        return ReflectionHelpers.getField(activity, "vOptionsMenu");
    }

    /**
     * Each adapter item is cast to ProductResult, and the names keep adapter order, which is what
     * the sort assertions compare.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((ProductResult) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Ready once the grid holds as many items as the server's store lists for category "11", so
     * the expected count follows the server's data rather than a constant.
     */
    private static HomePageActivity homeWithProducts() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid_view_on_sale_product);
        waitFor("on-sale products", () -> grid.getAdapter().getCount() == server.store().productsIn("11").size());
        return home;
    }

    /**
     * Picks the category at the given grid position after all 6 categories have loaded, then
     * builds the result screen from the intent the click started and waits until it shows at least
     * one product.
     */
    private static CategoryResultActivity categoryResult(int position) {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        GridView grid = categories.findViewById(R.id.grid_view_category_picture);
        waitFor("categories", () -> grid.getAdapter().getCount() == 6);
        grid.performItemClick(null, position, 0);
        CategoryResultActivity result = Robolectric.buildActivity(CategoryResultActivity.class,
                waitForStart(CategoryResultActivity.class)).setup().get();
        GridView products = result.findViewById(R.id.grid_view_product_result);
        waitFor("category products", () -> products.getAdapter().getCount() > 0);
        return result;
    }

    /** Opens the filter screen from the category result, sets it and hands its result back. */
    private static KategoriSortFilterActivity filter(CategoryResultActivity result, int sort, int left, int right) {
        result.findViewById(R.id.layoutFilter).performClick();
        // The filter screen is opened for a result, so its request comes from the pending
        // for-result record rather than from the plain started-activity list.
        Intent request = shadowOf(result).getNextStartedActivityForResult().intent;
        KategoriSortFilterActivity filter = Robolectric.buildActivity(KategoriSortFilterActivity.class, request).setup().get();
        ((Spinner) filter.findViewById(R.id.spinnerKategori)).setSelection(sort);
        ((RangeBar) filter.findViewById(R.id.range_bar_price_filter)).setThumbIndices(left, right);
        // Completing sends the chosen sort and range back as the result; the assertion below fails
        // if the screen did not finish with RESULT_OK.
        filter.findViewById(R.id.button_filter_sort_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Robolectric does not route results between activities built separately, so the filter's
        // result intent is delivered to the category results by hand. That screen reorders and
        // narrows its grid at once, as the assertions that follow check without waiting.
        shadowOf(result).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        return filter;
    }

    @Test
    public void mainMenuTogglesOpensEachTabAndMarksItsOwnPage() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View menu = home.findViewById(R.id.mainMenu);
        // Each click on the home button flips the main menu: the first shows it, and the second
        // hides it again.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, menu.getVisibility());
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, menu.getVisibility());
        ImageView homeIcon = home.findViewById(R.id.imgButtonHome);
        // The home icon is checked by the resource it was created from, which proves that the
        // active variant is shown on the home page.
        assertEquals(R.drawable.icon_tab_home_active, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());

        Menu options = optionsMenu(home);
        home.findViewById(R.id.layoutButtonSearch).performClick();
        // The search tab expands the search item in the options menu.
        assertTrue(options.findItem(R.id.action_search).isActionViewExpanded());

        home.findViewById(R.id.layoutButtonShoot).performClick();
        assertEquals(ShootActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Shoot starts its screen and leaves the home page running, while Kategori below both
        // starts its screen and finishes the home page.
        assertFalse(home.isFinishing());
        home.findViewById(R.id.layoutButtonHome).performClick();
        // The home tab on the home page itself starts nothing and keeps the page open.
        assertTrue(nextStartedActivity() == null && !home.isFinishing());
        home.findViewById(R.id.layoutButtonKategori).performClick();
        assertEquals(CategoryActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A second page shows that the tab bar behaves the same away from home: My Account starts
        // and the category page finishes.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        category.findViewById(R.id.layoutButtonMyAccount).performClick();
        assertEquals(MyAccountActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(category.isFinishing());
    }

    @Test
    public void homeShowsTheBannersAndOnSaleProductsAndOpensOne() {
        HomePageActivity home = homeWithProducts();
        ViewPager banner = home.findViewById(R.id.homeBannerPager);
        // Banners arrive from the server after setup, so their count of 3 is waited for; each page
        // is a SingleImageFragment.
        waitFor("banners", () -> banner.getAdapter().getCount() == 3);
        assertTrue(((FragmentPagerAdapter) banner.getAdapter()).getItem(0) instanceof SingleImageFragment);
        GridView grid = home.findViewById(R.id.grid_view_on_sale_product);
        assertEquals("Smartphone Galaksi A5", names(grid).get(0));

        // Position 1 in the on-sale grid opens the product page with product id "503" as its
        // extra.
        grid.performItemClick(null, 1, 0);
        Intent open = nextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("503", open.getStringExtra("syd.param.product.id"));
    }

    @Test
    public void categoriesShowTheirIconsAndOpenTheirProducts() {
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        GridView grid = categories.findViewById(R.id.grid_view_category_picture);
        waitFor("categories", () -> grid.getAdapter().getCount() == 6);
        // Builds the second cell straight from the adapter, so its title and icon can be read
        // without the grid laying it out.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Elektronik", text(cell, R.id.text_view_category_title));
        ImageView icon = cell.findViewById(R.id.image_view_category_image);
        assertEquals(R.drawable.ic_kategori_electronic, shadowOf(icon.getDrawable()).getCreatedFromResId());

        grid.performItemClick(null, 1, 0);
        Intent open = waitForStart(CategoryResultActivity.class);
        // Category position 1 passes entity id "22" to the results, which then show its 2
        // products.
        assertEquals("22", open.getStringExtra(CategoryResultActivity.CATEGORY_ENTITY_ID));
        CategoryResultActivity result = Robolectric.buildActivity(CategoryResultActivity.class, open).setup().get();
        GridView products = result.findViewById(R.id.grid_view_product_result);
        waitFor("category products", () -> products.getAdapter().getCount() == 2);
        assertEquals("Televisi LED 32 inci", names(products).get(0));
    }

    @Test
    public void sortAndFilterOrderAndNarrowTheProductsAndClearAllResets() {
        CategoryResultActivity result = categoryResult(1);
        GridView products = result.findViewById(R.id.grid_view_product_result);

        // The full range 0 to 100 with brand sort keeps both products and orders them by brand.
        filter(result, KategoriSortFilterActivity.SortSpec.BRAND, 0, 100);
        assertEquals("[Kulkas Dua Pintu, Televisi LED 32 inci]", names(products).toString());

        // down payments 270,000 and 420,000: only the first is within 100,000 - 300,000
        KategoriSortFilterActivity filter = filter(result, KategoriSortFilterActivity.SortSpec.PRICE, 1, 3);
        assertEquals("[Televisi LED 32 inci]", names(products).toString());

        result.findViewById(R.id.layoutFilter).performClick();
        Intent request = shadowOf(result).getNextStartedActivityForResult().intent;
        // Reopening the filter carries the last sort and max price back in the request: right
        // index 3 became 300,000, and the screen maps it back to index 3 below.
        assertEquals(KategoriSortFilterActivity.SortSpec.PRICE, request.getIntExtra(KategoriSortFilterActivity.SORT_SPEC_PARAM, -1));
        assertEquals(300000, request.getIntExtra(KategoriSortFilterActivity.MAX_PRICE_PARAM, -1));
        filter = Robolectric.buildActivity(KategoriSortFilterActivity.class, request).setup().get();
        RangeBar range = filter.findViewById(R.id.range_bar_price_filter);
        assertEquals(3, range.getRightIndex());
        // Clear all returns the sort to the first choice and the range to its full 0 to 100.
        filter.findViewById(R.id.txtHapusSemua).performClick();
        assertEquals(0, ((Spinner) filter.findViewById(R.id.spinnerKategori)).getSelectedItemPosition());
        assertEquals(0, range.getLeftIndex());
        assertEquals(100, range.getRightIndex());
    }

    @Test
    public void searchFromTheActionBarListsMatchesAndOpensOne() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Menu options = optionsMenu(home);
        // The search item is expanded before its SearchView takes a query; submitting with true
        // starts the search screen with ACTION_SEARCH, as checked below.
        options.findItem(R.id.action_search).expandActionView();
        ((SearchView) options.findItem(R.id.action_search).getActionView()).setQuery("smartphone", true);

        Intent search = waitForStart(SearchLandingActivity.class);
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        SearchLandingActivity landing = Robolectric.buildActivity(SearchLandingActivity.class, search).setup().get();
        GridView grid = landing.findViewById(R.id.grid_view_product_result);
        // The query "smartphone" matches 2 products; the second of them, at position 1, opens
        // product "502".
        waitFor("results", () -> grid.getAdapter().getCount() == 2);
        assertEquals("[Smartphone Galaksi A5, Smartphone Nusantara X]", names(grid).toString());

        grid.performItemClick(null, 1, 0);
        assertEquals("502", waitForStart(ProductDetailActivity.class).getStringExtra("syd.param.product.id"));

        // Up leaves the results for the page that the manifest names as their parent
        assertEquals(HomePageActivity.class.getName(), landing.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void searchWithoutMatchesLeavesTheGridEmpty() {
        // Recording starts before the screen is built, so that both responses from its start are
        // counted.
        BusRecorder bus = recordBus();
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "smartphone");
        ActivityController<SearchLandingActivity> landing = Robolectric.buildActivity(SearchLandingActivity.class, search).setup();
        GridView grid = landing.get().findViewById(R.id.grid_view_product_result);
        // the screen asks twice at its start, once from its intent and once on resume
        waitFor("results", () -> grid.getAdapter().getCount() == 2
                && Collections.frequency(bus.posted, "ProductSearchResponseEvent:2") == 2);

        // a new search on the same screen, as the search box sends it
        landing.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zzz"));
        // A third response posted with state 2 marks the answer to "zzz"; only after it does the
        // empty grid show that the old 2 results were replaced.
        waitFor("the new search", () -> Collections.frequency(bus.posted, "ProductSearchResponseEvent:2") == 3);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void productPageAddsTheChosenQuantityAndInstallmentToTheCart() {
        // The cart is kept on the server for each customer, so a logged-in customer is needed
        // before adding.
        String customer = logInNewCustomer();
        GridView grid = homeWithProducts().findViewById(R.id.grid_view_on_sale_product);
        // Position 0 in the on-sale grid is product "501", as the cart line below confirms.
        grid.performItemClick(null, 0, 0);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, nextStartedActivity()).setup().get();
        assertEquals("Smartphone Galaksi A5", text(page, R.id.text_view_product_name));
        assertEquals(CurrencyUtil.format("3000000"), text(page, R.id.text_view_product_price));
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager_product_image)).getAdapter().getCount());

        page.findViewById(R.id.bottomNextActionContainer).performClick();
        // Adding before an installment is chosen shows this toast.
        assertEquals("Silakan pilih opsi cicilan", latestToast());

        page.findViewById(R.id.text_view_product_installment).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof InstallmentChoicePopup);
        ((RadioGroup) popup.findViewById(R.id.radio_group_installment_choice)).check(101);
        popup.findViewById(R.id.btnPilih).performClick();
        // The chosen plan is written back to the installment label as its months and formatted
        // amount.
        assertEquals("12 bulan - " + CurrencyUtil.format("225000"), text(page, R.id.text_view_product_installment));
        ((EditText) page.findViewById(R.id.edit_text_product_quantity)).setText("2");
        page.findViewById(R.id.bottomNextActionContainer).performClick();

        waitForStart(ShoppingCartActivity.class);
        List<Map<String, Object>> cart = server.store().cart(customer, "");
        assertEquals(1, cart.size());
        assertEquals("501", cart.get(0).get("id"));
        // Compared through assertEquals(Object, Object), so the boxed Integer 2 matches only if
        // the store keeps the quantity as an Integer.
        assertEquals(2, cart.get(0).get("qty"));
        assertTrue(cart.get(0).get("installment").toString().contains("12 bulan"));
    }
}
