// Stand-in for the Weibo SDK image part of a message (the code sends it empty).
package com.sina.weibo.sdk.api;

public class ImageObject {
}
