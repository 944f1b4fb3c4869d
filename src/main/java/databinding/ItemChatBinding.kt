/*
 * Gives typed access to the views of one chat row by id. Each property looks its view up again on
 * every read instead of caching it. find asserts non-null, so reading a property whose id is
 * absent under the root throws. bind only wraps the given root view.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import nl.meetmijntijd.dllmarathoneindhoven.R

class ItemChatBinding(val root: View) {
    val shopProductContent: View get() = find(R.id.shop_product_content)
    val shopProductImage: ImageView get() = find(R.id.shop_product_image)
    val shopProductName: TextView get() = find(R.id.shop_product_name)
    val shopProductPrice: TextView get() = find(R.id.shop_product_price)
    val shopProductChevron: View get() = find(R.id.shop_product_chevron)
    val shopProductDisabledTint: View get() = find(R.id.shop_product_disabled_tint)
    val webPageContent: View get() = find(R.id.web_page_content)
    val webPageImage: ImageView get() = find(R.id.web_page_image)
    val webPageImageSpacer: View get() = find(R.id.web_page_image_spacer)
    val webPageTitle: TextView get() = find(R.id.web_page_title)
    val webPageBody: TextView get() = find(R.id.web_page_body)
    val webPageButton: TextView get() = find(R.id.web_page_button)

    private fun <T : View> find(id: Int): T = root.findViewById(id)!!

    companion object {
        fun bind(view: View) = ItemChatBinding(view)
    }
}
