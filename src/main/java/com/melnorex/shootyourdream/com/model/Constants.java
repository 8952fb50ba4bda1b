/*
 * Collects app-wide constants: request codes for startActivityForResult, analytics labels, the
 * status strings used for shoot items, and preference keys. getStatusText and getStatusBackground
 * map a status string to an uppercase label and to a drawable resource, giving each known status a
 * fixed pair. Both switch on the same nine status constants, so a new status needs a case in each.
 */
package com.melnorex.shootyourdream.com.model;

import android.support.annotation.DrawableRes;

import com.melnorex.shootyourdream.com.R;

public class Constants {

    /**
     * Request codes 1 to 7 are distinct so onActivityResult can tell which screen returned; a new
     * code needs a value not yet used here.
     */
    public static final int INTENT_REQUEST_CODE_KATEGORI_PDP = 1;

    public static final int INTENT_REQUEST_CODE_SHOOT_IMAGE = 2;

    public static final int INTENT_REQUEST_CODE_STORE_SYD = 3;

    public static final int INTENT_REQUEST_CODE_SHOOT_RESULT = 4;

    public static final int INTENT_REQUEST_CODE_KATEGORI_SORTFILTER = 5;

    public static final int INTENT_REQUEST_CODE_GALLERY_IMAGE = 6;

    public static final int INTENT_REQUEST_CODE_LOGIN = 7;

    public static final String TRACK_SHOOT_CAMERA = "Camera";

    public static final String TRACK_SHOOT_UPLOAD = "Upload";

    /**
     * The switches below compare these values exactly and case-sensitively, so "Pending" matches
     * none of them and falls through to the default.
     */
    public static final String ITEM_STATUS_PENDING          = "pending";
    public static final String ITEM_STATUS_PENDING_SURVEY   = "pending_survey";
    public static final String ITEM_STATUS_SURVEYING        = "surveying";
    public static final String ITEM_STATUS_WAITING_USER     = "waiting_user";
    public static final String ITEM_STATUS_APPROVED         = "approve";
    public static final String ITEM_STATUS_COMPLETE         = "complete";
    public static final String ITEM_STATUS_REJECT           = "rejected";
    public static final String ITEM_STATUS_PRANK            = "prank";
    public static final String ITEM_CANCEL_BY_USER          = "cancel_by_user";


    public static final String GOOGLE_ANALYTICS_ID = "UA-00000000-0";

    /**
     * itemStatus must not be null, because a switch on a null String throws NullPointerException.
     * Unknown values reach the default, which only swaps underscores for spaces: "on_hold" becomes
     * "on hold" and keeps its lower case, while known values return uppercase labels.
     */
    public static String getStatusText(String itemStatus){
        switch (itemStatus){
            case Constants.ITEM_STATUS_PENDING:
                return "PENDING";

            case Constants.ITEM_STATUS_PENDING_SURVEY:
                return "PENDING SURVEY";

            case Constants.ITEM_STATUS_SURVEYING:
                return "SURVEY PROCESS";

            case Constants.ITEM_STATUS_WAITING_USER:
                return "WAITING USER";

            case Constants.ITEM_STATUS_APPROVED:
                return "APPROVED";

            case Constants.ITEM_STATUS_COMPLETE:
                return "COMPLETED";

            case Constants.ITEM_STATUS_REJECT:
                return "REJECTED";

            case Constants.ITEM_STATUS_PRANK:
                return "PRANK";

            case Constants.ITEM_CANCEL_BY_USER:
                return "CANCEL";

            default:
                return itemStatus.replace("_"," ");
        }
    }

    /**
     * Groups statuses by color: the two pending states are grey, surveying and waiting are orange,
     * approved and complete are green, and rejected, prank and user cancel are red; any other
     * value is also grey. A null status throws NullPointerException here as well.
     */
    @DrawableRes
    public static int getStatusBackground(String itemStatus){
        switch (itemStatus){
            case Constants.ITEM_STATUS_PENDING:
                return R.drawable.status_background_grey;

            case Constants.ITEM_STATUS_PENDING_SURVEY:
                return R.drawable.status_background_grey;

            case Constants.ITEM_STATUS_SURVEYING:
                return R.drawable.status_background_orange;

            case Constants.ITEM_STATUS_WAITING_USER:
                return R.drawable.status_background_orange;

            case Constants.ITEM_STATUS_APPROVED:
                return R.drawable.status_background_green;

            case Constants.ITEM_STATUS_COMPLETE:
                return R.drawable.status_background_green;

            case Constants.ITEM_STATUS_REJECT:
                return R.drawable.status_background_red;

            case Constants.ITEM_STATUS_PRANK:
                return R.drawable.status_background_red;

            case Constants.ITEM_CANCEL_BY_USER:
                return R.drawable.status_background_red;

            default:
                return R.drawable.status_background_grey;
        }
    }


    /**
     * These are key names for stored preferences, not the stored values; reusing a key for a
     * different setting would overwrite it.
     */
    public class Pref {
        public static final String UNAME = "username";
        public static final String PASSWORD = "funnything";
        public static final String UEMAIL = "useremail";
        public static final String USER_EMAIL = "email";
        public static final String USER_ID = "user_id";
        public static final String UPHONE = "phone";
        public static final String AUTHKEY = "authkey";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String FIRST_TIME_OPEN = "first_time_open";
        public static final String FIRST_TIME_OPEN_SHOOT = "first_time_open_shoot";
    }
}
