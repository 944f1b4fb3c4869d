/*
 * Selects row styling: CHAT adds side margins and last-row padding, OVERVIEW neither.
 */
package adapter

enum class ChatAdapterType { CHAT, OVERVIEW }
