/*
 * Shows chat messages in a vertical RecyclerView driven by a single CHAT, non-compact ChatAdapter.
 */
package com.starlightideas.close.ui.chat

import adapter.ChatAdapter
import adapter.ChatAdapterType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatFragment : Fragment() {
    /**
     * Created with the fragment rather than the view, so messages set on it outlive a recreated
     * view.
     */
    val adapter = ChatAdapter(this, ChatAdapterType.CHAT, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
}
