/*
 * Stands in for SearchManager.getSearchableInfo under Robolectric. It looks up the activity's
 * manifest meta-data, opens the XML resource named by android.app.searchable, and passes it to
 * SearchableInfo's non-public getActivityMetaData. Callers then get a SearchableInfo built the
 * same way the system builds one.
 */
package com.melnorex.shootyourdream.com;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * Plays the phone's search service, which Robolectric leaves out: it reads an activity's
 * searchable info from its manifest meta-data, as the system does.
 */
@Implements(SearchManager.class)
public class SearchServiceShadow {

    /**
     * Throws NameNotFoundException for a component the package manager does not know.
     */
    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName componentName) throws PackageManager.NameNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
        XmlPullParser xml = context.getResources().getXml(info.metaData.getInt("android.app.searchable"));
        // getActivityMetaData is not public, so it is called by reflection, with each argument
        // tagged by its declared parameter type for the lookup.
        return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, context),
                ClassParameter.from(XmlPullParser.class, xml),
                ClassParameter.from(ComponentName.class, componentName));
    }
}
