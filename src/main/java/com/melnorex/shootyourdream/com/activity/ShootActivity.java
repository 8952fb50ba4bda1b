/*
 * Shows the shoot menu, where the user either takes a new photo with the camera or picks one from
 * the gallery, then hands the image to ShootResultActivity. On the app's first run it opens a
 * tutorial and finishes instead of building its views. On the first visit to this screen it shows
 * a walkthrough overlay and hides the action bar until the overlay is tapped. For the camera, an
 * empty media-store entry is inserted first and its URI is kept in a field; onActivityResult then
 * either resolves that URI to a file path or deletes the entry if the capture was cancelled. That
 * URI is saved in the instance state so it survives recreation, while a gallery pick is passed on
 * as its content URI string.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.model.Constants;

import id.mirovex.util.ActivityUtil;

import java.util.UUID;

/**
 * The menu shoot
 *
 */

public class ShootActivity extends SYDActionBarMenuBaseActivity{

    /**
     * Parameter to pass output from camera
     */
    public final static String PARAM_OUTPUT_PATH_CAMERA = "output-path";

    /**
     * Parameter to pass output from gallery
     */
    public final static String PARAM_OUTPUT_PATH_GALLERY = "output-path-gallery";

    //Variables ====================================
    Uri mCapturedImageURI;

    //View Objects ====================================
    ViewGroup vShootCameraLayout;
    ViewGroup vShootGalleryLayout;
    ImageView vWalkthroughImageView;


    //Lifecycle ====================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_activity);
        // The camera may outlive this activity, so the entry it writes into is kept across a
        // recreation.
        if (savedInstanceState != null) {
            mCapturedImageURI = savedInstanceState.getParcelable(PARAM_OUTPUT_PATH_CAMERA);
        }

        // The "first_time_open" flag defaults to true, so on the very first run it is cleared
        // before the tutorial starts and later runs take the else branch. Because this branch
        // finishes without running the init methods, the view fields stay unset.
        if (ActivityUtil.getSharedPreferenceBoolean(this,"first_time_open",true)){
            ActivityUtil.setSharedPreference(this,"first_time_open",false);

            Intent intent = new Intent(this,FirstOpenAppTutorialActivity.class);
            startActivity(intent);
            finish();
        }else {
            // initViewObject must run first, because initListener and constructViewState use the
            // view fields it looks up.
            initViewObject();
            initVariables();
            initAdapter();
            initListener();
            constructViewState();
            initActionBar();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Holds the entry created by the camera listener. It is null if the camera was never used,
        // and onCreate then reads null back.
        outState.putParcelable(PARAM_OUTPUT_PATH_CAMERA, mCapturedImageURI);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){

        // These request codes match the ones the camera and gallery listeners pass to
        // startActivityForResult. Only a RESULT_OK result hands off to ShootResultActivity and
        // finishes; a cancelled capture or pick leaves this screen open.
        switch (requestCode){

            case Constants.INTENT_REQUEST_CODE_SHOOT_IMAGE:
            case Constants.INTENT_REQUEST_CODE_GALLERY_IMAGE:
                if (resultCode == RESULT_OK){
                    // For a camera result the image was written into mCapturedImageURI, so the
                    // resolved file path is sent and data is not read. For a gallery result the
                    // picked URI arrives in data and is sent as a string, which
                    // ShootResultActivity resolves itself.
                    if (requestCode == Constants.INTENT_REQUEST_CODE_SHOOT_IMAGE){
                        Intent intent = new Intent(this,ShootResultActivity.class);
                        intent.putExtra(PARAM_OUTPUT_PATH_CAMERA,getRealPathFromURI(mCapturedImageURI));
                        startActivity(intent);

                    }else {
                        Intent intent = new Intent(this,ShootResultActivity.class);
                        intent.putExtra(PARAM_OUTPUT_PATH_GALLERY,data.getData().toString());
                        startActivity(intent);
                    }

                    // Once a result is handed off, this screen leaves the back stack.
                    finish();
                } else if (requestCode == Constants.INTENT_REQUEST_CODE_SHOOT_IMAGE) {
                    // A cancelled capture leaves no empty entry in the media store.
                    getContentResolver().delete(mCapturedImageURI, null, null);
                }
                break;
        }

        // Every request code is forwarded, including ones this switch ignores.
        super.onActivityResult(requestCode,resultCode,data);
    }


    //Initializers ====================================

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initViewObject(){
        vShootCameraLayout = (ViewGroup)findViewById(R.id.layout_shoot_camera);
        vShootGalleryLayout = (ViewGroup)findViewById(R.id.layout_shoot_gallery);
        vWalkthroughImageView = (ImageView)findViewById(R.id.image_view_walkthrough);

        super.initViewObject();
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
        super.initListener();
        vShootCameraLayout.setOnClickListener((view)->{
            // The new row is titled with a random UUID plus ".jpg". Its URI is passed as
            // EXTRA_OUTPUT, so the camera app writes the full image into that entry instead of
            // returning it in the result intent. The field keeps the URI for onActivityResult.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, UUID.randomUUID().toString()+".jpg");
            mCapturedImageURI = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
            startActivityForResult(intent, Constants.INTENT_REQUEST_CODE_SHOOT_IMAGE);
        });

        vShootGalleryLayout.setOnClickListener((view)->{
            // ACTION_PICK on the external images collection returns the chosen item's content URI
            // as the result intent's data.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, Constants.INTENT_REQUEST_CODE_GALLERY_IMAGE);
        });

        // Tapping the overlay dismisses it and brings back the action bar that constructViewState
        // hid.
        vWalkthroughImageView.setOnClickListener((view)->{
            if (getSupportActionBar() != null){
                getSupportActionBar().show();
            }
            view.setVisibility(View.GONE);
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void constructViewState(){
        super.constructViewState();
        // Like "first_time_open", this flag is cleared as soon as it is read, so the walkthrough
        // appears on one visit only, even if the user leaves without tapping it.
        if (ActivityUtil.getSharedPreferenceBoolean(this,"first_time_open_shoot",true)){
            ActivityUtil.setSharedPreference(this,"first_time_open_shoot",false);
            vWalkthroughImageView.setVisibility(View.VISIBLE);

            if (getSupportActionBar() != null){
                getSupportActionBar().hide();
            }

        }else {
            vWalkthroughImageView.setVisibility(View.GONE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getCurrentPageType(){
        // Tells the menu base class that this screen is the shoot page.
        return PAGE_SHOOT;
    }


    /**
     * This runs after constructViewState, so on the walkthrough visit the bar is set up while
     * hidden and appears with these settings once the overlay is tapped.
     */
    private void initActionBar(){
        if (getSupportActionBar() != null){
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Shoot Your Dream");
            getSupportActionBar().setElevation(0);
        }
    }


    /**
     * Resolves a content URI to a filesystem path from the DATA column of the first row. If the
     * query returns null or throws, it falls back to the URI's own path component. The cursor is
     * closed either way.
     */
    public String getRealPathFromURI(Uri contentUri){
        String res;
        String[] proj = { MediaStore.Images.Media.DATA };
        try (Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null)) {
            if(cursor != null){
                // If DATA is not among the returned columns, getColumnIndexOrThrow throws, and the
                // catch below falls back to the URI path.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                res =  cursor.getString(column_index);
            }else {
                res = contentUri.getPath();
            }
        }catch (Exception e){
            res = contentUri.getPath();
        }

        return res;
    }

}
