/*
 * Renders a chat message that links to a web page as an image card with title, body and button.
 * Which text fields are present decides whether the image spacer shows, the image background and
 * corner rounding, and, through the url, the button label and line limits. Margins are fixed once
 * in init. Each bind reads every field from content.content, settles background and cornerType
 * before loading the image, and ends with base-class click actions and layout.
 */
package chat.holder

import adapter.ChatAdapterType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.starlightideas.close.ui.chat.ChatFragment
import databinding.ItemChatBinding
import image.CornerType
import message.ChatContent
import message.MessageContent
import nl.meetmijntijd.dllmarathoneindhoven.R
import ui.hide
import ui.setText
import ui.show

class WebPageViewHolder(
    inflater: LayoutInflater,
    viewParent: RecyclerView,
    private val chatFragment: ChatFragment,
    private val compact: Boolean,
    private val messageAdapterType: ChatAdapterType,
    private val fragmentManager: FragmentManager
) : ChatViewHolder(inflater.inflate(R.layout.item_chat_web_page, viewParent, false)) {

    private val binding: ItemChatBinding = ItemChatBinding.bind(itemView)

    init {
        // As for other chat cards, compact mode gets sideMargin on both sides and no bottom
        // margin.
        if (compact) {
            val params = binding.webPageContent.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = sideMargin
            params.rightMargin = sideMargin
            params.bottomMargin = 0
            binding.webPageContent.layoutParams = params
        } else {
            applyAdapterMargins(messageAdapterType, binding.webPageContent)
        }
    }

    override fun bind(
        position: Int,
        messageContent: MessageContent,
        isLastItem: Boolean,
        isDisabled: Boolean
    ) {
        val content = messageContent as ChatContent
        //content
        bindText(binding.webPageContent, binding.webPageBody, content.content)
        //linked web page
        val webPage = content.content
        //separates the image and texts with some space if needed
        if (TextUtils.isEmpty(webPage.title) && TextUtils.isEmpty(webPage.message) && TextUtils.isEmpty(
                webPage.buttonText
            ) && TextUtils.isEmpty(webPage.url)
        ) {
            hide(binding.webPageImageSpacer)
        } else {
            show(binding.webPageImageSpacer)
        }
        //title
        setText(binding.webPageTitle, webPage.title)
        //body
        setText(binding.webPageBody, webPage.message)
        //button
        setText(binding.webPageButton, webPage.buttonText)
        //background / corner type
        var webPageItemBackground = R.drawable.close_item_widget
        var cornerType: CornerType
        // url is ignored here, unlike the spacer check. Example: title "News" with empty message
        // and button gives TOP with the top-rounded background; all three empty gives ALL with the
        // default background.
        if (TextUtils.isEmpty(webPage.message) &&
                TextUtils.isEmpty(webPage.buttonText) &&
                TextUtils.isEmpty(webPage.title)
        ) {
            cornerType = CornerType.ALL
        } else {
            cornerType = CornerType.TOP
            webPageItemBackground = R.drawable.close_item_widget_top_rounded
        }
        // The background and cornerType must be settled before loadImage, which takes cornerType.
        binding.webPageImage.setBackgroundResource(webPageItemBackground)
        //content is in chat
        val isChatAdapter = messageAdapterType === ChatAdapterType.CHAT
        //image
        bindImage(
            binding.webPageImage,
            binding.webPageContent,
            content.content,
            isChatAdapter,
            compact
        )
        loadImage(binding.webPageImage, itemView.context, content.imageInfo, cornerType)
        //click listener
        if (!TextUtils.isEmpty(webPage.url)) {
            //button text and the click listener
            setText(binding.webPageButton, itemView.resources.getString(R.string.web_button_read_more))
            itemView.setOnClickListener(WebPageClickListener(webPage, this))
            //limit the size but show ellipsis when it overflows (for description)
            binding.webPageBody.maxLines = 3
            binding.webPageBody.ellipsize = TextUtils.TruncateAt.END
            //also ellipsis for 2 line limitation in the title
            binding.webPageTitle.maxLines = 2
            binding.webPageTitle.ellipsize = TextUtils.TruncateAt.END
        } else {
            itemView.setOnClickListener(WebPageClickListener(webPage, this))
            //no line limitation
            binding.webPageBody.maxLines = Int.MAX_VALUE
            binding.webPageTitle.maxLines = Int.MAX_VALUE
        }
        // Extra click actions are bound only for full-size items in the chat adapter.
        if (isChatAdapter && !compact) {
            bindClickActions(itemView, binding.webPageContent, content)
        }
        bindLayout(binding.webPageContent, messageAdapterType, isLastItem)
    }
}
