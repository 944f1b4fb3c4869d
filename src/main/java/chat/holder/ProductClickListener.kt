package chat.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import message.ChatContent

class ProductClickListener(val isDisabled: Boolean, val content: ChatContent, val holder: ChatViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!isDisabled) holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.productLink!!.url)))
    }
}
