/*
 * Shows the chosen image above a form for product name, description, category and quantity, and
 * posts an upload request on the EventBus once the input is valid and the user is logged in.
 * constructViewState reads the image from whichever of ShootActivity's two extras is present: the
 * camera extra is already a file path, while the gallery extra is a content URI string that is
 * resolved to a path through the media store. The server's responses arrive at onEvent as a series
 * of request states. These states drive the loading dialog, a thank-you dialog, error toasts and
 * an analytics hit. The action name chosen at load time tells that hit whether the image came from
 * the camera or the gallery.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.SYDApplication;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.event.ShootCreateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootCreateResponseEvent;
import com.melnorex.shootyourdream.com.popup.base.ThankYouDialog;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.io.File;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The shoot result, you can upload the image in this page
 *
 */
public class ShootResultActivity extends SYDActionBarBaseActivity{

    //Constant Variables ====================================

    private static String TRACKING_CATEGORY_NAME = "Shoot";
    /**
     * These are analytics action labels; the one used depends on which extra opened the screen.
     */
    private static String SHOOT_CAMERA_NAME = "Camera";
    private static String SHOOT_GALLERY_NAME = "Upload";

    //Variables ====================================
    File imageFile;
    /**
     * constructViewState sets this to the camera or gallery label; it stays null if neither extra
     * is present.
     */
    private String trackingActionName;

    //View Objects ====================================
    private ImageView vProductImageView;
    private EditText vProductNameEditText;
    private EditText vDescriptionEditText;
    private EditText vCategoryEditText;
    private EditText vQuantityEditText;
    private ViewGroup vNextButtonLayout;


