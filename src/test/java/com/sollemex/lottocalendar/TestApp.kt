package com.sollemex.lottocalendar

import com.sollemex.lottocalendar.commonclass.App
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Robolectric starts no manifest <provider> (a device does, before Application.onCreate), and
 * FirebaseInitProvider, PicassoProvider and androidx.startup need theirs: this Application, named in
 * robolectric.properties, starts every provider of the merged manifest first.
 */
class TestApp : App() {
    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        for (p in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
        super.onCreate()
    }
}
