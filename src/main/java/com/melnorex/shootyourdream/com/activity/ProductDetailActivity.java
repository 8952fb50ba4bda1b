/*
 * Looks up the product named by the PARAM_PRODUCT_ID extra in ModelHolder and finishes at once
 * when there is none, so every later step may assume mProductResult is set. It then fills the
 * name, price, HTML description and an image pager. The installment field opens
 * InstallmentChoicePopup and records the picked position. The add-to-cart area checks quantity and
 * installment before it posts a CartAddRequestEvent behind ensureUserLoggedIn.
 * CartAddResponseEvent then drives the loading dialog and, on success, opens the shopping cart.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.ProductImageListAdapter;
import com.melnorex.shootyourdream.com.api.event.CartAddRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartAddResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.product.Installment;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.popup.InstallmentChoicePopup;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Product page: shows a product that a list screen stored in ModelHolder, and adds it to the cart
 * with the chosen quantity and installment.
 */
public class ProductDetailActivity extends SYDActionBarBaseActivity {

    /**
     * Intent extra key; its value must be an id that ModelHolder.getProductResultById can resolve.
     */
    public static final String PARAM_PRODUCT_ID = "syd.param.product.id";

    private ViewPager vImagePager;
    private TextView vNameTextView;
    private TextView vPriceTextView;
    private TextView vDescriptionTextView;
    private EditText vQuantityEditText;
    private TextView vInstallmentTextView;
    private ViewGroup vAddToCartLayout;

    private ProductImageListAdapter vImageListAdapter;

    private ProductResult mProductResult;

    // Position in the product's installments, -1 until one is chosen
    private int selectedInstallment = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        initViewObject();
        initVariables();
        // the activity is already finishing when the product is unknown
        if (mProductResult == null) {
            // Returning here keeps initListener, constructViewState and initActionBar from reading
            // a null product.
            return;
        }
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        vImagePager = (ViewPager) findViewById(R.id.view_pager_product_image);
        vNameTextView = (TextView) findViewById(R.id.text_view_product_name);
        vPriceTextView = (TextView) findViewById(R.id.text_view_product_price);
        vDescriptionTextView = (TextView) findViewById(R.id.text_view_product_description);
        vQuantityEditText = (EditText) findViewById(R.id.edit_text_product_quantity);
        vInstallmentTextView = (TextView) findViewById(R.id.text_view_product_installment);
        vAddToCartLayout = (ViewGroup) findViewById(R.id.bottomNextActionContainer);
    }

    @Override
    protected void initVariables() {
        String productId = getIntent().getStringExtra(PARAM_PRODUCT_ID);
        // A missing extra skips the lookup, an unknown id yields null, and both end in finish()
        // below.
        mProductResult = productId == null ? null : ModelHolder.get().getProductResultById(productId);
        if (mProductResult == null) {
            // finish() does not stop onCreate, which is why onCreate checks mProductResult again.
            finish();
        }
    }

    @Override
    protected void initAdapter() {
        vImageListAdapter = new ProductImageListAdapter(getSupportFragmentManager());
        vImagePager.setAdapter(vImageListAdapter);
    }

    @Override
    protected void initListener() {
        vInstallmentTextView.setOnClickListener(view -> {
            // A new popup is built on each tap over the product's installment list, the same list
            // the chosen index is later read from.
            InstallmentChoicePopup popup = new InstallmentChoicePopup(this, mProductResult.getInstallment());
            popup.setOnCompleteListener(index -> {
                // Kept as a list position, so createCartAddRequestEvent reads the tenor from the
                // same list.
                selectedInstallment = index;
                vInstallmentTextView.setText(formatInstallment(mProductResult.getInstallment().get(index)));
                popup.hide();
            });
            popup.show();
        });

        vAddToCartLayout.setOnClickListener(view -> {
            if (isAllInputValid()) {
                // Validation runs first, so bad input never reaches the login step. The event is
                // built inside the command, so it reads the quantity field at the moment the
                // command runs.
                ensureUserLoggedIn(() -> EventBus.getDefault().post(createCartAddRequestEvent()));
            }
        });
    }

    @Override
    protected void constructViewState() {
        vNameTextView.setText(mProductResult.getName());
        vPriceTextView.setText(CurrencyUtil.format(mProductResult.getPrice()));
        if (mProductResult.getDescription() != null) {
            // The description may carry HTML markup, which is rendered as styled text; a null
            // description leaves the layout's text as it is.
            vDescriptionTextView.setText(Html.fromHtml(mProductResult.getDescription()));
        }

        // Each image the product names once, in the order image, small image, thumbnail
        List<String> imageUrls = new ArrayList<>();
        // Example: image a.jpg and small image a.jpg that build the same URL, plus thumbnail
        // b.jpg, give two pages; a null name is skipped before constructImageUrl.
        for (String image : new String[]{mProductResult.getImage(), mProductResult.getSmallImage(), mProductResult.getThumbnail()}) {
            String imageUrl = image == null ? null : ModelHolder.get().constructImageUrl(image);
            if (imageUrl != null && !imageUrls.contains(imageUrl)) {
                imageUrls.add(imageUrl);
            }
        }
        vImageListAdapter.updateData(imageUrls);
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The product name doubles as the screen title.
            getSupportActionBar().setTitle(mProductResult.getName());
            getSupportActionBar().setElevation(0);
        }
    }

    private String formatInstallment(Installment installment) {
        // Tenor 12 gives "12 bulan - " followed by CurrencyUtil's text for the monthly amount.
        return String.format("%s bulan - %s", installment.getTenor(), CurrencyUtil.format(installment.getMonthlyInstallment()));
    }

    /**
     * The quantity must be a whole number of at least 1, and an installment must be chosen. Only
     * the first failure is shown.
     */
    private boolean isAllInputValid() {
        String message = null;
        // toInt falls back to 0 for blank or non-numeric text, so "abc", "" and "0" all fail,
        // while " 3 " passes after trim.
        if (NumberUtils.toInt(vQuantityEditText.getText().toString().trim(), 0) < 1) {
            message = "Jumlah barang tidak valid";
        } else if (selectedInstallment == -1) {
            message = "Silakan pilih opsi cicilan";
        }

        if (message != null) {
            NotificationUtil.showLongToast(this, message);
        }
        // True only when neither check set a message.
        return message == null;
    }

    /**
     * The installment travels as the chosen tenor, as CartItem.generateFromProduct records it.
     */
    private CartAddRequestEvent createCartAddRequestEvent() {
        CartAddRequestEvent event = new CartAddRequestEvent(new RequestParams());
        event.setId(mProductResult.getEntityId());
        // Parsed again from the field rather than cached, from the same trimmed text that
        // isAllInputValid checked.
        event.setQuantity(NumberUtils.toInt(vQuantityEditText.getText().toString().trim()));
        event.setInstallment(mProductResult.getInstallment().get(selectedInstallment).getTenor());
        return event;
    }

    /**
     * EventBus calls this by the onEvent name for each state of the add-to-cart request.
     */
    public void onEvent(CartAddResponseEvent event) {
        switch (event.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                // The product screen stays open beneath the cart, since this branch does not call
                // finish.
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            case RequestState.ERROR:
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(this, event.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }
}
