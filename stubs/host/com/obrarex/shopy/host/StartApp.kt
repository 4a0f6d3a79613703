// The app's host here: starts the backend stand-in, points the app at it through its own host
// setting, launches ShopyActivity under Robolectric as the launcher would, and shows the screen it
// reaches (target/start/screen.png and the texts on it). Run it with the README's start command.
package com.obrarex.shopy.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrarex.shopy.R
import com.obrarex.shopy.backendstub.BackendStub
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = BackendStub.start()
        println("Backend stand-in listening on ${backend.baseUrl()}")
        KoinContextHandler.get().get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val activity = Robolectric.buildActivity(ShopyActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(40) { Thread.sleep(25); looper.idleFor(Duration.ofMillis(100)) }
        show(activity, "screen.png")
        // The first start shows the onboarding: tap through it (and skip both steps of the
        // permissions screen that follows) to reach the home feed.
        activity.findViewById<View>(R.id.materialButton)?.let { button ->
            button.performClick()
            repeat(10) { Thread.sleep(25); looper.idleFor(Duration.ofMillis(100)) }
            repeat(2) {
                activity.findViewById<View>(R.id.tv_bottom)?.performClick()
                repeat(10) { Thread.sleep(25); looper.idleFor(Duration.ofMillis(100)) }
            }
            repeat(40) { Thread.sleep(25); looper.idleFor(Duration.ofMillis(100)) }
            show(activity, "home.png")
        }
        backend.stop()
    }

    private fun show(activity: ShopyActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start/$name").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${out.absolutePath}")
        println("Texts on screen: " + texts(root).joinToString(" | "))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
