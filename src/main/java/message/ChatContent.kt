/*
 * Message model: every ChatContent carries web-page text, with an optional product link and image.
 */
package message

interface MessageContent

class ChatContent(val content: WebPage, val productLink: ProductLink?, val imageInfo: ImageInfo?) : MessageContent

class WebPage(val title: String?, val message: String?, val buttonText: String?, val url: String?)

class ProductLink(val url: String, val content: ShopProduct)

class ShopProduct(val name: String?, val price: Double, val strikePrice: Double, val currencyCode: String)

class ImageInfo(val url: String)
