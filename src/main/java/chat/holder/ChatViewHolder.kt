/*
 * Base for chat row holders, giving each subclass a bind contract plus helpers for the styling
 * both row kinds share. The helpers cover side margins by adapter type, text that hides when
 * empty, image height, image loading with rounded clipping, long-press copying to the clipboard,
 * and bottom padding on the last row. sideMargin is read once per holder and serves both the
 * horizontal margins and that padding.
 */
package chat.holder

import adapter.ChatAdapterType
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Outline
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import image.CornerType
import message.ChatContent
import message.ImageInfo
import message.MessageContent
import message.WebPage
import nl.meetmijntijd.dllmarathoneindhoven.R
import ui.hide
import ui.setText
import ui.show

abstract class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val sideMargin = itemView.resources.getDimensionPixelSize(R.dimen.chat_side_margin)

    abstract fun bind(position: Int, messageContent: MessageContent, isLastItem: Boolean, isDisabled: Boolean)

    fun applyAdapterMargins(type: ChatAdapterType, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // CHAT rows get sideMargin on both sides, OVERVIEW rows get 0; the right margin copies the
        // left so the two always match.
        params.leftMargin = if (type === ChatAdapterType.CHAT) sideMargin else 0
        params.rightMargin = params.leftMargin
        // Reassigning the params is what makes the new margins take effect.
        view.layoutParams = params
    }

    fun bindText(contentView: View, textView: TextView, content: WebPage) = setText(textView, content.message)

    fun bindImage(imageView: ImageView, contentView: View, content: WebPage, isChatAdapter: Boolean, compact: Boolean) {
        val height = itemView.resources.getDimensionPixelSize(R.dimen.chat_image_height)
        // Full height only for a non-compact CHAT row; otherwise half, so a 200 px dimension gives
        // 100 px.
        imageView.layoutParams.height = if (isChatAdapter && !compact) height else height / 2
    }

    fun loadImage(imageView: ImageView, context: Context, imageInfo: ImageInfo?, cornerType: CornerType) {
        // A missing image hides the view and returns before any outline is set.
        if (imageInfo == null) return hide(imageView)
        show(imageView)
        imageView.setImageURI(Uri.parse(imageInfo.url))
        val radius = context.resources.getDimension(R.dimen.chat_corner_radius)
        imageView.outlineProvider = object : ViewOutlineProvider() {
            // TOP: the bottom corners fall below the view.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height + if (cornerType == CornerType.TOP) radius.toInt() else 0, radius)
        }
        // Without this the outline is used only for shadows and the image corners stay square.
        imageView.clipToOutline = true
    }

    fun bindClickActions(itemView: View, contentView: View, content: ChatContent) = itemView.setOnLongClickListener {
        val text = content.content.run { listOf(title, message, url) }.filter { !it.isNullOrEmpty() }.joinToString("\n")
        val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        true
    }

    /**
     * Only the last row of a CHAT list gets bottom padding; every other row has its bottom padding
     * reset to 0.
     */
    fun bindLayout(contentView: View, type: ChatAdapterType, isLastItem: Boolean) =
        itemView.setPadding(0, 0, 0, if (type === ChatAdapterType.CHAT && isLastItem) sideMargin else 0)
}
