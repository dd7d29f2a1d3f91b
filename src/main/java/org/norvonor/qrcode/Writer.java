/*
 * Contract for turning text into a BitMatrix of a given format and size, with or without a map of
 * EncodeHintType hints.
 */
package org.norvonor.qrcode;

import java.util.Map;

public interface Writer {

 
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException;


  BitMatrix encode(String contents,
                   BarcodeFormat format,
                   int width,
                   int height,
                   Map<EncodeHintType, ?> hints)
      throws WriterException;

}
