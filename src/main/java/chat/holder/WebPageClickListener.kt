/*
 * Opens the page URL with an ACTION_VIEW intent on click, and does nothing when the URL is null or
 * empty.
 */
package chat.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import message.WebPage

class WebPageClickListener(private val webPage: WebPage, private val holder: ChatViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!webPage.url.isNullOrEmpty()) holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webPage.url)))
    }
}
