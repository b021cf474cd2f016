package com.sollemex.lottocalendar

import com.sollemex.lottocalendar.commonclass.App
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Robolectric starts no manifest <provider> (a device does, before Application.onCreate), and
 * FirebaseInitProvider, PicassoProvider and androidx.startup need theirs: this Application, named in
 * robolectric.properties, starts every provider of the merged manifest first. Retrofit hands its replies to the
 * main thread only on a Dalvik VM (elsewhere they come on OkHttp's threads), so it is shown one, as on a device.
 */
class TestApp : App() {
    override fun onCreate() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, javaClass.classLoader) } finally { System.setProperty("java.vm.name", vm) }
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        for (p in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
        super.onCreate()
    }
}
