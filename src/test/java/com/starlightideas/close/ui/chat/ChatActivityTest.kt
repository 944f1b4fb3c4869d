/*
 * Robolectric tests start a real ChatActivity, render rows through its fragment's RecyclerView,
 * and check the text rows show, the URLs their clicks open, their margins and what a long press
 * copies. rows swaps in an adapter and messages, then forces measure and layout so child views
 * exist, and wraps each child in ItemChatBinding. clickOpens clicks a row and returns the data URI
 * of the next started activity, or null when nothing was started.
 */
package com.starlightideas.close.ui.chat

import adapter.ChatAdapter
import adapter.ChatAdapterType
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemChatBinding
import message.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * setupActivity runs the lifecycle through onCreate, and commitNow there means fragments[0] is
     * already the ChatFragment.
     */
    private val activity = Robolectric.setupActivity(ChatActivity::class.java)
    private val fragment = activity.supportFragmentManager.fragments[0] as ChatFragment
    private val none = WebPage(null, null, null, null)
    private val product = ChatContent(none, ProductLink("https://shop", ShopProduct("Shoe", 12.5, 15.0, "EUR")), null)
    private val page = ChatContent(WebPage("Title", "Body", null, "https://page"), null, null)

    private fun rows(vararg messages: ChatContent, adapter: ChatAdapter = fragment.adapter): List<ItemChatBinding> {
        val list = fragment.view as RecyclerView
        list.adapter = adapter
        adapter.messages = messages.toList()
        // Without a real window nothing lays the list out, so measure and layout are forced; 480
        // by 800 is tall enough that child index i is message i.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        return messages.indices.map { ItemChatBinding.bind(list.getChildAt(it)) }
    }

    private fun clickOpens(row: ItemChatBinding): String? {
        row.root.performClick()
        return shadowOf(activity).nextStartedActivity?.dataString
    }

    private fun margins(card: View) = (card.layoutParams as MarginLayoutParams).run { listOf(leftMargin, rightMargin) }

    @Test
    fun productRowShowsProductAndOpensItsLinkUnlessDisabled() {
        val row = rows(product)[0]
        assertEquals("Shoe", row.shopProductName.text)
        // The expected string depends on the default locale that PriceFormatter formats with.
        assertEquals("€12.50", row.shopProductPrice.text)
        assertEquals("https://shop", clickOpens(row))
        // Setting the flag does not rebind, so rows is called again; its message assignment
        // triggers the rebind.
        fragment.adapter.isDisabled = true
        val disabled = rows(product)[0]
        assertEquals(View.VISIBLE, disabled.shopProductDisabledTint.visibility)
        assertEquals(View.GONE, disabled.shopProductChevron.visibility)
        assertNull(clickOpens(disabled))
    }

    @Test
    fun webPageRowShowsPageAndOpensItsUrl() {
        // The second message has an all-null web page, so its views should be hidden and a click
        // should start nothing.
        val (row, empty) = rows(page, ChatContent(none, null, null))
        assertEquals(listOf("Title", "Body", "Read more"), row.run { listOf(webPageTitle, webPageBody, webPageButton) }.map { "${it.text}" })
        assertEquals(listOf(2, 3), listOf(row.webPageTitle.maxLines, row.webPageBody.maxLines))
        assertEquals("https://page", clickOpens(row))
        empty.run { listOf(webPageImageSpacer, webPageTitle, webPageBody, webPageButton) }.forEach { assertEquals(View.GONE, it.visibility) }
        assertNull(clickOpens(empty))
    }

    @Test
    fun rowsTakeMarginsFromTypeAndCopyTextOnLongPress() {
        // A compact CHAT adapter still gets side margins, because margins depend only on the
        // adapter type.
        val compact = rows(product, adapter = ChatAdapter(fragment, ChatAdapterType.CHAT, true))[0].shopProductContent
        val side = compact.resources.getDimensionPixelSize(nl.meetmijntijd.dllmarathoneindhoven.R.dimen.chat_side_margin)
        assertEquals(listOf(side, side), margins(compact))
        assertEquals(listOf(0, 0), margins(rows(page, adapter = ChatAdapter(fragment, ChatAdapterType.OVERVIEW, false))[0].webPageContent))
        val row = rows(page)[0]
        assertEquals(listOf(side, side), margins(row.webPageContent))
        row.root.performLongClick()
        // The clip must match the newline-joined text built by bindClickActions.
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Title\nBody\nhttps://page", clip.getItemAt(0).text)
    }
}
