/*
 * Returns a new TextRecognizer on every call, so no instance is shared.
 */
package app.viewmodelmodules;

import ocr.TextRecognizer;

public final class CaptureProvider {
  private CaptureProvider() {}

  public static TextRecognizer provide() {
    return new TextRecognizer();
  }
}
