/* Stand-in for the Tencent IM SDK v2 API (no IM server): a read receipt. */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
