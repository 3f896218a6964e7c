package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bytedance.novel.proguard.IErrorViewInterface

/**
 * The novel channel's environment; holds the UI provider the channel pages use.
 */
class NovelEnvironment private constructor() {
    val uiProvider = NovelUiProvider()

    companion object {
        private val instance = NovelEnvironment()

        @JvmStatic
        fun getInstance(): NovelEnvironment = instance
    }
}

/**
 * Gives the environment in use.
 */
class NovelEnvironmentHolder {
    companion object {
        fun current(): NovelEnvironment? = NovelEnvironment.getInstance()
    }
}

/**
 * Makes the views and the insert ad the novel channel shows.
 */
class NovelUiProvider {
    /** Shows the insert ad as a plain dialog with a close button. */
    fun showInsertAd(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("广告")
            .setMessage("插屏广告")
            .setPositiveButton("关闭", null)
            .show()
    }

    /** A centred progress bar. */
    fun createLoadingView(activity: Activity): View {
        val layout = FrameLayout(activity)
        layout.addView(ProgressBar(activity), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return layout
    }

    fun createErrorView(activity: Activity): View = NovelErrorView(activity)
}

/**
 * A failure message with a retry button that tells the retry callback.
 */
class NovelErrorView(context: Context) : LinearLayout(context), IErrorViewInterface {
    private var retryCallback: IErrorViewInterface.RetryCallback? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { text = "加载失败，请检查网络" })
        addView(Button(context).apply {
            text = "重试"
            setOnClickListener { retryCallback?.onRetry() }
        })
    }

    override fun setRetryCallBack(callback: IErrorViewInterface.RetryCallback?) {
        retryCallback = callback
    }
}
