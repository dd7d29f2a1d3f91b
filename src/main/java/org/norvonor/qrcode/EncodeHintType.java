package org.norvonor.qrcode;

/**
 * These are a set of hints that you may pass to Writers to specify their behavior.
 */
public enum EncodeHintType {

  /** Specifies what degree of error correction to use, for example in QR Codes. */
  ERROR_CORRECTION,

  /** Specifies what character encoding to use where applicable. */
  CHARACTER_SET,

  
  /** Specifies what preferred data matrix shape to use. */
  DATA_MATRIX_SHAPE,

  /** Specifies the minimum size of the barcode. */
  @Deprecated
  MIN_SIZE,

  /** Specifies the maximum size of the barcode. */
  @Deprecated
  MAX_SIZE,

  /** Specifies margin to use when generating the barcode. */
  MARGIN,
  
  /** Specifies whether to use compact mode for PDF417. */
  PDF417_COMPACT,

  /** Specifies what compaction mode to use for PDF417. */
  PDF417_COMPACTION,

  /** Specifies the minimum and maximum number of rows and columns for PDF417. */
  PDF417_DIMENSIONS,
  
  /** Specifies the required number of layers for an Aztec code. */  
  AZTEC_LAYERS,
  
  /** Specifies exact version of QR code to be encoded. */  
  QR_VERSION;
  
}
