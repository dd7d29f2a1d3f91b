/*
 * Sends each request to a writer chosen by format; only QR_CODE is handled, by a new QRCodeWriter
 * per call. The four-argument encode passes null hints to the five-argument one.
 */
package org.norvonor.qrcode;

import java.util.Map;

/**
 * Entry point for generating barcodes; only QR codes are supported.
 */
public final class MultiFormatWriter implements Writer {
  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width, int height)
      throws WriterException {

    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width, int height,
                          Map<EncodeHintType,?> hints)
      throws WriterException {

    Writer writer;
    switch (format) {
 
      case QR_CODE:
        writer = new QRCodeWriter();
        break;
      default:
        // Any other format throws the unchecked IllegalArgumentException, not WriterException; a
        // null format throws NullPointerException at the switch.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    return writer.encode(contents, format, width, height, hints);
  }

}
