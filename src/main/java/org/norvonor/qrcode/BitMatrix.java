/*
 * Read-only view over a ZXing bit matrix. The package-private constructor means only code in this
 * package, such as QRCodeWriter, can create one.
 */
package org.norvonor.qrcode;

/**
 * A drawn code: get(x, y) is true where the module at that pixel is dark.
 */
public final class BitMatrix {

  private final com.google.zxing.common.BitMatrix matrix;

  BitMatrix(com.google.zxing.common.BitMatrix matrix) {
    this.matrix = matrix;
  }

  public int getWidth() {
    return matrix.getWidth();
  }

  public int getHeight() {
    return matrix.getHeight();
  }

  public boolean get(int x, int y) {
    return matrix.get(x, y);
  }
}
