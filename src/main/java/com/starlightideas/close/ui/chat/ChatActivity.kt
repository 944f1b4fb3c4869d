/*
 * Hosts one ChatFragment as the whole screen, added only on first creation, and commitNow makes it
 * present immediately.
 */
package com.starlightideas.close.ui.chat

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ChatActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()
    }
}
