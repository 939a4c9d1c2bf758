package com.example.mylibrary;

import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/** The image loader handed to the customer-chat SDK. */
public class MQGlideImageLoader4 extends MQImageLoader {
}
