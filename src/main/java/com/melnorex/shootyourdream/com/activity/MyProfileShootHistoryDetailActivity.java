/*
 * Shows one shoot history entry, picked by the id passed in the intent and looked up in
 * ModelHolder. The first render uses the locally held ShootHistory and posts a detail request on
 * the EventBus. When a ShootDetailResponseEvent succeeds, the returned ShootDetail is stored and
 * the view and action bar are rebuilt from it. The status picks the bottom action: "pending"
 * returns to the home screen, while "waiting_user" shows installment radio buttons built from the
 * detail and an agree action that posts a ShootUpdateRequestEvent. A successful update posts
 * another detail request, so the screen refreshes with the new status, and the loading dialog
 * follows each response's START and FINISH states.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.Command;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.event.ShootDetailRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootDetailResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ShootUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootDetail;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootHistory;
import com.melnorex.shootyourdream.com.model.Constants;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

public class MyProfileShootHistoryDetailActivity extends SYDBaseActivity {

    /**
     * Intent extra key holding the shoot history id; initVariables resolves it through
     * ModelHolder, and the activity finishes when no history is returned.
     */
    public static final String PARAM_SHOOT_ID = "param_shoot_id";

    /**
     * Local summary found by id at creation; it backs the first render and supplies the id for
     * every detail request.
     */
    private ShootHistory mShootHistory;

    /**
     * Stays null until a detail request succeeds; constructViewState and initActionBar test it to
     * choose which object to render from, and sendShootUpdateEvent reads installment options only
     * from it.
     */
    private ShootDetail mShootDetail;

    // region VIEW OBJECT --------------------------------------------------------------------------

    private ImageView vItemImageView;
    private TextView vItemNameTextView;
    private TextView vItemPriceTextView;
    private TextView vItemSpecificationTextView;
    private TextView vStatusTextView;
    private TextView vItemDescriptionTextView;
    private TextView vItemAdminNoteTextView;
    private TextView vItemInstallmentChoiceTextView;
    private RadioGroup vInstallmentChoiceRadioGroup;
    /**
     * Installment buttons created at runtime, in the same order as getInstallmentSelect(), so a
     * button's position in this list is the index passed to sendShootUpdateEvent.
     */
    private List<RadioButton> vInstallmentRadioButtons;
    private ViewGroup vActionButtonLayout;
    private TextView vActionButtonTextView;

    // endregion VIEW OBJECT -----------------------------------------------------------------------

    private Command backToHomeCommand;

    /**
     * Bound to the bottom button in the "waiting_user" status; maps the checked radio id back to
     * an installment index and sends the update.
     */
    private Command agreeCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_shoot_history_detail);
        // Views are bound before anything else because constructViewState writes into them;
        // initVariables must run before the null check since it is what loads mShootHistory.
        initViewObject();
        initVariables();
        // Activity is already finishing when the shoot history is unknown
        if (mShootHistory == null) {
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
            // The up arrow closes this screen, and the call still falls through to the superclass
            // handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewObject() {
        vItemImageView = (ImageView) findViewById(R.id.image_view_shoot_image);
        vItemNameTextView = (TextView) findViewById(R.id.text_view_shoot_detail_name);
        vItemPriceTextView = (TextView) findViewById(R.id.text_view_shoot_detail_price);
        vItemSpecificationTextView = (TextView) findViewById(R.id.text_view_product_specification);
        vStatusTextView = (TextView) findViewById(R.id.text_view_item_status);
        vItemDescriptionTextView = (TextView) findViewById(R.id.text_view_shoot_detail_description);
        vItemAdminNoteTextView = (TextView) findViewById(R.id.text_view_shoot_detail_admin_note);
        vInstallmentChoiceRadioGroup = (RadioGroup) findViewById(R.id.radio_group_installment_choice);
        vItemInstallmentChoiceTextView = (TextView) findViewById(R.id.text_view_shoot_detail_installment);
        vActionButtonLayout = (ViewGroup) findViewById(R.id.bottomNextActionContainer);
        vActionButtonTextView = (TextView) findViewById(R.id.bottomNextActionContainerTextView);
    }

    @Override
    protected void initVariables() {
        mShootHistory = ModelHolder.get().getShootHistoryById(getIntent().getStringExtra(PARAM_SHOOT_ID));
        if (mShootHistory == null) {
            // finish() only schedules closing, so onCreate has to test the field again and stop
            // before rendering.
            finish();
        }
        backToHomeCommand = () -> {
            Intent intent = new Intent(this, HomePageActivity.class);
            // These two flags replace the whole back stack with HomePageActivity, so Back from
            // home does not return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        };
        agreeCommand = () -> {
            int selectedRadioButtonId = vInstallmentChoiceRadioGroup.getCheckedRadioButtonId();
            // Installment buttons get ids from 100 upward, so View.NO_ID (nothing checked) or any
            // id below 100 means no option was chosen, and a toast is shown instead.
            if (selectedRadioButtonId < 100 || selectedRadioButtonId == View.NO_ID) {
                NotificationUtil.showLongToast(this, "Silakan pilih opsi cicilan");
            } else {
                // Linear search over the buttons: a checked id of 102 matches the button at index
                // 2, which selects getInstallmentSelect().get(2) for the update.
                for (int i = 0; i < vInstallmentRadioButtons.size(); i++) {
                    if (vInstallmentRadioButtons.get(i).getId() == selectedRadioButtonId) {
                        sendShootUpdateEvent(i);
                    }
                }
            }
        };
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void constructViewState() {
        ModelHolder.get().getChildCategoryById(mShootHistory.getCategoryId());
        // Visibility is reset to the defaults on every call, since this method runs again after
        // the detail arrives and a status branch may have changed it earlier.
        vInstallmentChoiceRadioGroup.setVisibility(View.GONE);
        vItemInstallmentChoiceTextView.setVisibility(View.VISIBLE);
        vActionButtonLayout.setVisibility(View.GONE);
        if (mShootDetail == null) {
            // Send API Call Event
            sendShootDetailEvent();
            // Init View from mShootHistory
            Picasso.with(this)
                    .load(ModelHolder.get().constructImageShootUrl(mShootHistory.getImages()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.progress_animation)
                    .into(vItemImageView);
            vItemNameTextView.setText(mShootHistory.getName());
            vItemPriceTextView.setText(CurrencyUtil.format(mShootHistory.getDownPayment()));
            vItemSpecificationTextView.setText(String.format("Kategori: %s | Jumlah Produk: %s", mShootHistory.getCategoryId(), mShootHistory.getQty()));
            vItemInstallmentChoiceTextView.setText(mShootHistory.getInstallment());
            vActionButtonLayout.setVisibility(View.GONE);
            // Statuses other than the two cases here leave the action button hidden and the
            // installment text visible.
            switch(mShootHistory.getStatus()) {
                case "pending":
                    vActionButtonLayout.setVisibility(View.VISIBLE);
                    vItemInstallmentChoiceTextView.setVisibility(View.GONE);
                    vActionButtonTextView.setText("Kembali ke Home");
                    // The click listener is set on each render, so the latest status decides what
                    // the button does.
                    vActionButtonLayout.setOnClickListener(view -> backToHomeCommand.execute());
                    break;
                case "waiting_user":
                    vActionButtonLayout.setVisibility(View.VISIBLE);
                    vItemInstallmentChoiceTextView.setVisibility(View.GONE);
                    vInstallmentChoiceRadioGroup.setVisibility(View.VISIBLE);
                    vActionButtonTextView.setText("Saya Setuju");
                    // Installment options come from mShootDetail
                    if (mShootDetail != null) {
                        constructInstallmentRadioButton();
                    }
                    vActionButtonLayout.setOnClickListener(view -> agreeCommand.execute());
                    break;
            }
            // Status Update
            vStatusTextView.setBackgroundResource(Constants.getStatusBackground(mShootHistory.getStatus()));
            vStatusTextView.setText(Constants.getStatusText(mShootHistory.getStatus()));
            // Description View
            vItemDescriptionTextView.setText(mShootHistory.getDescription());
            // The admin note is only filled here; the detail branch leaves the text set during the
            // first render.
            vItemAdminNoteTextView.setText(mShootHistory.getComment());
        }
        else {
            // Init View from mShootDetail Parameter
            Picasso.with(this)
                    .load(ModelHolder.get().constructImageShootUrl(mShootDetail.getImages()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.progress_animation)
                    .into(vItemImageView);
            vItemNameTextView.setText(mShootDetail.getName());
            vItemPriceTextView.setText(CurrencyUtil.format(mShootDetail.getDownPayment()));
            vItemSpecificationTextView.setText(String.format("Kategori: %s | Jumlah Produk: %s", mShootDetail.getCategoryId(), mShootDetail.getQty()));
            vItemInstallmentChoiceTextView.setText(mShootDetail.getInstallment());
            vActionButtonLayout.setVisibility(View.GONE);
            // Same status handling as the history branch, plus a default case that can show the
            // chosen installment in full.
            switch(mShootDetail.getStatus()) {
                case "pending":
                    vActionButtonLayout.setVisibility(View.VISIBLE);
                    vItemInstallmentChoiceTextView.setVisibility(View.GONE);
                    vActionButtonTextView.setText("Kembali ke Home");
                    vActionButtonLayout.setOnClickListener(view -> backToHomeCommand.execute());
                    break;
                case "waiting_user":
                    vActionButtonLayout.setVisibility(View.VISIBLE);
                    vItemInstallmentChoiceTextView.setVisibility(View.GONE);
                    vInstallmentChoiceRadioGroup.setVisibility(View.VISIBLE);
                    vActionButtonTextView.setText("Saya Setuju");
                    // Installment options come from mShootDetail
                    if (mShootDetail != null) {
                        constructInstallmentRadioButton();
                    }
                    vActionButtonLayout.setOnClickListener(view -> agreeCommand.execute());
                    break;
                default:
                    // For any other status the stored installment is matched case-insensitively
                    // against each option's tenor to show "tenor bulan - monthly amount"; when
                    // nothing matches, the raw text set from getInstallment() stays.
                    String selectedInstallment = mShootDetail.getInstallment();
                    for (int i = 0; i < mShootDetail.getInstallmentSelect().size(); i++) {
                        ShootDetail.InstallmentSelect installmentSelect = mShootDetail.getInstallmentSelect().get(i);
                        if (installmentSelect.getTenor().equalsIgnoreCase(selectedInstallment)) {
                            vItemInstallmentChoiceTextView.setText(String.format("%s bulan - %s", installmentSelect.getTenor(), CurrencyUtil.format(installmentSelect.getMonthlyInstallment())));
                            break;
                        }
                    }
            }
            // Status Update
            vStatusTextView.setBackgroundResource(Constants.getStatusBackground(mShootDetail.getStatus()));
            vStatusTextView.setText(Constants.getStatusText(mShootDetail.getStatus()));
            // Description View
            vItemDescriptionTextView.setText(mShootDetail.getDescription());
        }
    }

    private void constructInstallmentRadioButton() {
        // A new list replaces the old one on each call, so indexes always follow the latest
        // detail's options.
        vInstallmentRadioButtons = new ArrayList<>();
        for (int i = 0; i < mShootDetail.getInstallmentSelect().size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // Option i gets view id i + 100; three options give ids 100, 101 and 102, which
            // agreeCommand relies on to tell a real choice from View.NO_ID.
            radioButton.setId(i + 100);
            radioButton.setText(String.format("%s bulan - %s", mShootDetail.getInstallmentSelect().get(i).getTenor(), CurrencyUtil.format(mShootDetail.getInstallmentSelect().get(i).getMonthlyInstallment())));
            vInstallmentChoiceRadioGroup.addView(radioButton);
            vInstallmentRadioButtons.add(radioButton);
        }
    }

    /**
     * Sets the title to "<id> - <status text>", taken from the detail once it has loaded and
     * otherwise from the history; called again after a detail response so the title follows the
     * refreshed status.
     */
    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            if (mShootDetail == null) {
                getSupportActionBar().setTitle(mShootHistory.getId() + " - " + Constants.getStatusText(mShootHistory.getStatus()));
            }
            else {
                getSupportActionBar().setTitle(mShootDetail.getId() + " - " + Constants.getStatusText(mShootDetail.getStatus()));
            }
            getSupportActionBar().setElevation(0f);
        }
    }

    private void sendShootUpdateEvent(int index) {
        // Does nothing before the detail has loaded, since the installment list exists only in the
        // detail.
        if (mShootDetail != null) {
            ShootUpdateRequestEvent requestEvent = new ShootUpdateRequestEvent(new RequestParams());
            ShootDetail.InstallmentSelect installment = mShootDetail.getInstallmentSelect().get(index);
            // Setting parameter
            requestEvent.setId(mShootDetail.getId());
            // Tenor and monthly installment are joined with a hyphen using their %s string forms.
            requestEvent.setInstallment(String.format("%s-%s", installment.getTenor(), installment.getMonthlyInstallment()));
            // Posting Event
            EventBus.getDefault().post(requestEvent);
        }
    }

    /**
     * START and FINISH bracket the loading dialog; SUCCESS does not change local state but
     * requests the detail again, and that handler re-renders the screen.
     */
    public void onEvent(ShootUpdateResponseEvent responseEvent) {
        switch(responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                sendShootDetailEvent();
                break;
            case RequestState.ERROR:
                // handleCommonError from the base class gets the first chance at the error; the
                // server message is shown as a toast only when it returns false.
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

    private void sendShootDetailEvent() {
        if (mShootHistory != null) {
            ShootDetailRequestEvent requestEvent = new ShootDetailRequestEvent(new RequestParams());
            requestEvent.setId(mShootHistory.getId());
            EventBus.getDefault().post(requestEvent);
        }
    }

    public void onEvent(ShootDetailResponseEvent responseEvent) {
        switch(responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                // Storing the detail first switches both constructViewState and initActionBar to
                // their detail branches.
                mShootDetail = responseEvent.getShootDetail();
                constructViewState();
                initActionBar();
                break;
            case RequestState.ERROR:
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

}
