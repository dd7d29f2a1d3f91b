package org.norvonor.qrcode;

public enum BarcodeFormat {
  QR_CODE
}
