/*
 * Hosts a channel web page in a fragment: onCreateView inflates the layout and start builds the
 * web view, the loading view and the error view, then loads a fixed URL. Loading state lives in
 * loadingView's visibility and autoHideLoading. showLoading arms a 15-second timeout on a
 * main-thread handler, and handleMessage turns that timeout into onError, which shows the error
 * view and hides loading. Visibility changes and onResume re-arm the timeout and forward selection
 * to the web view. An interstitial ad is requested when loading has ended while the page is
 * selected on the channel URL.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bytedance.novel.channel.impl.NovelWebView
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.proguard.ChannelViewInitializer
import com.bytedance.novel.proguard.IErrorViewInterface
import com.bytedance.novel.proguard.ILoadingAbleView
import com.bytedance.novel.proguard.INovelWebContainer
import com.bytedance.novel.proguard.NetworkUtils
import com.bytedance.novel.proguard.NovelChannelCallbacks
import com.bytedance.novel.proguard.NovelLogger
import com.bytedance.novel.proguard.SelectableNovelWebView

class NovelSupportFragment : Fragment(), Handler.Callback, ILoadingAbleView, INovelWebContainer,
  IErrorViewInterface.RetryCallback {

  companion object {
    /**
     * Message code for the loading timeout; handleMessage reports it as error -101.
     */
    const val MSG_LOADING_TIMEOUT = 1001
  }

  protected var webView: NovelWebView? = null
  protected var loadingView: View? = null
  protected var errorView: View? = null
  private var rootView: RelativeLayout? = null
  /**
   * Set by showLoading; decides whether hideLoading(true) may hide loading and whether a manual
   * hide requests the ad.
   */
  private var autoHideLoading = false
  /**
   * Bound to the main looper with this fragment as callback, so timeout messages reach
   * handleMessage on the UI thread.
   */
  private var uiHandler = Handler(Looper.getMainLooper(), this)

  private val TAG: String = "NovelSdk.NovelFragment"
  /**
   * Arms only while loading is visible and the web view reports itself visible; the pending
   * message is removed first, so at most one timeout is queued and each call restarts the full 15
   * seconds.
   */
  private fun setTimeOut() {
    if (loadingView?.visibility == View.VISIBLE) {
      if (webView?.isVisible() == true) {
        uiHandler.removeMessages(MSG_LOADING_TIMEOUT)
        uiHandler.sendEmptyMessageDelayed(MSG_LOADING_TIMEOUT, 15000)
      }
    }
  }

  /**
   * Requests the ad only after loading has gone, while the web view is selected and its URL
   * contains the channel address; a null context skips it.
   */
  private fun showInsertAd() {
    if (loadingView?.visibility == View.GONE) {
      if (webView?.selectState == true) {
        if (webView?.url?.contains("https://novel-channel.example/offline-channel.html?waiting_hide_anim=1") == true) {
          if (context != null) NovelEnvironment.getInstance().uiProvider.showInsertAd(context!!)
        }
      }
    }
  }

  override fun handleMessage(msg: Message): Boolean {
    when (msg.what) {
      MSG_LOADING_TIMEOUT -> {
        onError(-101, "loading timeout")
      }
    }
    // Returns true for every message, including unknown codes, so the handler does no further
    // handling.
    return true
  }

  override fun hideLoading(checkAuto: Boolean) {
    NovelLogger.debug(TAG, "hide loading $checkAuto $autoHideLoading")
    // a manual hide always applies; an automatic one only when auto-hide was requested
    if (!checkAuto or checkAuto.and(autoHideLoading)) {
      loadingView?.visibility = View.GONE
      // Hiding also cancels the pending timeout, so it cannot fire onError later.
      uiHandler.removeMessages(MSG_LOADING_TIMEOUT)
    }
    // Example: showLoading(true) then hideLoading(false) hides loading and may request the ad;
    // hideLoading(true) after showLoading(false) changes nothing.
    if (!checkAuto) {
      if (autoHideLoading) {
        if (webView?.selectState == true) {
          if (webView?.url?.contains("https://novel-channel.example/offline-channel.html?waiting_hide_anim=1") == true) {
            if (context != null) NovelEnvironment.getInstance().uiProvider.showInsertAd(context!!)
          }
        }
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    try {
      // A failing channel callback is logged and swallowed, so activity creation carries on.
      NovelChannelCallbacks.getInstance().onNovelChannelCreate(activity)
    } catch (e: Exception) {
      NovelLogger.error(TAG, "call onNovelChannelCreate error")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    ChannelViewInitializer.init()
    rootView = inflater.inflate(R.layout.page_novel_fragment, container, false) as RelativeLayout
    // start needs rootView set; without a context or activity it returns early and leaves webView,
    // loadingView and errorView null.
    start("https://novel-channel.example/offline-channel.html?waiting_hide_anim=1")

    return rootView
  }

  override fun onError(code: Int, msg: String) {
    NovelLogger.error(TAG, "loading web error:$code,msg=$msg")
    errorView?.visibility = View.VISIBLE
    // A manual hide always hides loading and clears the timeout, so the error view is left visible
    // on its own.
    hideLoading(false)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Only a SelectableNovelWebView reacts, and only once the view exists; becoming shown re-arms
    // the timeout before the selection change is forwarded.
    if (webView is SelectableNovelWebView) {
      if (rootView != null) {
        if (!hidden) {
          setTimeOut()
        }
        webView?.onSelectChange(!hidden)
        showInsertAd()
      }

    }
  }

  override fun onResume() {
    super.onResume()
    setTimeOut()
  }

  override fun onRetry() {
    if (context != null && NetworkUtils.isNetworkAvailable(context)) {
      NovelLogger.info(TAG, "onRetry")
      webView?.reload()
      // Loading is shown again with the previous auto-hide setting, which also re-arms the timeout
      // before the error view is hidden.
      showLoading(autoHideLoading)
      errorView?.visibility = View.GONE
    } else {
      // Without a network nothing changes, so the error view stays visible.
      NovelLogger.info(TAG, "onRetry but no network")
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (webView is SelectableNovelWebView) {
      if (rootView != null) {
        if (isVisibleToUser) {
          setTimeOut()
        }
        webView?.onSelectChange(isVisibleToUser)
        showInsertAd()
      }

    }
  }

  override fun showLoading(autoHide: Boolean) {
    NovelLogger.debug(TAG, "show loading")
    loadingView?.visibility = View.VISIBLE
    autoHideLoading = autoHide
    setTimeOut()
  }

  /**
   * The web view fills web_container_full, while the loading and error views, given a white
   * background, go into novel_web_container.
   */
  private fun start(url: String) {
    if (context == null || activity == null) {
      return
    }
    rootView?.let {
      val fullContainer = it.findViewById<View>(R.id.web_container_full) as RelativeLayout
      val webContainer = it.findViewById<RelativeLayout>(R.id.novel_web_container)

      webView = NovelWebView(context!!)
      lifecycle.addObserver(webView!!)
      webView?.init(lifecycle, this)

      webView?.let { webViewItem ->
        if (webViewItem.parent != null) {
          val parent = webViewItem.parent
          if (parent is ViewGroup) {
            parent.removeView(webViewItem)
          }
        }
        val layoutParams = RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // Both views come from the current environment's UI provider and may be null; every later
        // use of them is null-safe.
        loadingView = NovelEnvironmentHolder.Companion.current()?.uiProvider?.createLoadingView(activity!!)
        errorView = NovelEnvironmentHolder.Companion.current()?.uiProvider?.createErrorView(activity!!)

        fullContainer.addView(webViewItem, layoutParams)

        loadingView?.let { loadingItem ->
          val loadingLayoutParams =
            RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT
            )
          loadingItem.setBackgroundColor(Color.WHITE)
          webContainer?.addView(loadingItem, loadingLayoutParams)
        }

        errorView?.let { errorItem ->
          val errorLayoutParams =
            RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT
            )
          errorItem.setBackgroundColor(Color.WHITE)
          webContainer?.addView(errorItem, errorLayoutParams)

          // The error view starts hidden until onError; if it implements IErrorViewInterface, its
          // retry callback leads to onRetry.
          errorItem.visibility = View.GONE
          if (errorItem is IErrorViewInterface) {
            errorItem.setRetryCallBack(this)
          }
        }
        webViewItem?.loadUrl(url)
        webViewItem?.let { lifecycle.addObserver(it) }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
