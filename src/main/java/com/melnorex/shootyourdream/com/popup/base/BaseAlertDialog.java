/*
 * Shows an alert with a title, a message and one action button, running caller-supplied commands
 * on confirm and on cancel. setData stores the texts and commands. onCreate runs when the dialog
 * is first shown: it inflates the layout, looks up the views in initView and applies the stored
 * values in constructView. For that reason setData has to be called before the dialog is shown.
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

public class BaseAlertDialog extends Dialog {

    private String title;
    private String content;
    private String buttonText;
    private Command cancelCommand;

    private TextView titleTextView;
    private TextView contentTextView;
    private Button actionButton;

    private Command confirmCommand;

    public BaseAlertDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_base_alert);
        initView();
        constructView();
    }

    protected void initView(){
        titleTextView = findViewById(R.id.text_view_dialog_title);
        contentTextView = findViewById(R.id.text_view_dialog_content);
        actionButton = findViewById(R.id.button_action_dialog);
    }

    /**
     * Both commands are invoked without a null check, so setData must receive a confirm and a
     * cancel command. The button does not close the dialog itself; that is left to the confirm
     * command.
     */
    protected void constructView(){
        titleTextView.setText(title);
        contentTextView.setText(content);
        actionButton.setText(buttonText);
        actionButton.setOnClickListener(view -> confirmCommand.execute());
        // Fires when the dialog is cancelled, such as by the back key, not when it is dismissed
        // from code.
        setOnCancelListener(dialogInterface -> cancelCommand.execute());
    }

    public void setData(String title, String content, String buttonAction, Command confirm, Command cancel){
        this.title = title;
        this.content = content;
        this.buttonText = buttonAction;
        this.confirmCommand = confirm;
        this.cancelCommand = cancel;
    }

}
