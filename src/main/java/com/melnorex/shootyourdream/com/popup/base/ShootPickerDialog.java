/*
 * Offers a choice between camera and gallery. It runs the matching command when a button is tapped
 * and a third command when the dialog is cancelled. setListener stores the three commands, and
 * onCreate finds and wires both buttons on first show, so setListener must be called before
 * showing.
 */
package com.melnorex.shootyourdream.com.popup.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.melnorex.shootyourdream.com.Command;
import com.melnorex.shootyourdream.com.R;

public class ShootPickerDialog extends Dialog {

    private Command cameraCommand;
    private Command galleryCommand;
    private Command cancelCommand;

    private Button cameraButton;
    private Button galleryButton;

    public ShootPickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_shoot_picker);
        initView();
        constructView();
    }

    protected void initView(){
        galleryButton = findViewById(R.id.button_action_gallery);
        cameraButton = findViewById(R.id.button_action_camera);
    }

    /**
     * All three commands are called without null checks, so each must be provided. A tap leaves
     * the dialog open unless the command closes it.
     */
    protected void constructView(){
        cameraButton.setOnClickListener(view -> cameraCommand.execute());
        galleryButton.setOnClickListener(view -> galleryCommand.execute());
        setOnCancelListener(dialogInterface -> cancelCommand.execute());
    }

    public void setListener(Command cameraCommand, Command galleryCommand, Command cancelCommand){
        this.cameraCommand = cameraCommand;
        this.galleryCommand = galleryCommand;
        this.cancelCommand = cancelCommand;
    }

}