    //Lifecycle ====================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bar_shoot_result);

        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        switch (id){
            // The up arrow enabled in initActionBar closes this screen, and the item is still
            // passed to super afterwards.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    //Initializers ====================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initViewObject(){
        vProductImageView = (ImageView)findViewById(R.id.image_view_product_image);
        vProductNameEditText = (EditText)findViewById(R.id.txtNamaProduk);
        vDescriptionEditText = (EditText)findViewById(R.id.txtDetailProduk);
        vCategoryEditText = (EditText)findViewById(R.id.edit_text_category);
        vQuantityEditText = (EditText)findViewById(R.id.txtJumlahProduk);
        // The view is looked up as a LinearLayout but kept only as a generic click target.
        vNextButtonLayout = (LinearLayout)findViewById(R.id.bottomNextActionContainer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initVariables(){

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initAdapter(){

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initListener(){
        vNextButtonLayout.setOnClickListener((view)->{

            // On failure, isAllInputValid has already shown its toast, so nothing else happens.
            // The request is built inside the login callback, so the form text is read when that
            // callback runs.
            if (isAllInputValid()){
                ensureUserLoggedIn(()->{
                    EventBus.getDefault().post(createShootRequestEvent());
                });
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void constructViewState(){
        Intent intent = getIntent();

        // The camera extra is checked first, and ShootActivity sets only one of the two. If
        // neither is present, imageFile stays null.
        if (intent.hasExtra(ShootActivity.PARAM_OUTPUT_PATH_CAMERA)){
            imageFile = new File(intent.getStringExtra(ShootActivity.PARAM_OUTPUT_PATH_CAMERA));
            trackingActionName = SHOOT_CAMERA_NAME;
        }else if (intent.hasExtra(ShootActivity.PARAM_OUTPUT_PATH_GALLERY)){
            Uri selectedImageUri = Uri.parse(intent.getStringExtra(ShootActivity.PARAM_OUTPUT_PATH_GALLERY));
            // A null projection returns all columns. The path is read from the DATA column of the
            // first row; a null cursor, no rows or no such column fall back to the URI's path.
            Cursor cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
            String path;
            if(cursor == null){
                path = selectedImageUri.getPath();
            }else {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // For example, a cursor with no rows makes moveToFirst return false, so the URI's
                // own path is used.
                path = cursor.moveToFirst() && idx != -1 ? cursor.getString(idx) : selectedImageUri.getPath();
                cursor.close();
            }
            imageFile = new File(path);
            trackingActionName = SHOOT_GALLERY_NAME;
        }

        // Picasso shows the progress drawable while the file loads, then scales the image to fit
        // inside the view while keeping its aspect ratio.
        Picasso.with(this)
                .load(imageFile)
                .fit().centerInside()
                .placeholder(R.drawable.progress_animation)
                .into(vProductImageView);
    }


    private void initActionBar(){
        if (getSupportActionBar() != null){
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Upload Produk");
            getSupportActionBar().setElevation(0);
        }
    }


    /**
     * The checks run in order (name, description, quantity) and stop at the first failure, so only
     * one message is shown at a time. NumberUtils.isNumber accepts Java number forms such as "3",
     * "2.5" or "1e3", so the quantity need not be a whole number.
     */
    private boolean isAllInputValid(){
        boolean isValid = true;
        String message = "";

        String productName = vProductNameEditText.getText().toString();
        String productDescription = vDescriptionEditText.getText().toString();
        String productQuantity = vQuantityEditText.getText().toString();

        if (productName.trim().length() == 0){
            isValid = false;
            message  = "Nama tidak boleh kosong";
        }else if (productDescription.trim().length() == 0){
            isValid = false;
            message = "Deskripsi tidak boleh kosong";
        }else if (productQuantity.trim().length() == 0 || !NumberUtils.isNumber(productQuantity)){
            isValid = false;
            message = "Jumlah barang tidak valid";
        }

        if (!isValid){
            NotificationUtil.showLongToast(this,message);
        }

        return isValid;
    }

    /**
     * Implementation of shoot create response
     * @param event
     */
    public void onEvent(ShootCreateResponseEvent event){

        // START and FINISH open and close the loading dialog around the request, while SUCCESS and
        // ERROR decide what the user sees.
        switch (event.getState()){

            case RequestState.START:
                loadingBarDialog.show();

                break;

            case RequestState.SUCCESS:
                ThankYouDialog thankYouDialog = new ThankYouDialog(this);
                ThankYouDialog.ViewModel viewModel = new ThankYouDialog.ViewModel();
                // Confirm and cancel both relaunch ShootActivity with NEW_TASK and CLEAR_TASK,
                // which empties the task so Back cannot return to this form, and then finish this
                // screen.
                viewModel.setConfirmCommand(()->{
                    Intent intent = new Intent(this,ShootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });


                viewModel.setCancelCommand(()->{
                    Intent intent = new Intent(this,ShootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });


                viewModel.setMessage(getString(R.string.text_thankyou_shoot_message));
                thankYouDialog.setViewModel(viewModel);
                thankYouDialog.show();
                // The analytics hit is sent only after a successful upload.
                doTracking();
                break;

            case RequestState.ERROR:
                // When handleCommonError returns false, it did not handle the error, so the error
                // message from the event is shown as a toast.
                if (!handleCommonError(event)){
                    NotificationUtil.showLongToast(this,event.getErrorMessage());
                }
                break;

            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;


        }
    }

    private ShootCreateRequestEvent createShootRequestEvent(){
        // Each field is copied as raw text at the time of the click, so the category id and
        // quantity are sent as strings.
        ShootCreateRequestEvent requestEvent = new ShootCreateRequestEvent(new RequestParams());
        requestEvent.setImage(imageFile);
        requestEvent.setName(vProductNameEditText.getText().toString());
        requestEvent.setDescription(vDescriptionEditText.getText().toString());
        requestEvent.setCategoryId(vCategoryEditText.getText().toString());
        requestEvent.setQuantity(vQuantityEditText.getText().toString());

        return requestEvent;
    }


    /**
     * Sends one event hit with category "Shoot", the camera or upload action, and the product name
     * as label. Any exception is caught and ignored, so the success dialog already shown is
     * unaffected.
     */
    private void doTracking(){
        try {
            Tracker tracker = ((SYDApplication)getApplicationContext()).getDefaultTracker();

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory(TRACKING_CATEGORY_NAME)
                    .setAction(trackingActionName)
                    .setLabel(vProductNameEditText.getText().toString());

            tracker.send(eventBuilder.build());
        }catch (Exception e){}
    }
}
