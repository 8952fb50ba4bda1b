/*
 * Shows a dialog listing installment options as radio buttons and reports which one the user
 * picked. The constructor stores the option list, and onCreate builds one button per entry in list
 * order. The pick button maps the checked button back to its list position and passes that index
 * to the listener set through setOnCompleteListener. The cancel button only hides the dialog and
 * reports nothing.
 */
package com.melnorex.shootyourdream.com.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.response.product.Installment;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import java.util.ArrayList;
import java.util.List;

public class InstallmentChoicePopup extends Dialog {

    /**
     * Receives the chosen index; while it is null, tapping the pick button has no effect.
     */
    private OnCompleteListener listener;
    private List<Installment> installmentChoice;

    RadioGroup vInstallmentChoiceRadio;
    /**
     * Filled in the same order as installmentChoice, so position i in both lists refers to the
     * same option.
     */
    List<RadioButton> vInstallmentChoiceList;

    public interface OnCompleteListener {
        void completeButtonClicked(int installmentChoiceListSelectedIndex);
    }

    public InstallmentChoicePopup(Activity activity, List<Installment> installmentChoice) {
        super(activity);
        this.installmentChoice = installmentChoice;
        vInstallmentChoiceList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_opsi_cicilan);

        vInstallmentChoiceRadio = (RadioGroup) findViewById(R.id.radio_group_installment_choice);
        for (int i=0; i<installmentChoice.size(); i++) {
            Installment installment = installmentChoice.get(i);

            RadioButton radioButton = new RadioButton(getContext());
            // Ids are offset by 100 so each option gets a distinct positive id tied to its index:
            // the third option, i = 2, gets id 102.
            radioButton.setId(i + 100);
            // The label joins the tenor and the monthly amount formatted by CurrencyUtil.
            radioButton.setText(String.format("%s bulan - %s", installment.getTenor(), CurrencyUtil.format(installment.getMonthlyInstallment())));
            vInstallmentChoiceRadio.addView(radioButton);
            vInstallmentChoiceList.add(radioButton);
        }

        findViewById(R.id.btnBatal).setOnClickListener(view -> {
            hide();
        });

        findViewById(R.id.btnPilih).setOnClickListener(view -> {
            if (listener != null) {
                int checkedButtonId = vInstallmentChoiceRadio.getCheckedRadioButtonId();
                // With no option checked the group returns View.NO_ID, so the click does nothing.
                if (checkedButtonId >= 100 && checkedButtonId != View.NO_ID) {
                    // Finds the position whose button carries the checked id: a checked id of 102
                    // matches at i = 2, so the listener receives 2, the index into the list passed
                    // to the constructor.
                    for (int i=0; i<installmentChoice.size(); i++) {
                        if (vInstallmentChoiceList.get(i).getId() == checkedButtonId) {
                            listener.completeButtonClicked(i);
                        }
                    }
                }
            }
        });

    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

}
