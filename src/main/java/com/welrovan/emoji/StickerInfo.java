package com.welrovan.emoji;

// A sticker pack on the content server
public class StickerInfo {
    String zipUrl;
    String thumbPath;

    /**
     * zipUrl is the pack's download URL and thumbPath its thumbnail URL.
     */
    public StickerInfo(String zipUrl, String thumbPath) {
        this.zipUrl = zipUrl;
        this.thumbPath = thumbPath;
    }
}
