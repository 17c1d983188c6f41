/*
 * Passes its TextRecognizer to RecognizeViewModel and adds nothing of its own.
 */
package com.seltelix.spt.core.ui.activity.viewmodel

import ocr.TextRecognizer

class GalleryViewModel(recognizer: TextRecognizer) : RecognizeViewModel(recognizer)
