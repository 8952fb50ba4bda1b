package com.melnorex.shootyourdream.com.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.parse.ParsePushBroadcastReceiver;

/**
 * Sends shoot and order pushes to MyAccountActivity and leaves other pushes to Parse's default.
 */
public class SYDParseReceiver extends ParsePushBroadcastReceiver {

    @Override
    protected Class<? extends Activity> getActivity(Context context, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            // An empty default lets a missing extra or missing key fall through to super.
            String type = "";
            if (extras != null) {
                type = extras.getString("push_type", "");
            }
            if (type.equals("shoot") || type.equals("order")) {
                return MyAccountActivity.class;
            }
            else {
                return super.getActivity(context, intent);
            }
        } catch (Exception e) {
            // Any failure falls back to the default Parse activity.
            return super.getActivity(context, intent);
        }
    }

    /**
     * Copies content.type from the payload into the push_type extra before super runs. super
     * passes this same intent to getActivity, which reads that extra.
     */
    @Override
    protected void onPushOpen(Context context, Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            String jsonString = null;
            if (extras != null) {
                jsonString = extras.getString("com.parse.Data");

            }
            if (jsonString != null) {
                Gson gson = new Gson();
                // Expects JSON like {"alert":..,"content":{"orderId":..,"type":..}}. A missing
                // content or type throws into the empty catch, and super still opens the default
                // page.
                NotificationItem item = gson.fromJson(jsonString, NotificationItem.class);
                if (item.content.type.equals("shoot")) {
                    intent.putExtra("push_type", "shoot");
                } else if (item.content.type.equals("order")) {
                    intent.putExtra("push_type", "order");
                }
            }
        } catch (Exception e) {
        }
        super.onPushOpen(context, intent);
    }

    /**
     * Gson fills these private fields by name, so the names must match the JSON keys.
     */
    private class NotificationItem {
        private String alert;
        private NotificationItemContent content;

        private class NotificationItemContent {
            private String orderId, type;

        }
    }
}
