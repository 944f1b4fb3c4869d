/*
 * Opens the product link with an ACTION_VIEW intent unless disabled; the non-null assertion throws
 * if the content has no product link.
 */
package chat.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import message.ChatContent

class ProductClickListener(private val isDisabled: Boolean, private val content: ChatContent, private val holder: ChatViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!isDisabled) holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.productLink!!.url)))
    }
}
