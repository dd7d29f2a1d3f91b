/*
 * Adapts this package's writer interface to ZXing. Hint keys are mapped by enum name onto ZXing's
 * hint type, ZXing's QR writer does the encoding, and both the result and any failure are wrapped
 * in this package's types.
 */
package org.norvonor.qrcode;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes a QR code with ZXing's writer.
 */
public final class QRCodeWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width, int height,
                          Map<EncodeHintType, ?> hints)
      throws WriterException {
    Map<com.google.zxing.EncodeHintType, Object> zxingHints = null;
    if (hints != null) {
      zxingHints = new EnumMap<com.google.zxing.EncodeHintType, Object>(com.google.zxing.EncodeHintType.class);
      for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
        // valueOf throws IllegalArgumentException when a hint has no ZXing constant of the same
        // name.
        zxingHints.put(com.google.zxing.EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
      }
    }
    try {
      // The format argument is not consulted here; QR_CODE is always requested.
      return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter().encode(contents,
          com.google.zxing.BarcodeFormat.QR_CODE, width, height, zxingHints));
    } catch (com.google.zxing.WriterException e) {
      throw new WriterException(e);
    }
  }
}
