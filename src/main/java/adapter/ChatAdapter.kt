/*
 * Feeds a list of message contents to a RecyclerView and picks one of two holder kinds per row. A
 * row whose content is a ChatContent with a product link gets view type 1 and a
 * ShopProductViewHolder; every other row gets type 0 and a WebPageViewHolder. Binding hands each
 * holder its position, message, last-row flag and the shared disabled flag.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.holder.ChatViewHolder
import chat.holder.ShopProductViewHolder
import chat.holder.WebPageViewHolder
import com.starlightideas.close.ui.chat.ChatFragment
import message.ChatContent
import message.MessageContent

class ChatAdapter(private val chatFragment: ChatFragment, private val messageAdapterType: ChatAdapterType, private val compact: Boolean) :
    RecyclerView.Adapter<ChatViewHolder>() {

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged.
     */
    var messages = emptyList<MessageContent>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * A plain field, so changing it alone does not refresh rows; it takes effect only at the next
     * bind.
     */
    var isDisabled = false

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int) = if ((messages[position] as? ChatContent)?.productLink != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast requires this adapter to be attached only to a RecyclerView.
        val list = parent as RecyclerView
        val manager = chatFragment.childFragmentManager
        if (viewType == 1) return ShopProductViewHolder(inflater, list, messageAdapterType, compact, manager)
        return WebPageViewHolder(inflater, list, chatFragment, compact, messageAdapterType, manager)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) =
        holder.bind(position, messages[position], position == messages.lastIndex, isDisabled)
}
