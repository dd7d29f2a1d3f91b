/*
 * Single-value enum; QRCodeWriter requests QR whatever value it is given.
 */
package org.norvonor.qrcode;

/**
 * The code formats the SDK draws.
 */
public enum BarcodeFormat {
  QR_CODE
}
