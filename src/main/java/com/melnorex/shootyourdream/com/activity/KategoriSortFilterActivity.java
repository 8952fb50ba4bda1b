/*
 * Lets the user pick a sort order and a price range and returns them to the caller as result
 * extras. The incoming intent presets the spinner and the range bar. The complete button packs the
 * current choices into a new intent, sets RESULT_OK and closes, while the reset link restores the
 * defaults on screen only. Prices are held as range-bar tick indices and converted to and from
 * amounts by MULTIPLIER.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.edmodo.rangebar.RangeBar;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

public class KategoriSortFilterActivity extends SYDBaseActivity {

    Spinner vSortSpinner;
    RangeBar vPriceRangeBar;
    TextView vPriceRangeTextView;
    Button vCompleteSortFilterButton;
    TextView txtHapusSemua;
    public static final String SORT_SPEC_PARAM = "sort_spec_param";
    public static final String MIN_PRICE_PARAM = "min_price_param";
    public static final String MAX_PRICE_PARAM = "max_price_param";

    /**
     * One tick equals this amount: tick 25 maps to 2,500,000 and tick 100 maps to MAX_PRICE_VALUE,
     * 10,000,000.
     */
    public static final int MULTIPLIER = 100000;
    private static final int MIN_PRICE_THUMB = 0;
    private static final int MAX_PRICE_THUMB = 100;

    public static final int MIN_PRICE_VALUE = 0;
    public static final int MAX_PRICE_VALUE = 10000000;

    /**
     * These values line up with spinner positions, because the selected position is stored and
     * restored directly as the sort spec.
     */
    public interface SortSpec{
        int POSITION = 0;
        int BRAND = 1;
        int PRICE = 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori_sort_filter);
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Up closes without setting a result, so the caller gets RESULT_CANCELED; the base handler
        // still runs afterwards.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        txtHapusSemua = (TextView)findViewById(R.id.txtHapusSemua);
        vPriceRangeBar = (RangeBar) findViewById(R.id.range_bar_price_filter);
        vPriceRangeTextView = (TextView) findViewById(R.id.text_view_price_range);
        vSortSpinner = (Spinner) findViewById(R.id.spinnerKategori);
        vCompleteSortFilterButton = (Button) findViewById(R.id.button_filter_sort_complete);
        // 101 ticks give indices 0 to 100, matching the clamp range in the range-bar listener.
        vPriceRangeBar.setTickCount(MAX_PRICE_THUMB + 1);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void constructViewState() {
        txtHapusSemua.setText(Html.fromHtml("<u>Hapus Semua</u>"));

        /*
        Render filter and price based on intent data
         */

        Intent data = getIntent();
        if (data != null){
            vSortSpinner.setSelection(data.getIntExtra(SORT_SPEC_PARAM, SortSpec.POSITION));

            int start = data.getIntExtra(MIN_PRICE_PARAM, MIN_PRICE_VALUE);
            int end = data.getIntExtra(MAX_PRICE_PARAM, MAX_PRICE_VALUE);
            // Integer division drops anything below one step: a minimum of 250,000 becomes tick 2
            // and comes back as 200,000 when the result is built.
            vPriceRangeBar.setThumbIndices(start / MULTIPLIER, end / MULTIPLIER);
        }
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        vCompleteSortFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                int position = vSortSpinner.getSelectedItemPosition();

                // An unselected spinner falls back to POSITION rather than sending -1.
                if (position == AdapterView.INVALID_POSITION)
                    position = SortSpec.POSITION;

                data.putExtra(SORT_SPEC_PARAM, position);
                // Amounts are whole multiples of MULTIPLIER; the largest, 100 times 100,000, fits
                // easily in an int.
                data.putExtra(MIN_PRICE_PARAM, vPriceRangeBar.getLeftIndex() * MULTIPLIER);
                data.putExtra(MAX_PRICE_PARAM, vPriceRangeBar.getRightIndex() * MULTIPLIER);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        vPriceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                // Clamps the thumbs to 0 through 100. setThumbIndices is called only when a value
                // was out of range, and the label is built from the clamped values either way.
                boolean shouldFix = false;
                if (leftThumbIndex < MIN_PRICE_THUMB){
                    leftThumbIndex = MIN_PRICE_THUMB;
                    shouldFix = true;
                }

                if (rightThumbIndex > MAX_PRICE_THUMB){
                    rightThumbIndex = MAX_PRICE_THUMB;
                    shouldFix = true;
                }

                if (shouldFix){
                    rangeBar.setThumbIndices(leftThumbIndex, rightThumbIndex);
                }


                vPriceRangeTextView.setText(String.format("%s - %s",
                        CurrencyUtil.format((double)leftThumbIndex * MULTIPLIER),
                        CurrencyUtil.format((double)rightThumbIndex * MULTIPLIER)));
            }
        });
        txtHapusSemua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vSortSpinner.setSelection(SortSpec.POSITION);
                // Resets only the widgets; nothing is returned until the complete button is
                // pressed.
                vPriceRangeBar.setThumbIndices(MIN_PRICE_THUMB, MAX_PRICE_THUMB);
            }
        });
    }

    private void initActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Sort & Filter");
            getSupportActionBar().setElevation(0);
        }
    }
}
