package com.welrovan.emoji;

// A sticker pack on the content server
public class StickerInfo {
    String name;
    String thumbPath;

    public StickerInfo(String name, String thumbPath) {
        this.name = name;
        this.thumbPath = thumbPath;
    }
}
