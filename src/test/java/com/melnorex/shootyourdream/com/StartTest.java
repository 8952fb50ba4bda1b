/*
 * Checks app startup under Robolectric: the application class and its registration of the API
 * manager on the default event bus, then that ShootActivity is the launcher activity and hands the
 * first launch to the tutorial and finishes, while a second launch stays open.
 */
package com.melnorex.shootyourdream.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.melnorex.shootyourdream.com.activity.FirstOpenAppTutorialActivity;
import com.melnorex.shootyourdream.com.activity.ShootActivity;
import com.melnorex.shootyourdream.com.api.APIManager;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheTutorialAndLaterStartsStayOnTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SYDApplication);
        assertTrue(EventBus.getDefault().isRegistered(APIManager.instance()));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ShootActivity.class.getName(), launch.getComponent().getClassName());

        ShootActivity first = Robolectric.buildActivity(ShootActivity.class, launch).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(FirstOpenAppTutorialActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // This launch must come after the first one. It reuses the same intent, so it passes only
        // because the first launch changed what ShootActivity checks, and reordering or splitting
        // the two launches would break the test.
        ShootActivity second = Robolectric.buildActivity(ShootActivity.class, launch).setup().get();
        assertFalse(second.isFinishing());
    }
}
