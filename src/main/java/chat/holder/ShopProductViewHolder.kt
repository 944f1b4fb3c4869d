/*
 * Renders a chat message that links to a shop product, showing its name, formatted price, an image
 * and a chevron or disabled tint, or hides the whole card when the message carries no product.
 * Margins are fixed once per holder in init, while bind runs for each item and uses the base-class
 * helpers for text, image sizing, image loading, click actions and final layout.
 */
package chat.holder

import adapter.ChatAdapterType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemChatBinding
import image.CornerType
import message.ChatContent
import message.MessageContent
import nl.meetmijntijd.dllmarathoneindhoven.R
import ui.hide
import ui.setText
import ui.show
import util.PriceFormatter

class ShopProductViewHolder(
        inflater: LayoutInflater,
        parentView: RecyclerView,
        private val messageAdapterType: ChatAdapterType,
        private val compact: Boolean,
        private val fragmentManager: FragmentManager
) : ChatViewHolder(inflater.inflate(R.layout.item_chat_shop_product, parentView, false)) {

    private val binding: ItemChatBinding = ItemChatBinding.bind(itemView)

    init {
        // Margins are set once here, not in bind, so they hold for the holder's lifetime; compact
        // mode uses sideMargin on both sides and drops the bottom margin.
        if (compact) {
            val params = binding.shopProductContent.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = sideMargin
            params.rightMargin = sideMargin
            params.bottomMargin = 0
            binding.shopProductContent.layoutParams = params
        } else {
            applyAdapterMargins(messageAdapterType, binding.shopProductContent)
        }
    }

    override fun bind(position: Int, messageContent: MessageContent, isLastItem: Boolean, isDisabled: Boolean) {
        // The cast requires the adapter to route only ChatContent to this holder; any other
        // MessageContent throws ClassCastException.
        val content = messageContent as ChatContent
        //content
        bindText(binding.shopProductContent, binding.shopProductName, content.content)
        //shop product
        val shopProduct = content.productLink?.content
        // A null productLink or a null product inside it hides the card instead of filling it.
        if (shopProduct != null) {
            show(binding.shopProductContent)
            //name
            setText(binding.shopProductName, shopProduct.name)
            //price
            setText(binding.shopProductPrice, PriceFormatter.formatPrice(shopProduct.price, shopProduct.currencyCode))
            val isChatAdapter = messageAdapterType === ChatAdapterType.CHAT
            //image
            bindImage(binding.shopProductImage, binding.shopProductContent, content.content, isChatAdapter, compact)
            // Only the top corners of the product image are rounded.
            loadImage(binding.shopProductImage, itemView.context, content.imageInfo, CornerType.TOP)
            //click
            itemView.setOnClickListener(ProductClickListener(isDisabled, content, this))
            //disabled state and tint
            if (isDisabled) {
                binding.shopProductChevron.visibility = View.GONE
                binding.shopProductDisabledTint.visibility = View.VISIBLE
            } else {
                binding.shopProductChevron.visibility = View.VISIBLE
                binding.shopProductDisabledTint.visibility = View.GONE
            }
        } else {
            hide(binding.shopProductContent)
        }
        // Extra click actions are bound only for full-size items in the chat adapter.
        if (messageAdapterType === ChatAdapterType.CHAT && !compact) {
            bindClickActions(itemView, binding.shopProductContent, content)
        }
        // Layout is bound for every item, even when the product card was hidden above.
        bindLayout(binding.shopProductContent, messageAdapterType, isLastItem)
    }
}
