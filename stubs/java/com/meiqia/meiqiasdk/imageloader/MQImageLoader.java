/* Stand-in for the Meiqia customer-chat SDK (not served): the image loader type the chat is given. */
package com.meiqia.meiqiasdk.imageloader;

public abstract class MQImageLoader {
}
