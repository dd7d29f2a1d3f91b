/*
 * Checked wrapper, so callers catch this package's type rather than ZXing's.
 */
package org.norvonor.qrcode;

/**
 * Thrown when the contents cannot be encoded.
 */
public final class WriterException extends Exception {

  public WriterException(Throwable cause) {
    super(cause);
  }
}
