/*
 * Pairs a QR code image address with its title, both set once by the constructor and kept in
 * public fields.
 */
package com.bradatec.pshlaowu.entity.other;

/**
 * 二维码
 */
public class Entity_MyQrCode {

    public String qrCodeUrl;
    public String qrCodetitle;

    public Entity_MyQrCode(String qrCodeUrl, String qrCodetitle) {
        this.qrCodeUrl = qrCodeUrl;
        this.qrCodetitle = qrCodetitle;
    }
}
