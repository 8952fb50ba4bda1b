package com.melnorex.shootyourdream.com;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melnorex.shootyourdream.com.api.APIManager;
import com.melnorex.shootyourdream.com.model.Constants;
import com.parse.Parse;

import de.greenrobot.event.EventBus;

/**
 * Sets up the API manager on the default EventBus, Parse for push, and the analytics tracker.
 */
public class SYDApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        // Screens talk to the API only through request events on this bus.
        APIManager.init(this, EventBus.getDefault());
        EventBus.getDefault().register(APIManager.instance());

        // The "syd.parse.server" setting names the push server.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("shootyourdream")
                .server(System.getProperty("syd.parse.server", "http://localhost/parse/"))
                .build());
    }

    /**
     * The tracker is created on first use and then shared.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(Constants.GOOGLE_ANALYTICS_ID);
        }
        return mTracker;
    }
}
