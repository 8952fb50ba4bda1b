/*
 * Shows a thank-you message with one action button, driven by a ViewModel that carries the message
 * and optional confirm and cancel commands. The caller builds the ViewModel with its chainable
 * setters and passes it to setViewModel before the dialog is first shown. onCreate then finds the
 * views, and constructView applies the model.
 */
package com.melnorex.shootyourdream.com.popup.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.Command;
import com.melnorex.shootyourdream.com.R;

public class ThankYouDialog extends Dialog {

    private ViewModel viewModel;

    private Button actionButton;
    private TextView vMessageTextView;

    public ThankYouDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_thank_you);
        initView();
        constructView();
    }

    protected void initView(){
        actionButton = findViewById(R.id.button_action_dialog);
        vMessageTextView = findViewById(R.id.text_view_thankyou_message);
    }

    /**
     * Reads viewModel when the dialog is created, so it must already be set here; a model passed
     * in after the first show is not applied.
     */
    protected void constructView(){
        // Each command is null-checked, so either may be left unset and the matching tap or cancel
        // then does nothing extra.
        actionButton.setOnClickListener(view ->{
            if(viewModel.confirmCommand != null){
                viewModel.confirmCommand.execute();
            }
        });
        setOnCancelListener(dialogInterface ->{
            if(viewModel.cancelCommand != null){
                viewModel.cancelCommand.execute();
            }
        });
        vMessageTextView.setText(viewModel.message);
    }

    public void setViewModel(ViewModel viewModel){
        this.viewModel = viewModel;
    }
    /**
     * Every setter returns this, so a model can be built in one chain, e.g. new
     * ViewModel().setMessage(text).setConfirmCommand(cmd).
     */
    public static class ViewModel {

        private Command confirmCommand;
        private Command cancelCommand;

        private String message;

        public ViewModel setCancelCommand(Command cancelCommand) {
            this.cancelCommand = cancelCommand;
            return this;
        }

        public ViewModel setConfirmCommand(Command confirmCommand) {
            this.confirmCommand = confirmCommand;
            return this;
        }

        public ViewModel setMessage(String message) {
            this.message = message;
            return this;
        }
    }

}
